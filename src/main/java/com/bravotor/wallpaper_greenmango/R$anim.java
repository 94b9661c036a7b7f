/*
 * Holds integer IDs for animation resources, all sharing the 0x7f01 prefix, which code passes to
 * Android's resource loaders instead of using the numbers as values.
 */
package com.bravotor.wallpaper_greenmango;

public final class R$anim {
    public static int anim_fan_layout_animation=0x7f01000c;
    public static int anim_fan_layout_animation_stopping=0x7f01000d;
    public static int anim_fan_rotate_running=0x7f01000e;
    public static int anim_fan_rotate_stopping=0x7f01000f;
    public static int anim_time_layout_animation_second_hand=0x7f010010;
    public static int anim_time_rotate_second_hand=0x7f010011;
    private R$anim() {}
}
