/*
 * Maps drawable resource names to integer IDs under the 0x7f07 prefix, for use wherever Android
 * expects a drawable resource, such as setImageResource or setBackgroundResource. The ints are
 * only lookup keys. Resolving one goes through the app's Resources, and a value has meaning only
 * in the package whose resource table produced it.
 */
package com.bravotor.wallpaper_greenmango;

/**
 * Every field is static and non-final. Switch statements must therefore compare with if/else
 * instead of case labels, and reassigning a field redirects all later lookups that read it.
 */
public final class R$drawable {
    /**
     * Entries are ordered by name, and their IDs ascend with that order, starting here at
     * 0x7f070117.
     */
    public static int bg_adapter_vip_select=0x7f070117;
    public static int bg_adapter_vip_unselect=0x7f070118;
    public static int bg_adapter_widget_top_classify_flag=0x7f070119;
    public static int bg_black_05=0x7f07011a;
    public static int bg_blur_10_black_01=0x7f07011b;
    public static int bg_button_blue_border_capsule=0x7f07011c;
    /**
     * Entry 0x011d is skipped before this one. More gaps follow, at 0x011f to 0x0122 and at 0x0127
     * to 0x0128, so neighbouring IDs can differ by more than one.
     */
    public static int bg_button_gold_capsule=0x7f07011e;
    public static int bg_button_pay_capsule=0x7f070123;
    public static int bg_button_pay_now=0x7f070124;
    public static int bg_button_pink_preferential=0x7f070125;
    public static int bg_button_primary_capsule=0x7f070126;
    public static int bg_button_secondary_border_capsule=0x7f070129;
    public static int bg_button_tertiary_capsule=0x7f07012a;
    public static int bg_button_white_capsule=0x7f07012b;
    public static int bg_content_gradient=0x7f07012c;
    public static int bg_dialog_pay_preferential1=0x7f07012d;
    public static int bg_dialog_pay_preferential2=0x7f07012e;
    public static int bg_dialog_pay_preferential3=0x7f07012f;
    public static int bg_dialog_pink_rounded_17_card=0x7f070130;
    public static int bg_dialog_rounded_17_card=0x7f070131;
    public static int bg_dialog_save_centent=0x7f070134;
    public static int bg_dotted_gray_radius_12=0x7f070136;
    public static int bg_edit_bottom_card=0x7f070137;
    public static int bg_layers_color_input=0x7f07013b;
    public static int bg_layers_select_border=0x7f07013c;
    public static int bg_layers_text_input_border=0x7f07013d;
    public static int bg_mine_card_wallpaper=0x7f07013e;
    public static int bg_mine_card_widget=0x7f07013f;
    public static int bg_normal_gradient=0x7f070140;
    public static int bg_normall_plain=0x7f070141;
    public static int bg_properties_card=0x7f070142;
    public static int bg_radius_12_white_10=0x7f070143;
    public static int bg_radius_black_03=0x7f070144;
    public static int bg_radius_black_05=0x7f070145;
    public static int bg_radius_gray=0x7f070146;
    public static int bg_radius_left_bottom_white_02=0x7f070147;
    public static int bg_setting_card=0x7f07014a;
    public static int bg_transparent=0x7f07014c;
    public static int bg_vip_card=0x7f07014e;
    public static int bg_vip_coupons_tag=0x7f07014f;
    public static int bg_vip_pay_bottom=0x7f070150;
    public static int bg_vip_pay_top_shade=0x7f070151;
    public static int btn_back=0x7f070152;
    public static int btn_back_black=0x7f070153;
    public static int btn_download=0x7f070158;
    public static int btn_feedback=0x7f070159;
    public static int btn_like=0x7f07015a;
    public static int btn_like_fill=0x7f07015b;
    public static int btn_lock_bg=0x7f07015c;
    public static int btn_view=0x7f070161;
    public static int decoration_vip_crown=0x7f070162;
    public static int ic_clear=0x7f070171;
    /**
     * ic_launcher_background also exists in R$color, as 0x7f050101. The type byte (07 here, 05
     * there) keeps the two apart, so the holder class you pick decides which resource a call
     * receives.
     */
    public static int ic_launcher_background=0x7f070175;
    /**
     * ic_launcher_foreground also appears in R$mipmap, as 0x7f0e0015. Passing one where the other
     * is meant would load a different resource.
     */
    public static int ic_launcher_foreground=0x7f070176;
    public static int ic_phone=0x7f07017e;
    public static int ic_question=0x7f07017f;
    /**
     * Names that begin with icon_ sort after the ic_ names because '_' has a lower character code
     * than 'o'.
     */
    public static int icon_ad_play_video=0x7f070183;
    public static int icon_adapter_layers_not_select=0x7f070184;
    public static int icon_adapter_not_select=0x7f070185;
    public static int icon_bg_adapter_layers_not_select=0x7f070187;
    public static int icon_btn_close=0x7f070188;
    public static int icon_check_all=0x7f070189;
    public static int icon_color_palette=0x7f07018a;
    public static int icon_delate_img=0x7f07018c;
    public static int icon_dialog_close=0x7f07018d;
    public static int icon_font_download=0x7f07018f;
    public static int icon_help_me=0x7f070190;
    public static int icon_mine_select=0x7f070191;
    public static int icon_mine_unselect=0x7f070192;
    public static int icon_my_avatar=0x7f070193;
    public static int icon_my_avatar_vip_marker=0x7f070194;
    public static int icon_my_widget=0x7f070195;
    public static int icon_my_widget_select_flag=0x7f070196;
    public static int icon_pay_type_select=0x7f070198;
    public static int icon_pay_type_unselect=0x7f070199;
    public static int icon_radio_selelct=0x7f07019c;
    public static int icon_radio_unselelct=0x7f07019d;
    /**
     * The four icon_retain_reason entries take the consecutive IDs 0x7f07019e through 0x7f0701a1,
     * because no other name here sorts between them.
     */
    public static int icon_retain_reason1=0x7f07019e;
    public static int icon_retain_reason2=0x7f07019f;
    public static int icon_retain_reason3=0x7f0701a0;
    public static int icon_retain_reason4=0x7f0701a1;
    public static int icon_select_img=0x7f0701a2;
    public static int icon_tab_indicator_cursor=0x7f0701a4;
    public static int icon_un_check_all=0x7f0701a5;
    public static int icon_vip_flag=0x7f0701a7;
    public static int icon_vip_privilege_1=0x7f0701a8;
    public static int icon_vip_privilege_2=0x7f0701a9;
    public static int icon_vip_privilege_3=0x7f0701aa;
    public static int icon_vip_privilege_4=0x7f0701ab;
    public static int icon_vip_privilege_5=0x7f0701ac;
    public static int icon_vip_privilege_list=0x7f0701ad;
    public static int icon_vip_title_left=0x7f0701ae;
    public static int icon_vip_title_right=0x7f0701af;
    public static int icon_wallpaper_select=0x7f0701b0;
    public static int icon_wallpaper_unselect=0x7f0701b1;
    public static int icon_widget_select=0x7f0701b2;
    public static int icon_widget_unselect=0x7f0701b3;
    /**
     * This last entry jumps from 0x01b3 to 0x02c0, the widest gap in the class.
     */
    public static int my_progress_circular=0x7f0702c0;
    /**
     * The private constructor means the class cannot be instantiated from outside. It serves only
     * as a namespace for its static fields.
     */
    private R$drawable() {}
}
