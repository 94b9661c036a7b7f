/*
 * Consumes every long click so the view's own long-press handling never runs.
 */
package app.web;

import android.view.View;

public final class WebLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
