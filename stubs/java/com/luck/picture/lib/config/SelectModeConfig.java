// Stand-in for PictureSelector (com.luck.picture.lib): single or multiple selection.
package com.luck.picture.lib.config;

public final class SelectModeConfig {
    /** One medium: a tap replaces the current choice. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum media. */
    public static final int MULTIPLE = 2;

    private SelectModeConfig() {
    }
}
