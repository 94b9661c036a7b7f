/*
 * Holds a single shared FontsLoader, created once when the class initializes, with an empty cache.
 */
package com.bravotor.wallpaper_greenmango.utils;

import java.util.HashMap;

public abstract class FontsHolder {
    public static final FontsLoader FONTS;

    static {
        FontsLoader fontsLoader = new FontsLoader();
        // The cache is set here because FontsLoader itself leaves it null.
        fontsLoader.fontCache = new HashMap();
        FONTS = fontsLoader;
    }
}
