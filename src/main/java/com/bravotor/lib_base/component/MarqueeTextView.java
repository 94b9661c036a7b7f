package com.bravotor.lib_base.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 跑马灯文字：单行文字超出宽度时滚动显示（布局里设置 ellipsize="marquee"、singleLine），不需要获得焦点。
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The marquee of a TextView only runs while it is focused, so this view always reports focus. */
    @Override
    public boolean isFocused() {
        return true;
    }
}
