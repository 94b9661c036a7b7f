// Stand-in for the ShapeView library's ShapeLinearLayout (com.hjq.shape.layout): a plain
// LinearLayout; its look comes from the ordinary android:background of the layout.
package com.hjq.shape.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShapeLinearLayout extends LinearLayout {

    public ShapeLinearLayout(Context context) {
        super(context);
    }

    public ShapeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
