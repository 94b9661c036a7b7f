package com.bravotor.wallpaper_greenmango.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout layer_image, whose root is the image view itself; WidgetPreviewView
 * inflates the layout and builds it.
 */
public final class LayerImageBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;
    @NonNull
    public final ImageView layerImage;

    public LayerImageBinding(@NonNull ImageView rootView, @NonNull ImageView layerImage) {
        this.rootView = rootView;
        this.layerImage = layerImage;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
