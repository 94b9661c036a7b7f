/*
 * Holds IDs under prefix 0x7f10 for raw resources, which are read as byte streams through
 * openRawResource rather than parsed by type.
 */
package com.bravotor.wallpaper_greenmango;

public final class R$raw {
    public static int lottie_add_widget_to_launcher=0x7f100001;
    public static int lottie_like=0x7f100002;
    public static int lottie_pay_button=0x7f100003;
    public static int lottie_unlock_widget=0x7f100004;
    public static int progress=0x7f100005;
    public static int video_pay_top_banner=0x7f100007;
    private R$raw() {}
}
