/*
 * Translates the layer animation type and layer type enum constants into small case numbers,
 * indexed by each constant's ordinal, so a switch can branch on the array entry. Both arrays are
 * filled once in the static initializer, and any entry left unset stays 0, which matches no case.
 */
package app.layers;

import com.bravotor.wallpaper_greenmango.config.LayerAnimTypeEnum;
import com.bravotor.wallpaper_greenmango.config.LayerTypeEnum;

public abstract class LayerEnumSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the current enum has a slot; for example, if
     * UniformRotate has ordinal 1, index 1 holds 2.
     */
    public static final int[] $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum = new int[LayerAnimTypeEnum.values().length];
    public static final int[] $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum;

    static {
        // Each write sits in its own try, so a constant absent from the enum at run time throws
        // NoSuchFieldError, leaves its slot at 0 and does not stop the writes after it.
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.none.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.UniformRotate.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.SlowDownRotate.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerAnimTypeEnum[LayerAnimTypeEnum.RotateSecondHand.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        // The final field has no initializer, so it must be allocated here before the writes
        // below.
        $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum = new int[LayerTypeEnum.values().length];
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.String.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.Image.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$shts$wallpaper_greenmango$config$LayerTypeEnum[LayerTypeEnum.ImageAnimation.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
