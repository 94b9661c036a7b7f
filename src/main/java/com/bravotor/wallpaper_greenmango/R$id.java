/*
 * Maps view ID names to integers under the 0x7f08 prefix. Layouts assign these IDs to views, and
 * code passes them to findViewById to fetch those views. An ID finds a view only inside a
 * hierarchy whose layout declared it, and findViewById returns null otherwise. The same int can be
 * attached to views in several layouts, so the result depends on which root the lookup runs on.
 */
package com.bravotor.wallpaper_greenmango;

/**
 * Fields are public, static and mutable. Because none is final, a switch on a view's getId()
 * cannot use them as case labels, so handlers must compare with if/else chains.
 */
public final class R$id {
    /**
     * Sorting is by character code, so adBoxBanner and adBoxWelcome (uppercase B and W) come
     * before adapterRootBox (lowercase a). Their IDs follow that order: 0x7f08005c, 0x7f08005e,
     * then 0x7f08005f.
     */
    public static int adBox=0x7f08005b;
    public static int adBoxBanner=0x7f08005c;
    public static int adBoxWelcome=0x7f08005e;
    public static int adapterRootBox=0x7f08005f;
    public static int animBox=0x7f080066;
    public static int backgroundImg=0x7f080089;
    public static int backgroundVideo=0x7f08008a;
    public static int btnCancel=0x7f08009e;
    public static int btnGotoPay=0x7f0800a0;
    public static int btnRechargeVip=0x7f0800a4;
    public static int btnSubmit=0x7f0800a7;
    public static int clVipBox=0x7f0800c1;
    public static int clear=0x7f0800c2;
    public static int colorBrightness=0x7f0800c9;
    public static int colorGradient=0x7f0800ca;
    public static int controlView=0x7f0800d9;
    public static int downloadBtn=0x7f080100;
    /**
     * The etInput entries are spaced 0x011a, 0x011b, 0x011c, 0x011e and 0x0121, so they cannot be
     * derived from one base ID by offset arithmetic.
     */
    public static int etInputA=0x7f08011a;
    public static int etInputB=0x7f08011b;
    public static int etInputColorHex=0x7f08011c;
    public static int etInputG=0x7f08011e;
    public static int etInputR=0x7f080121;
    public static int feedbackTipsTextView=0x7f080126;
    public static int feedbackTipsTextViewLayout=0x7f080127;
    /**
     * flipper (0x7f080138) follows flTopFlagBox because lowercase 'i' sorts after uppercase 'T'.
     */
    public static int flAnimationBox=0x7f080133;
    public static int flBoxLayer=0x7f080134;
    public static int flDialogBox=0x7f080135;
    public static int flTopFlagBox=0x7f080136;
    public static int flipper=0x7f080138;
    public static int image=0x7f080157;
    public static int imageView=0x7f080158;
    public static int imgPlaceholder=0x7f08015e;
    public static int imgView=0x7f08015f;
    public static int ivCardBg=0x7f08016c;
    public static int ivCheckAli=0x7f08016d;
    public static int ivCheckAll=0x7f08016e;
    public static int ivCheckWeChart=0x7f080170;
    public static int ivClose=0x7f080171;
    public static int ivEmptyLogo=0x7f080173;
    public static int ivHelpMe=0x7f080174;
    public static int ivIndexFreeAdBanner=0x7f080176;
    public static int ivItemBg=0x7f080177;
    public static int ivItemPreviewImg=0x7f080178;
    public static int ivLayerDelete=0x7f080179;
    public static int ivLayerDownload=0x7f08017a;
    public static int ivLayerImage=0x7f08017b;
    public static int ivPreferentialStamp=0x7f08017e;
    public static int ivSelectFlag=0x7f08017f;
    public static int ivTabMine=0x7f080180;
    public static int ivTabMineSmall=0x7f080181;
    public static int ivTabWallpaper=0x7f080182;
    public static int ivTabWallpaperSmall=0x7f080183;
    public static int ivTabWidget=0x7f080184;
    public static int ivTabWidgetSmall=0x7f080185;
    public static int ivTitleSettingBg=0x7f080186;
    public static int ivTopLogo=0x7f080187;
    public static int ivUserAvatar=0x7f080188;
    public static int ivUserAvatarVipMarker=0x7f080189;
    public static int ivVipCrown=0x7f08018a;
    public static int ivVipFlag=0x7f08018b;
    /**
     * The index leaps from 0x018b to 0x0405 between ivVipFlag and likeAnimationView, so sorted
     * neighbours can sit far apart numerically. Treat the values as opaque keys and compare them
     * only for equality.
     */
    public static int likeAnimationView=0x7f080405;
    public static int likeBtn=0x7f080406;
    public static int likeImg=0x7f080407;
    public static int likeNumText=0x7f080408;
    public static int linearAboutMe=0x7f08040d;
    public static int linearContactCustomerService=0x7f080411;
    public static int linearDebug=0x7f080412;
    public static int linearFeedback=0x7f080413;
    public static int linearPayTypeAliPay=0x7f080414;
    public static int linearPayTypeWeChart=0x7f080415;
    public static int linearSetting=0x7f080417;
    public static int linearUseTutorial=0x7f080418;
    public static int llAddToLauncher=0x7f08041d;
    public static int llBottomLine=0x7f08041e;
    public static int llBottomNotVip=0x7f08041f;
    public static int llBottomVip=0x7f080420;
    public static int llBoxLayer=0x7f080421;
    public static int llCardWallpaper=0x7f080422;
    public static int llCardWidget=0x7f080423;
    public static int llMyWidget=0x7f080426;
    public static int llPropertiesBox=0x7f080427;
    public static int llReason1=0x7f080428;
    public static int llReason2=0x7f080429;
    public static int llReason3=0x7f08042a;
    public static int llReason4=0x7f08042b;
    public static int llReasonTitle=0x7f08042c;
    public static int llRecommendBox=0x7f08042d;
    public static int llTopBar=0x7f08042e;
    public static int lockBgBtn=0x7f080439;
    public static int lottieAnimation=0x7f08043a;
    /**
     * main holds 0x7f08043e. Being public and non-final, it can be reassigned like every other
     * field here, which would change which view later lookups with it find.
     */
    public static int main=0x7f08043e;
    public static int mobileText=0x7f08045f;
    public static int navTitle=0x7f080485;
    /**
     * notification_bt, open_notifi_bt and power_bt use snake_case while most names here use
     * camelCase. Their lowercase first letters still place them among the camelCase names that
     * start with n, o and p.
     */
    public static int notification_bt=0x7f080497;
    public static int open_notifi_bt=0x7f08049f;
    public static int power_bt=0x7f0804c6;
    public static int previewAppLayout=0x7f0804c8;
    public static int proRing=0x7f0804cb;
    public static int progressBar=0x7f0804cd;
    public static int progressText=0x7f0804ce;
    public static int progressView=0x7f0804cf;
    public static int prvWidget=0x7f0804d3;
    /**
     * rcvRecommendList, rcvVipItemList and rcvWidgetList sit before recyclerView because 'c' sorts
     * before 'e' in the second letter.
     */
    public static int rcvRecommendList=0x7f0804eb;
    public static int rcvVipItemList=0x7f0804ec;
    public static int rcvWidgetList=0x7f0804ed;
    public static int recyclerView=0x7f0804f1;
    public static int reportContent=0x7f0804f3;
    public static int reportImg=0x7f0804f4;
    public static int rootBox=0x7f080500;
    public static int scrollView=0x7f080512;
    public static int setWallpaperBtn=0x7f080523;
    public static int submitBtn=0x7f080551;
    public static int tabWidgetClassify=0x7f080557;
    public static int tcLayerTime=0x7f080565;
    public static int textValue=0x7f08056d;
    public static int topBar=0x7f080585;
    public static int topBarLayout=0x7f080586;
    /**
     * topBtn1 to topBtn4 run from 0x7f080587 through 0x7f08058a with no gaps. That holds only
     * within this run, as the jump to 0x7f0805bd for tvCheckAll below shows.
     */
    public static int topBtn1=0x7f080587;
    public static int topBtn2=0x7f080588;
    public static int topBtn3=0x7f080589;
    public static int topBtn4=0x7f08058a;
    public static int topCategoryImg1=0x7f08058b;
    public static int topCategoryImg2=0x7f08058c;
    public static int topCategoryText1=0x7f08058d;
    public static int topCategoryText2=0x7f08058e;
    public static int tv1=0x7f0805b6;
    /**
     * The capital letter after the tv prefix and the letters that follow it order these entries.
     * So tvCheckAll comes before tvClassifyTitle ('h' before 'l'), and tvUserName comes before
     * tvVipAddToLauncher.
     */
    public static int tvCheckAll=0x7f0805bd;
    public static int tvClassifyTitle=0x7f0805be;
    public static int tvCloseDialog=0x7f0805bf;
    public static int tvContent=0x7f0805c0;
    public static int tvCornerMark=0x7f0805c3;
    public static int tvCountDown=0x7f0805c4;
    public static int tvCountDownFlex=0x7f0805c5;
    public static int tvCustomerPhone=0x7f0805c6;
    public static int tvCustomerPhoneIcon=0x7f0805c7;
    public static int tvDelete=0x7f0805c8;
    public static int tvEmptyButton=0x7f0805c9;
    public static int tvEmptyTitle=0x7f0805ca;
    public static int tvFragmentTitle=0x7f0805cb;
    public static int tvHint1=0x7f0805cd;
    public static int tvHint2=0x7f0805ce;
    public static int tvHint3=0x7f0805cf;
    public static int tvHintClick=0x7f0805d0;
    public static int tvItemDescription=0x7f0805d4;
    public static int tvItemTitle=0x7f0805d5;
    public static int tvLayerText=0x7f0805d6;
    public static int tvOpenMyWidget=0x7f0805d9;
    public static int tvOpenVip=0x7f0805da;
    public static int tvPreferentialTitle=0x7f0805dc;
    public static int tvPreferentialTopCardContent=0x7f0805dd;
    public static int tvPreferentialTopCardOffersPrice=0x7f0805de;
    public static int tvPreferentialTopCardOffersTitle=0x7f0805df;
    public static int tvPreferentialTopCardOriginalPrice=0x7f0805e0;
    public static int tvPreferentialTopCardTitle=0x7f0805e1;
    public static int tvPrice=0x7f0805e2;
    public static int tvRecommendTitle=0x7f0805e4;
    public static int tvReviewAd=0x7f0805e5;
    public static int tvStampPrice=0x7f0805e6;
    public static int tvTabMine=0x7f0805e7;
    public static int tvTabWallpaper=0x7f0805e8;
    public static int tvTabWidget=0x7f0805e9;
    public static int tvTitle=0x7f0805ea;
    public static int tvTopClassifyFlag=0x7f0805ed;
    public static int tvUserLogin=0x7f0805ee;
    public static int tvUserName=0x7f0805ef;
    public static int tvVipAddToLauncher=0x7f0805f0;
    public static int tvVipAgreement=0x7f0805f1;
    public static int tvVipContent=0x7f0805f2;
    public static int tvVipItemTitle=0x7f0805f3;
    public static int tvVipSaveToLibrary=0x7f0805f4;
    public static int tvVipTitle=0x7f0805f5;
    /**
     * Names beginning with v sort as vPayPreferential, then the vbg entries, then videoTopBanner,
     * then the view entries, because uppercase P sorts before every lowercase letter.
     */
    public static int vPayPreferential=0x7f080618;
    public static int vbgCountDown=0x7f080619;
    public static int vbgGradient1=0x7f08061a;
    public static int vbgGradient2=0x7f08061b;
    public static int vbgGradient3=0x7f08061c;
    public static int vbgPreferentialTopCard=0x7f08061d;
    public static int vbgPreferentialTopCard2=0x7f08061e;
    public static int videoTopBanner=0x7f080621;
    public static int viewBottomBg=0x7f080625;
    public static int viewBtn=0x7f080626;
    public static int viewEmpty=0x7f080627;
    public static int viewMineBox=0x7f080628;
    public static int viewPageContent=0x7f080629;
    public static int viewWallpaperBox=0x7f08062a;
    public static int viewWidgetBox=0x7f08062b;
    public static int vpWidgetContent=0x7f080638;
    /**
     * wall_paper_recycler and wall_refresh close the list. Lowercase 'w' is the highest first
     * letter present, so they receive the largest IDs, ending at 0x7f08063a.
     */
    public static int wall_paper_recycler=0x7f080639;
    public static int wall_refresh=0x7f08063a;
    /**
     * The private constructor keeps the class a holder of static fields only.
     */
    private R$id() {}
}
