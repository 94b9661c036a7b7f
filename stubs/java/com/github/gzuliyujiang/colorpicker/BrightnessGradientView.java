// Stand-in for the colour picker library's BrightnessGradientView (com.github.gzuliyujiang.colorpicker):
// a bar from black (left) to the given colour at full brightness (right); touching it picks that
// colour at the brightness under the finger and reports it to the listener.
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

public class BrightnessGradientView extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = {0f, 0f, 1f};
    private int selectedColor = Color.WHITE;
    private OnColorChangedListener listener;

    public BrightnessGradientView(Context context) {
        this(context, null);
    }

    public BrightnessGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        pointerPaint.setColor(Color.GRAY);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Takes the colour as the selection and as the bar's hue, moves the pointer to its brightness, and reports it. */
    public void setColor(int color) {
        selectedColor = color;
        Color.colorToHSV(color, hsv);
        updateShader();
        invalidate();
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    private void updateShader() {
        int brightest = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
        barPaint.setShader(new LinearGradient(0, 0, Math.max(getWidth(), 1), 0, Color.BLACK, brightest,
                Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, barPaint);
        float x = hsv[2] * w;
        canvas.drawLine(x, 0, x, h, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = getWidth();
        if (w == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float x = Math.max(0f, Math.min(event.getX(), w));
        float[] picked = {hsv[0], hsv[1], x / w};
        setColor(Color.HSVToColor(Color.alpha(selectedColor), picked));
        return true;
    }
}
