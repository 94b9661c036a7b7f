// Stand-in for the Toaster library's custom style (com.hjq.toast.style.CustomToastStyle): a toast
// look given by a layout resource, whose view it inflates on request.
package com.hjq.toast.style;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class CustomToastStyle {

    private final int layoutId;

    public CustomToastStyle(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Inflates a fresh, parentless copy of the layout. */
    public View createView(Context context) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
