// Stand-in for the colour picker library's ColorGradientView (com.github.gzuliyujiang.colorpicker):
// a hue (left to right) by saturation (top to bottom) field; touching it picks the colour under the
// finger at full brightness and reports it to the listener.
package com.github.gzuliyujiang.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a hue field running red to red across its width, faded to white toward the bottom, with a
 * ring at the held colour's hue and saturation. A touch clamps to the view, becomes hue (x/w×360,
 * capped at 359.9), saturation (1−y/h) and full brightness, and keeps the old alpha. setColor then
 * stores it, redraws and tells the listener.
 */
public class ColorGradientView extends View {

    private static final int[] HUES = {
            Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED
    };

    private final Paint huePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener listener;

    public ColorGradientView(Context context) {
        this(context, null);
    }

    public ColorGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.BLACK);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Takes the colour as the selection, moves the pointer to its hue and saturation, and reports it. */
    public void setColor(int color) {
        selectedColor = color;
        Color.colorToHSV(color, hsv);
        invalidate();
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        huePaint.setShader(new LinearGradient(0, 0, w, 0, HUES, null, Shader.TileMode.CLAMP));
        fadePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, huePaint);
        canvas.drawRect(0, 0, w, h, fadePaint);
        float x = hsv[0] / 360f * w;
        float y = (1f - hsv[1]) * h;
        canvas.drawCircle(x, y, Math.min(w, h) / 20f + 4, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float x = Math.max(0f, Math.min(event.getX(), w));
        float y = Math.max(0f, Math.min(event.getY(), h));
        float[] picked = {Math.min(x / w * 360f, 359.9f), 1f - y / h, 1f};
        setColor(Color.HSVToColor(Color.alpha(selectedColor), picked));
        return true;
    }
}
