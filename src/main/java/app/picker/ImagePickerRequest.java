package app.picker;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

import app.stats.PickerConfig;
import mediapicker.OnMediaSelectedListener;

/**
 * One image pick: the caller fills config, then forResult opens the gallery (images only) and
 * hands what the user picked (cropped first when config.cropEngine is set) to the listener. A
 * cancelled pick calls nothing.
 */
public final class ImagePickerRequest {
    public final ImagePicker picker;
    public final PickerConfig config = new PickerConfig();

    public ImagePickerRequest(ImagePicker picker) {
        this.picker = picker;
    }

    public void forResult(final OnMediaSelectedListener listener) {
        PickerConfig config = this.config;
        picker.selector()
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(config.imageEngine)
                .setCropEngine(config.cropEngine)
                .setSelectionMode(config.multipleSelect ? config.selectionMode : SelectModeConfig.SINGLE)
                .setMaxSelectNum(config.maxSelectCount)
                .setMinSelectNum(config.minSelectCount)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (listener != null) {
                            listener.onMediaSelected(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }
}
