// Stand-in for the ShapeView library's ShapeTextView (com.hjq.shape.view): a plain TextView; its
// look comes from the ordinary android:background of the layout.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShapeTextView extends TextView {

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
