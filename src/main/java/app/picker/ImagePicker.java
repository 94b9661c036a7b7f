package app.picker;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;

/**
 * Entry to the image picker for one activity: new ImagePickerRequest(picker) holds the options,
 * and its forResult opens the gallery over this activity.
 */
public final class ImagePicker {
    public final Activity activity;

    public ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** The picker library's builder for this activity. */
    public PictureSelector selector() {
        return PictureSelector.create(activity);
    }
}
