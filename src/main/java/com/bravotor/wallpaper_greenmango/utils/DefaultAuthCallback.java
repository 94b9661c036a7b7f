package com.bravotor.wallpaper_greenmango.utils;

/**
 * One of the defaults that Registries creates when it is first loaded. It holds no state and is
 * not read anywhere else.
 */
public final class DefaultAuthCallback {

    public DefaultAuthCallback() {
    }
}
