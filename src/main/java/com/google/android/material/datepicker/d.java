package com.google.android.material.datepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;

/**
 * A merged click listener of the app (named after an optimised build, not part of Material): the
 * int picks its role. 4 to 12 are the "add" button of the empty list in the launcher's widget
 * picker (SelectWidget11Activity to SelectWidget55Activity, in that order; b is that activity):
 * there is no saved widget of that size yet, so the app's main screen opens in a fresh task, where
 * widgets are made, and the picker closes.
 */
public final class d implements View.OnClickListener {
    public final int a;
    public final Object b;

    public d(Object target, int kind) {
        this.b = target;
        this.a = kind;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            default: {
                Activity activity = (Activity) b;
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("srcPage", "BaseSelectWidgetActivity");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
        }
    }
}
