// Stand-in for PictureSelector (com.luck.picture.lib): the app's image loader that the picker draws with.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads a full image (a path or a content:// URI string) into the view. */
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads a thumbnail for a gallery grid cell. */
    void loadGridImage(Context context, String url, ImageView imageView);
}
