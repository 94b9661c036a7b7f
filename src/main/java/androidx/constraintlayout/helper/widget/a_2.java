package androidx.constraintlayout.helper.widget;

import android.view.View;

import com.bravotor.wallpaper_greenmango.ui.activity.WallpaperDetailActivity;
import com.bravotor.wallpaper_greenmango.ui.fragment.MineAdHandler;
import com.bravotor.wallpaper_greenmango.ui.fragment.MineFragment;

import app.ads.AdManagerHolder;
import app.ads.ToastHelper;

/**
 * The app's own Runnable merged by the optimiser into this package; kind chooses what it runs on
 * target. Kind 15 (posted by DeviceStatsHelper type 9 when a live wallpaper's video download ends,
 * either way): hides the detail screen's loading overlay and clears its text. Kind 16 (posted by
 * MineFragment.onResume): shows the banner ad ("ad_widget_1") in the fragment's banner box, with
 * MineAdHandler as its host and callback. Kind 20 (posted by ToastHelper.showStoragePermissionHint
 * 100 ms after building the hint): shows the hint window.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                WallpaperDetailActivity activity = (WallpaperDetailActivity) target;
                activity.binding.progressView.setVisibility(View.GONE);
                activity.binding.progressText.setText("");
                break;
            }
            case 16: {
                MineFragment fragment = (MineFragment) target;
                // The fragment may have left its activity during the delay.
                if (fragment.activity == null || fragment.binding == null) {
                    break;
                }
                fragment.binding.adBoxBanner.setVisibility(View.VISIBLE);
                MineAdHandler adHandler = new MineAdHandler(fragment);
                AdManagerHolder.manager.showAd("ad_widget_1", adHandler, adHandler);
                break;
            }
            case 20:
                ((ToastHelper) target).permissionWindow.show();
                break;
            default:
                break;
        }
    }
}
