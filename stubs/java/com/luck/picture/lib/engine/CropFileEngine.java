// Stand-in for PictureSelector (com.luck.picture.lib): the app's crop step. The picker calls it for each picked
// image; the engine starts a crop screen for result from the fragment, and the picker reads the cropped file
// from that result (UCrop.EXTRA_OUTPUT_URI) in the fragment's onActivityResult.
package com.luck.picture.lib.engine;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public interface CropFileEngine {
    void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode);
}
