/*
 * Maps mipmap resource names to integer IDs under the 0x7f0e prefix. Mipmaps are image resources
 * kept at several densities and are loaded through the app's Resources, the same way as drawables.
 */
package com.bravotor.wallpaper_greenmango;

/**
 * The fields are static but mutable, so they are not compile-time constants and cannot be used as
 * case labels.
 */
public final class R$mipmap {
    /**
     * bg_btn_top_1 to bg_btn_top_4 hold the consecutive IDs 0x7f0e0000 to 0x7f0e0003, so this type
     * starts at index zero.
     */
    public static int bg_btn_top_1=0x7f0e0000;
    public static int bg_btn_top_2=0x7f0e0001;
    public static int bg_btn_top_3=0x7f0e0002;
    public static int bg_btn_top_4=0x7f0e0003;
    public static int bg_dialog_pay_retain=0x7f0e0004;
    public static int bg_dialog_save_widget=0x7f0e0005;
    public static int bg_dialog_unlock_fail=0x7f0e0006;
    public static int bg_get_vip=0x7f0e0007;
    public static int bg_mine_top_card=0x7f0e0008;
    public static int bg_normal=0x7f0e0009;
    public static int bg_preview_time=0x7f0e000a;
    public static int bg_set_btn=0x7f0e000b;
    public static int bg_unlock_widget=0x7f0e000c;
    public static int bg_wallpaper_category_select=0x7f0e000d;
    public static int bg_wallpaper_select=0x7f0e000e;
    /**
     * The index skips 0x000f before decoration_vip_card and 0x0012 before ic_file_add, so the IDs
     * are not dense.
     */
    public static int decoration_vip_card=0x7f0e0010;
    public static int decoration_vip_green=0x7f0e0011;
    public static int ic_file_add=0x7f0e0013;
    /**
     * ic_launcher sorts ahead of its longer variants. Its sibling ic_launcher_foreground shares
     * its name with an entry in R$drawable that has a different ID.
     */
    public static int ic_launcher=0x7f0e0014;
    public static int ic_launcher_foreground=0x7f0e0015;
    public static int ic_launcher_round=0x7f0e0016;
    public static int ic_splash=0x7f0e0017;
    /**
     * icon_app_1 through icon_app_8 are consecutive, running from 0x7f0e0018 to 0x7f0e001f.
     */
    public static int icon_app_1=0x7f0e0018;
    public static int icon_app_2=0x7f0e0019;
    public static int icon_app_3=0x7f0e001a;
    public static int icon_app_4=0x7f0e001b;
    public static int icon_app_5=0x7f0e001c;
    public static int icon_app_6=0x7f0e001d;
    public static int icon_app_7=0x7f0e001e;
    public static int icon_app_8=0x7f0e001f;
    public static int icon_discount_packages=0x7f0e0020;
    public static int icon_index_free_ad_banner=0x7f0e0021;
    public static int icon_mine_wallpaper=0x7f0e0022;
    public static int icon_mine_widget=0x7f0e0023;
    public static int icon_my_widget_empty=0x7f0e0024;
    public static int icon_pay_preferentila_discount_coupons=0x7f0e0025;
    public static int icon_pay_preferentila_page=0x7f0e0026;
    public static int icon_pay_preferentila_stamp=0x7f0e0027;
    public static int icon_pay_preferentila_top_star=0x7f0e0028;
    public static int icon_pay_retain_btn=0x7f0e0029;
    public static int icon_preferential_countdown=0x7f0e002a;
    public static int icon_splash_bottom_info=0x7f0e002b;
    public static int icon_splash_logo=0x7f0e002c;
    public static int icon_unlock_widget=0x7f0e002d;
    public static int topbar_bg=0x7f0e0030;
    public static int widget_permission_notification_icon=0x7f0e0031;
    private R$mipmap() {}
}
