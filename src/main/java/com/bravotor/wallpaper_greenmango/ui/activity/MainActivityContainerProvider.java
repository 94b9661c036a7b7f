/*
 * Gives ad code MainActivity as its host activity; type 0 supplies no container, while any other
 * type supplies the welcome ad box from the activity's binding.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.app.Activity;
import android.view.ViewGroup;

import app.ads.ViewHost;

public final class MainActivityContainerProvider implements ViewHost {

    public final int type;

    public final MainActivity activity;

    public MainActivityContainerProvider(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final ViewGroup getContainer() {
        return type == 0 ? null : this.activity.binding.adBoxWelcome;
    }

    @Override
    public final Activity getActivity() {
        return type == 0 ? this.activity : this.activity;
    }
}
