// Stand-in for uCrop (com.yalantis.ucrop): told when the crop frame of an OverlayView changes.
package com.yalantis.ucrop.callback;

import android.graphics.RectF;

public interface OverlayViewChangeListener {
    void onCropRectUpdated(RectF cropRect);
}
