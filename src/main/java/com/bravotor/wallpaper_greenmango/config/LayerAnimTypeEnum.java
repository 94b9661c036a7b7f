/*
 * Enumerates layer animation kinds, with a lookup that returns none instead of throwing.
 */
package com.bravotor.wallpaper_greenmango.config;

public enum LayerAnimTypeEnum {
    none,
    UniformRotate,
    SlowDownRotate,
    RotateSecondHand;

    public static LayerAnimTypeEnum valueNameOf(String name) {
        try {
            return LayerAnimTypeEnum.valueOf(name);
        } catch (Exception e) {
            return none;
        }
    }

}
