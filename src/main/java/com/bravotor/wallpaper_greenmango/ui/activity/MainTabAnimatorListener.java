/*
 * Animator listener bound to MainActivity whose type picks which hook acts on ivIndexFreeAdBanner;
 * the banner is changed whatever view the animator is driving.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Hides the animated view when its animation ends (type 0) or shows it when the animation starts (type 1).
public final class MainTabAnimatorListener extends AnimatorListenerAdapter {

    public final int type;

    public final MainActivity activity;

    public MainTabAnimatorListener(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Any type other than 0 falls through to the adapter's empty end handler, so a type 1
        // listener leaves the banner alone when the animation ends.
        if (type != 0) {
            super.onAnimationEnd(animator);
        } else {
            this.activity.binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Likewise, type 0 does nothing at the start and only acts once the animation ends.
        if (type != 1) {
            super.onAnimationStart(animator);
        } else {
            this.activity.binding.ivIndexFreeAdBanner.setVisibility(View.VISIBLE);
        }
    }
}
