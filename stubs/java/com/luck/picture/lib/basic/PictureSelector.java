// Stand-in for PictureSelector (com.luck.picture.lib): the entry point,
// PictureSelector.create(host).openGallery(SelectMimeType.ofImage())...forResult(listener).
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

public final class PictureSelector {
    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity());
    }

    /** The context must be a FragmentActivity: the gallery is shown inside it. */
    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** Starts building a gallery session listing the given kind of media (see SelectMimeType). */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context, selectMimeType);
    }
}
