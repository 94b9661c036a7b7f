/*
 * Empty interface with no members; implementing it adds no behavior.
 */
package com.bravotor.wallpaper_greenmango.utils;

public interface Marker {

}
