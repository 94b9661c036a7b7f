package androidx.core.content.res;

import com.bravotor.wallpaper_greenmango.ui.activity.VipPayActivity;

/**
 * A merged Runnable of the app (named after an optimised build, not part of AndroidX Core): c
 * picks its role.
 * <ul>
 * <li>2: posted shortly after a VIP card is tapped on VipPayActivity (a the activity, b the card's
 * position): the horizontal card list scrolls so the chosen card is fully in view.</li>
 * </ul>
 */
public final class a_2 implements Runnable {
    public final Object a;
    public final int b;
    public final int c;

    public a_2(Object a, int b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (c) {
            case 2: {
                VipPayActivity activity = (VipPayActivity) a;
                activity.binding.rcvVipItemList.smoothScrollToPosition(b);
                break;
            }
            default:
                break;
        }
    }
}
