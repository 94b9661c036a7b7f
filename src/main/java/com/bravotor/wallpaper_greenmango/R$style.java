/*
 * Holds style resource IDs under prefix 0x7f12, passed wherever Android accepts a theme or style
 * resource.
 */
package com.bravotor.wallpaper_greenmango;

public final class R$style {
    public static int BaseDialogPhoneCodeLogin=0x7f120124;
    public static int BaseGeneralInfoDialog=0x7f120126;
    public static int BaseLoginAgreeAgreementDialog=0x7f120127;
    public static int BasePrivacyProtectionDialog=0x7f120128;
    private R$style() {}
}
