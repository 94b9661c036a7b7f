package mediapicker;

import java.util.ArrayList;

/**
 * Receives what the user picked in the image picker (app.picker.ImagePickerRequest): a list of
 * com.luck.picture.lib.entity.LocalMedia, cropped when a crop engine was set.
 */
public interface OnMediaSelectedListener {

    void onMediaSelected(ArrayList medias);
}
