package com.bravotor.wallpaper_greenmango.ui.fragment;

/**
 * One tab of the wallpaper tab's category pager: the category id (the classifyId of the list APIs)
 * and its title.
 */
public final class WallpaperCategory {
    public final Long id;
    public final String name;

    public WallpaperCategory(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
