/*
 * Shows the "ad_widget_4" ad for EditWidgetActivity, using a kind-3 EditWidgetAdListener as host
 * (which supplies no container) and an UnlockAdCallback bound to the same activity and unlock
 * dialog.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import app.ads.AdManagerHolder;
import com.bravotor.wallpaper_greenmango.ui.dialog.UnlockWidgetDialog;

public final class ShowAdRunnable implements Runnable {
    public final EditWidgetActivity activity;
    public final UnlockWidgetDialog dialog;

    public ShowAdRunnable(EditWidgetActivity activity, UnlockWidgetDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        EditWidgetActivity activity = this.activity;
        AdManagerHolder.manager.showAd("ad_widget_4", new EditWidgetAdListener(activity, 3), new UnlockAdCallback(activity, dialog));
    }
}
