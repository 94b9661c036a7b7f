package androidx.cardview;

public final class R {
  private R() {
  }

  public static final class attr {
    public static int cardBackgroundColor = 0x7f0300e9;

    public static int cardCornerRadius = 0x7f0300ea;

    public static int cardElevation = 0x7f0300eb;

    public static int cardMaxElevation = 0x7f0300ed;

    public static int cardPreventCornerOverlap = 0x7f0300ee;

    public static int cardUseCompatPadding = 0x7f0300ef;

    public static int cardViewStyle = 0x7f0300f0;

    public static int contentPadding = 0x7f03018f;

    public static int contentPaddingBottom = 0x7f030190;

    public static int contentPaddingLeft = 0x7f030192;

    public static int contentPaddingRight = 0x7f030193;

    public static int contentPaddingTop = 0x7f030195;

    private attr() {
    }
  }

  public static final class color {
    public static int cardview_dark_background = 0x7f050085;

    public static int cardview_light_background = 0x7f050086;

    public static int cardview_shadow_end_color = 0x7f050087;

    public static int cardview_shadow_start_color = 0x7f050088;

    private color() {
    }
  }

  public static final class dimen {
    public static int cardview_compat_inset_shadow = 0x7f0603ac;

    public static int cardview_default_elevation = 0x7f0603ad;

    public static int cardview_default_radius = 0x7f0603ae;

    private dimen() {
    }
  }

  public static final class style {
    public static int Base_CardView = 0x7f120012;

    public static int CardView = 0x7f12012c;

    public static int CardView_Dark = 0x7f12012d;

    public static int CardView_Light = 0x7f12012e;

    private style() {
    }
  }

  public static final class styleable {
    public static int[] CardView = {
      0x0101013f, 0x01010140,
      0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ed, 0x7f0300ee,
      0x7f0300ef, 0x7f03018f, 0x7f030190, 0x7f030192, 0x7f030193, 0x7f030195
    };

    public static int CardView_android_minHeight = 0x00000001;

    public static int CardView_android_minWidth = 0x00000000;

    public static int CardView_cardBackgroundColor = 0x00000002;

    public static int CardView_cardCornerRadius = 0x00000003;

    public static int CardView_cardElevation = 0x00000004;

    public static int CardView_cardMaxElevation = 0x00000005;

    public static int CardView_cardPreventCornerOverlap = 0x00000006;

    public static int CardView_cardUseCompatPadding = 0x00000007;

    public static int CardView_contentPadding = 0x00000008;

    public static int CardView_contentPaddingBottom = 0x00000009;

    public static int CardView_contentPaddingLeft = 0x0000000a;

    public static int CardView_contentPaddingRight = 0x0000000b;

    public static int CardView_contentPaddingTop = 0x0000000c;

    private styleable() {
    }
  }
}
