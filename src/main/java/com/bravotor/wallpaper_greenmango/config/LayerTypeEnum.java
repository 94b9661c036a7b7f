/*
 * Enumerates layer content kinds; valueNameOf maps any unmatched name to none.
 */
package com.bravotor.wallpaper_greenmango.config;

public enum LayerTypeEnum {
    none,
    String,
    Image,
    ImageAnimation,

    ;

    public static LayerTypeEnum valueNameOf(String name) {
        try {
            return LayerTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }
}
