/*
 * Gives the ad code the Mine fragment's banner container and activity. When the ad is closed, it
 * destroys the express ads in that container and hides it.
 */
package com.bravotor.wallpaper_greenmango.ui.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdCallback;
import app.ads.AdController;
import app.ads.ViewHost;

public final class MineAdHandler implements ViewHost, AdCallback {
    public final MineFragment fragment;

    public MineAdHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewGroup getContainer() {
        return fragment.binding.adBoxBanner;
    }

    @Override
    public Activity getActivity() {
        return fragment.activity;
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClose() {
        // Ads are destroyed before the box is set GONE, so nothing is left running inside a hidden
        // view.
        AdController.destroyExpressAds(fragment.binding.adBoxBanner);
        fragment.binding.adBoxBanner.setVisibility(View.GONE);
    }
}
