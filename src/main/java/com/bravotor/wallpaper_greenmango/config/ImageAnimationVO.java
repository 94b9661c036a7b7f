/*
 * Serializable Lombok bean pairing an integer delay with an array of image URLs.
 */
package com.bravotor.wallpaper_greenmango.config;

import java.io.Serializable;

import lombok.Data;

@Data
public class ImageAnimationVO implements Serializable {
    private int delay;
    private String[] urls;
}
