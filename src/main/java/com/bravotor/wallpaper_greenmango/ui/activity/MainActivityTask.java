/*
 * Runnable for MainActivity whose kind picks one of three jobs. Kind 0 shows the "ad_widget_2" ad,
 * kind 1 slides in or hides the free-ad banner, and any other kind shows the "ad_widget_5" ad.
 * Each ad gets a MainActivityContainerProvider for the same activity (kind 1 for the first, kind 0
 * for the last) and no callback.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.ads.AdManagerHolder;
import com.bravotor.lib_base.config.MyBaseConfig;

public final class MainActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public MainActivityTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Log.e("BaseMainActivity", "Main页面 生命周期 热启动 开屏广告");
                AdManagerHolder.manager.showAd("ad_widget_2", new MainActivityContainerProvider(activity, 1), null);
                return;
            case 1:
                // On tab state 2, or for a VIP user, the banner is hidden without animation.
                // Otherwise it moves from its current translationY to the activity's
                // bottomBarTranslationY over 500 ms, slowing toward the end, and a kind-1
                // MainTabAnimatorListener is attached before the animation starts.
                if (activity.tabState == 2 || MyBaseConfig.isVipUser()) {
                    activity.binding.ivIndexFreeAdBanner.setVisibility(View.GONE);
                    return;
                } else {
                    View bottomBar = activity.binding.ivIndexFreeAdBanner;
                    ObjectAnimator animY = ObjectAnimator.ofFloat(bottomBar, "translationY", bottomBar.getTranslationY(), activity.bottomBarTranslationY);
                    animY.setDuration(500L);
                    animY.setInterpolator(new DecelerateInterpolator());
                    animY.addListener(new MainTabAnimatorListener(activity, 1));
                    animY.start();
                    return;
                }
            default:
                AdManagerHolder.manager.showAd("ad_widget_5", new MainActivityContainerProvider(activity, 0), null);
                return;
        }
    }
}
