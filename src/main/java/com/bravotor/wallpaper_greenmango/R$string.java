/*
 * Holds IDs for two string resources, which are resolved with getString.
 */
package com.bravotor.wallpaper_greenmango;

public final class R$string {
    public static int app_description=0x7f11001c;
    public static int app_name=0x7f11001d;
    private R$string() {}
}
