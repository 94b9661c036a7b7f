package com.bravotor.lib_base.component;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 渐变色文字：文字用两种颜色的线性渐变填充。
 */
public class GradientTextView extends AppCompatTextView {

    /** Gradient from the left edge to the right edge. */
    public static final int ORIENTATION_HORIZONTAL = 0;
    /** Gradient from the top edge to the bottom edge. */
    public static final int ORIENTATION_VERTICAL = 1;

    private int startColor;
    private int endColor;
    private int orientation = ORIENTATION_HORIZONTAL;
    private boolean gradientSet;

    public GradientTextView(Context context) {
        super(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the text with a gradient from startColor to endColor; orientation is
     * {@link #ORIENTATION_HORIZONTAL} (0) or {@link #ORIENTATION_VERTICAL} (1).
     */
    public void setGradientColors(int startColor, int endColor, int orientation) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.orientation = orientation;
        this.gradientSet = true;
        applyGradient(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w, h);
    }

    private void applyGradient(int width, int height) {
        if (!gradientSet) {
            return;
        }
        // Before the first layout the size is 0; the shader is set again in onSizeChanged.
        float x1 = orientation == ORIENTATION_VERTICAL ? 0 : Math.max(width, 1);
        float y1 = orientation == ORIENTATION_VERTICAL ? Math.max(height, 1) : 0;
        getPaint().setShader(new LinearGradient(0, 0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
