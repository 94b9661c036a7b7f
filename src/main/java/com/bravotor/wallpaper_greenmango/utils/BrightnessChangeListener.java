/*
 * Empty interface with no methods; BrightnessObserver casts its listener to WidgetResidentService.
 */
package com.bravotor.wallpaper_greenmango.utils;

public interface BrightnessChangeListener {
}
