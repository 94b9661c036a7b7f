// Stand-in for uCrop (com.yalantis.ucrop): the layer over the image being cropped. It dims everything outside
// the crop frame and draws the frame; the frame is given in this view's coordinates.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class OverlayView extends View {
    private final RectF cropViewRect = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private OverlayViewChangeListener callback;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        dimPaint.setColor(Color.argb(0x8C, 0, 0, 0));
    }

    /** The crop frame in this view's coordinates (empty until one is set). */
    public RectF getCropViewRect() {
        return cropViewRect;
    }

    public void setCropViewRect(RectF rect) {
        cropViewRect.set(rect);
        invalidate();
        if (callback != null) {
            callback.onCropRectUpdated(cropViewRect);
        }
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return callback;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropViewRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, cropViewRect.top, dimPaint);
        canvas.drawRect(0, cropViewRect.bottom, width, height, dimPaint);
        canvas.drawRect(0, cropViewRect.top, cropViewRect.left, cropViewRect.bottom, dimPaint);
        canvas.drawRect(cropViewRect.right, cropViewRect.top, width, cropViewRect.bottom, dimPaint);
        canvas.drawRect(cropViewRect, framePaint);
    }
}
