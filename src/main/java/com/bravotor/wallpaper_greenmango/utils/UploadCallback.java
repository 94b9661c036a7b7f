/*
 * Empty interface with no methods, passed on to PutFileListener by uploadToS3.
 */
package com.bravotor.wallpaper_greenmango.utils;

public interface UploadCallback {
}
