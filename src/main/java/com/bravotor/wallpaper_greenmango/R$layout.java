/*
 * Maps layout resource names to integer IDs under the 0x7f0b prefix, which code hands to
 * setContentView, LayoutInflater.inflate or RemoteViews to build view trees. Each ID names one
 * layout, and the views inside it are found through R$id values. A lookup with an ID the inflated
 * layout does not declare finds nothing.
 */
package com.bravotor.wallpaper_greenmango;

/**
 * Every field is public static and not final. The values can be read and overwritten at runtime,
 * and they cannot appear as case labels in a switch.
 */
public final class R$layout {
    /**
     * IDs follow name order from 0x7f0b001c, with a skip after activity_splash from 0x0020 to
     * 0x0022.
     */
    public static int activity_edit_widget=0x7f0b001c;
    public static int activity_main=0x7f0b001d;
    public static int activity_my_widget=0x7f0b001e;
    public static int activity_report=0x7f0b001f;
    public static int activity_splash=0x7f0b0020;
    public static int activity_vip_pay=0x7f0b0022;
    public static int activity_wall_paper_scroll=0x7f0b0023;
    public static int activity_wallpaper_detail=0x7f0b0024;
    public static int activity_widget_list=0x7f0b0025;
    public static int adapter_layer_image=0x7f0b0026;
    public static int adapter_layer_image_animation=0x7f0b0027;
    public static int adapter_layer_image_group=0x7f0b0028;
    public static int adapter_my_wallpaper_item=0x7f0b0029;
    public static int adapter_my_widget_item=0x7f0b002a;
    public static int adapter_my_widget_item_4=0x7f0b002b;
    public static int adapter_my_widget_item_6=0x7f0b002c;
    public static int adapter_my_widget_item_9=0x7f0b002d;
    public static int adapter_recommend_item_wallpaper=0x7f0b002e;
    public static int adapter_recommend_item_widget=0x7f0b002f;
    public static int adapter_vip_item=0x7f0b0030;
    public static int adapter_widget_item=0x7f0b0031;
    public static int adapter_widget_item_ad=0x7f0b0032;
    public static int adapter_widget_item_placeholding=0x7f0b0033;
    public static int adapter_widget_item_row_4=0x7f0b0034;
    public static int adapter_widget_item_row_6=0x7f0b0035;
    public static int adapter_widget_item_row_9=0x7f0b0036;
    public static int adapter_widget_item_title=0x7f0b0037;
    public static int adapter_widget_top_classify=0x7f0b0038;
    /**
     * The anim_layout entries are layout IDs (0x7f0b…), separate from the R$anim entries with
     * similar stems (0x7f01…). A layout ID passed to AnimationUtils.loadAnimation, or an animation
     * ID passed to inflate, would ask for the wrong resource type.
     */
    public static int anim_layout_fan_rotate_running=0x7f0b0039;
    public static int anim_layout_fan_rotate_stoped=0x7f0b003a;
    public static int anim_layout_fan_rotate_stopping=0x7f0b003b;
    public static int anim_layout_none=0x7f0b003c;
    public static int anim_layout_time_rotate_second_hand=0x7f0b003d;
    public static int app_preview_layout=0x7f0b003e;
    /**
     * The index jumps from 0x003e to 0x006e here, and again from 0x007e to 0x011c before
     * layer_flipper_100. The distance between two layout IDs therefore carries no meaning.
     */
    public static int dialog_pay_preferential=0x7f0b006e;
    public static int dialog_pay_retain=0x7f0b006f;
    public static int dialog_save_widget=0x7f0b0070;
    public static int dialog_select_color=0x7f0b0071;
    public static int dialog_unlock_fail_widget=0x7f0b0072;
    public static int dialog_unlock_widget=0x7f0b0073;
    public static int fragment_mine=0x7f0b0074;
    public static int fragment_my_wallpaper=0x7f0b0075;
    public static int fragment_my_widget_list=0x7f0b0076;
    public static int fragment_wallpaper=0x7f0b0077;
    public static int fragment_wallpaper_category_view=0x7f0b0078;
    public static int fragment_widget=0x7f0b0079;
    public static int include_my_widget_list_empty=0x7f0b007c;
    public static int include_pay_recommend=0x7f0b007d;
    public static int include_preferential_countdown=0x7f0b007e;
    public static int layer_flipper_100=0x7f0b011c;
    public static int layer_image=0x7f0b011d;
    public static int layer_text_bottom_center=0x7f0b011e;
    public static int layer_text_bottom_left=0x7f0b011f;
    public static int layer_text_bottom_right=0x7f0b0120;
    public static int layer_text_center_center=0x7f0b0121;
    public static int layer_text_center_left=0x7f0b0122;
    public static int layer_text_center_right=0x7f0b0123;
    public static int layer_text_time=0x7f0b0124;
    public static int layer_text_top_center=0x7f0b0125;
    public static int layer_text_top_left=0x7f0b0126;
    public static int layer_text_top_right=0x7f0b0127;
    public static int loading_layout=0x7f0b012f;
    public static int permission_bottom_dialog=0x7f0b0173;
    public static int report_upload_img_item=0x7f0b018a;
    public static int wallpaper_item=0x7f0b01a0;
    /**
     * widget_1_1 through widget_5_5 take the consecutive IDs 0x7f0b01a1 to 0x7f0b01a9. The same
     * nine suffixes appear on the widget_info entries in R$xml.
     */
    public static int widget_1_1=0x7f0b01a1;
    public static int widget_1_2=0x7f0b01a2;
    public static int widget_2_1=0x7f0b01a3;
    public static int widget_2_2=0x7f0b01a4;
    public static int widget_3_3=0x7f0b01a5;
    public static int widget_4_2=0x7f0b01a6;
    public static int widget_4_4=0x7f0b01a7;
    public static int widget_4_6=0x7f0b01a8;
    public static int widget_5_5=0x7f0b01a9;
    public static int widget_empty=0x7f0b01aa;
    public static int widget_flipper=0x7f0b01ab;
    public static int widget_frame=0x7f0b01ac;
    public static int widget_permission_dialog=0x7f0b01ad;
    /**
     * The private constructor means the class only serves its static fields.
     */
    private R$layout() {}
}
