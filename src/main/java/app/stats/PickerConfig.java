package app.stats;

import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * Options of one image pick (app.picker.ImagePickerRequest.config). selectionMode applies only
 * when multipleSelect is set; otherwise a single image is picked.
 */
public final class PickerConfig {
    public boolean multipleSelect = true;
    public int selectionMode = SelectModeConfig.MULTIPLE;
    public int maxSelectCount = 9;
    public int minSelectCount = 0;
    /** Loads the gallery's images. */
    public ImageEngine imageEngine;
    /** Crops each picked image; null picks without cropping. */
    public CropFileEngine cropEngine;
}
