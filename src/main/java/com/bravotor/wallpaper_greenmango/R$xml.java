/*
 * Holds IDs under prefix 0x7f14 for XML resources, which can be read through Resources.getXml. The
 * widget_info entries use the same size suffixes as the widget layouts in R$layout.
 */
package com.bravotor.wallpaper_greenmango;

public final class R$xml {
    public static int backup_rules=0x7f140000;
    public static int data_extraction_rules=0x7f140006;
    public static int file_paths=0x7f140007;
    public static int network_security_config=0x7f14000a;
    public static int wallpaper=0x7f14000e;
    /**
     * widget_info_1_1 to widget_info_5_5 are consecutive, running from 0x7f14000f to 0x7f140017.
     */
    public static int widget_info_1_1=0x7f14000f;
    public static int widget_info_1_2=0x7f140010;
    public static int widget_info_2_1=0x7f140011;
    public static int widget_info_2_2=0x7f140012;
    public static int widget_info_3_3=0x7f140013;
    public static int widget_info_4_2=0x7f140014;
    public static int widget_info_4_4=0x7f140015;
    public static int widget_info_4_6=0x7f140016;
    public static int widget_info_5_5=0x7f140017;
    private R$xml() {}
}
