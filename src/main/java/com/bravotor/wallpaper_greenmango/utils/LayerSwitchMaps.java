/*
 * Maps enum ordinals to fixed case numbers, so that switches over LayerTypeEnum and
 * LayerAnimTypeEnum dispatch on stable ints. Each array is sized to its enum's value count. Slots
 * for constants not listed here stay 0. Every assignment catches NoSuchFieldError, so a constant
 * missing from the enum at run time leaves its slot at 0 instead of failing class initialization.
 */
package com.bravotor.wallpaper_greenmango.utils;

import com.bravotor.wallpaper_greenmango.config.LayerAnimTypeEnum;
import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;

// Ordinal lookup tables used by switches over the layer enums.
public abstract /* synthetic */ class LayerSwitchMaps {
    /**
     * Image's ordinal slot holds 2, and String's holds 1.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum = new int[LayerTypeEnum.values().length];
    /**
     * Filled in the static block after the layer type table is done.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum;

    static {
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.String.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.Image.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.ImageAnimation.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from LayerAnimTypeEnum's own count, which is independent of the first table's
        // size.
        $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum = new int[LayerAnimTypeEnum.values().length];
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.none.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.UniformRotate.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.SlowDownRotate.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            // RotateSecondHand maps to case 4, the highest in this table.
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.RotateSecondHand.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
