package com.bravotor.wallpaper_greenmango.utils;

/**
 * Total and available bytes of one storage volume, as measured with StatFs.
 */
public final class StorageBytesInfo {
    public long totalSpace;
    public long availableSpace;
}
