package com.bravotor.wallpaper_greenmango.utils;

/**
 * 时间段(a time-slice)
 */
public final class TimeSpan {

    /**
     * 开始时间
     */
    public long startTime;

    /**
     * 结束时间
     */
    public long endTime;

}
