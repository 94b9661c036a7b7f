/*
 * Maps color resource names to integer IDs that share the 0x7f05 prefix. Each value names a color
 * resource and is not itself a color, so callers resolve it through Resources or Context.getColor
 * before drawing.
 */
package com.bravotor.wallpaper_greenmango;

/**
 * The fields are public static but not final, so they are not compile-time constants. They cannot
 * serve as switch case labels, and any code can reassign one, which changes what every later
 * lookup resolves.
 */
public final class R$color {
    /**
     * IDs rise in the same order as the names sorted by character code. So black5 (0x7f050078)
     * lands between black20 and black50 rather than straight after black.
     */
    public static int black=0x7f050076;
    public static int black20=0x7f050077;
    public static int black5=0x7f050078;
    public static int black50=0x7f050079;
    public static int black7=0x7f05007a;
    /**
     * The hex digits in a name are only part of the name. This field holds 0x7f05008c, an ID, so
     * passing it directly to a setter that expects an ARGB value would draw that number as a
     * color.
     */
    public static int color_0285FF=0x7f05008c;
    public static int color_111827=0x7f05008d;
    public static int color_1677FF=0x7f05008e;
    public static int color_191B1F=0x7f05008f;
    public static int color_1E1E1E=0x7f050090;
    public static int color_1F2937=0x7f050091;
    public static int color_211917=0x7f050092;
    public static int color_212327=0x7f050093;
    public static int color_26AB3F=0x7f050094;
    public static int color_2D2F33=0x7f050095;
    public static int color_32323B=0x7f050096;
    public static int color_333333=0x7f050097;
    public static int color_3A3B3F=0x7f050098;
    public static int color_4B5563=0x7f050099;
    public static int color_534947=0x7f05009a;
    public static int color_666666=0x7f05009b;
    public static int color_6B7280=0x7f05009c;
    public static int color_7A7A7A=0x7f05009d;
    public static int color_808080=0x7f05009e;
    public static int color_96948C=0x7f05009f;
    public static int color_97999D=0x7f0500a0;
    public static int color_999999=0x7f0500a1;
    public static int color_A0CBEA=0x7f0500a2;
    public static int color_B2B2B2=0x7f0500a3;
    public static int color_B2F763=0x7f0500a4;
    public static int color_C6C7CB=0x7f0500a5;
    public static int color_D1D5DB=0x7f0500a6;
    public static int color_D8D5D8=0x7f0500a7;
    public static int color_D8D8D8=0x7f0500a8;
    public static int color_DADADA=0x7f0500a9;
    public static int color_E1CDAD=0x7f0500aa;
    public static int color_E5B6B1=0x7f0500ab;
    public static int color_E5E5E5=0x7f0500ac;
    public static int color_E6081932=0x7f0500ad;
    public static int color_EBEBEB=0x7f0500ae;
    public static int color_EBF3FF=0x7f0500af;
    public static int color_EEE6C4=0x7f0500b0;
    public static int color_EEEEEE=0x7f0500b1;
    public static int color_EEF0F4=0x7f0500b2;
    public static int color_F1E8D7=0x7f0500b3;
    public static int color_F1F1F1=0x7f0500b4;
    public static int color_F3F4F6=0x7f0500b5;
    public static int color_F4F7FE=0x7f0500b6;
    public static int color_F5F6F7=0x7f0500b7;
    public static int color_F7DAAB=0x7f0500b8;
    public static int color_F7F7F7=0x7f0500b9;
    public static int color_F9F1F3=0x7f0500ba;
    public static int color_F9FAFB=0x7f0500bb;
    public static int color_FC7E97=0x7f0500bc;
    public static int color_FCF9E9=0x7f0500bd;
    public static int color_FD323C=0x7f0500be;
    public static int color_FE3431=0x7f0500bf;
    public static int color_FF1D48=0x7f0500c0;
    public static int color_FF2357=0x7f0500c1;
    public static int color_FF2C5C=0x7f0500c2;
    public static int color_FF3660=0x7f0500c3;
    public static int color_FF9F90=0x7f0500c4;
    public static int color_FFA213=0x7f0500c5;
    public static int color_FFDDE3=0x7f0500c6;
    public static int color_FFE3AF=0x7f0500c7;
    public static int color_FFF0C7=0x7f0500c8;
    public static int color_FFF5F7=0x7f0500c9;
    /**
     * Uppercase sorts before lowercase. That is why color_PrimaryCenter through color_Tertiary
     * follow the hex-named entries and color_launcher_background comes after them.
     */
    public static int color_PrimaryCenter=0x7f0500ca;
    public static int color_PrimaryEnd=0x7f0500cb;
    public static int color_PrimaryStart=0x7f0500cc;
    public static int color_Secondary=0x7f0500cd;
    public static int color_Tertiary=0x7f0500ce;
    public static int color_launcher_background=0x7f0500cf;
    /**
     * The index jumps from 0x00cf to 0x0101 here, and again before purple_200 and before white. An
     * ID therefore cannot be computed from its neighbour by adding one.
     */
    public static int ic_launcher_background=0x7f050101;
    public static int purple_200=0x7f0503e9;
    public static int purple_500=0x7f0503ea;
    public static int purple_700=0x7f0503eb;
    public static int teal_200=0x7f0503f8;
    public static int teal_700=0x7f0503f9;
    public static int white=0x7f050462;
    public static int white1=0x7f050463;
    public static int white10=0x7f050464;
    public static int white28=0x7f050465;
    public static int white70=0x7f050466;
    public static int white96=0x7f050467;
    /**
     * The private constructor leaves the class usable only through its static fields.
     */
    private R$color() {}
}
