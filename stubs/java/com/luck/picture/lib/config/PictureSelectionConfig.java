// Stand-in for PictureSelector (com.luck.picture.lib): the options of one gallery session. PictureSelectionModel
// fills it; forResult makes it the current session, which PictureSelectorFragment reads (also after the host
// activity is recreated) until the session ends.
package com.luck.picture.lib.config;

import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionConfig {
    private static PictureSelectionConfig current;

    public int chooseMode = SelectMimeType.TYPE_ALL;
    public int selectionMode = SelectModeConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    /** Kept as given; this stand-in's grid has no camera tile (every caller turns it off). */
    public boolean isDisplayCamera = true;
    public ImageEngine imageEngine;
    public CropFileEngine cropFileEngine;
    /** When set, each picked file is copied here and LocalMedia.getSandboxPath() names the copy. */
    public String sandboxDir;
    public OnResultCallbackListener<LocalMedia> resultListener;

    public static PictureSelectionConfig getCurrent() {
        return current;
    }

    public static void setCurrent(PictureSelectionConfig config) {
        current = config;
    }
}
