// Stand-in for PictureSelector (com.luck.picture.lib): the options of one gallery session, then forResult,
// which shows the gallery (PictureSelectorFragment) over the host activity's content.
package com.luck.picture.lib.basic;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {
    private final Context context;
    private final PictureSelectionConfig config = new PictureSelectionConfig();

    PictureSelectionModel(Context context, int chooseMode) {
        this.context = context;
        config.chooseMode = chooseMode;
    }

    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        config.imageEngine = engine;
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        config.cropFileEngine = engine;
        return this;
    }

    /** SelectModeConfig.SINGLE or MULTIPLE; SINGLE also caps the count at one. */
    public PictureSelectionModel setSelectionMode(int selectionMode) {
        config.selectionMode = selectionMode;
        if (selectionMode == SelectModeConfig.SINGLE) {
            config.maxSelectNum = 1;
        }
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        config.maxSelectNum = config.selectionMode == SelectModeConfig.SINGLE ? 1 : maxSelectNum;
        return this;
    }

    public PictureSelectionModel setMinSelectNum(int minSelectNum) {
        config.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean displayCamera) {
        config.isDisplayCamera = displayCamera;
        return this;
    }

    /** A directory that each picked file is copied into (LocalMedia.getSandboxPath()). */
    public PictureSelectionModel setSandboxDir(String dir) {
        config.sandboxDir = dir;
        return this;
    }

    /**
     * Shows the gallery over the host activity's content. The listener gets the picked media (cropped first
     * when a crop engine is set) when the user confirms, or onCancel on back or cancel.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (!(context instanceof FragmentActivity)) {
            throw new IllegalStateException("PictureSelector needs a FragmentActivity, got " + context);
        }
        config.resultListener = listener;
        PictureSelectionConfig.setCurrent(config);
        FragmentActivity activity = (FragmentActivity) context;
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PictureSelectorFragment(), PictureSelectorFragment.TAG)
                .commitAllowingStateLoss();
    }
}
