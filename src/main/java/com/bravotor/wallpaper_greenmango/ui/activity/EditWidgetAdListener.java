/*
 * Acts as both ad view host and ad callback for EditWidgetActivity, with the kind given at
 * construction choosing the behaviour of some methods. Only kind 0 supplies a container, the
 * activity's banner box; every other kind returns null, so an ad shown through such a listener
 * gets no container from it. When an ad closes, its views are removed and the banner box hidden,
 * whatever the kind.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCallback;
import app.ads.AdController;
import app.ads.ViewHost;

public final class EditWidgetAdListener implements ViewHost, AdCallback {
    public final EditWidgetActivity activity;
    public final int kind;

    public EditWidgetAdListener(EditWidgetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public ViewGroup getContainer() {
        switch (this.kind) {
            case 0:
                return activity.binding.adBoxBanner;
            default:
                return null;
        }
    }

    @Override
    public Activity getActivity() {
        switch (this.kind) {
            case 0:
                return activity;
            default:
                return activity;
        }
    }

    public void closeActivity() {
        switch (this.kind) {
            case 2:
                activity.finish();
                return;
            default:
                activity.finish();
                return;
        }
    }

    /**
     * Both branches do the same thing: open MyWidgetActivity, then finish this screen.
     */
    public void openMyWidgetAndFinish() {
        switch (this.kind) {
            case 2:
                EditWidgetActivity editActivity = activity;
                editActivity.startActivity(new Intent(editActivity, MyWidgetActivity.class));
                editActivity.finish();
                return;
            default:
                EditWidgetActivity editActivity2 = activity;
                editActivity2.startActivity(new Intent(editActivity2, MyWidgetActivity.class));
                editActivity2.finish();
                return;
        }
    }

    @Override
    public void onAdClose() {
        // The ads held in the banner box are destroyed before it is hidden, so the box ends up
        // empty as well as invisible.
        AdController.destroyExpressAds(activity.binding.adBoxBanner);
        activity.binding.adBoxBanner.setVisibility(View.GONE);
    }

    @Override
    public void onAdShow() {
    }
}
