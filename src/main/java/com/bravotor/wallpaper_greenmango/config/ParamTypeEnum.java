/*
 * Enumerates parameter value kinds, looked up leniently so unknown names become none rather than
 * an exception.
 */
package com.bravotor.wallpaper_greenmango.config;

public enum ParamTypeEnum {
    none,
    Integer,
    Double,
    Color,
    String,
    reference,
    Image,
    ImageAnimation,
    ImageList,
    LayerAnimation;

    public static ParamTypeEnum valueNameOf(String name) {
        try {
            return ParamTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }

}
