// Stand-in for the ShapeView library's ShapeButton (com.hjq.shape.view): a plain Button; its look
// comes from the ordinary android:background of the layout.
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
