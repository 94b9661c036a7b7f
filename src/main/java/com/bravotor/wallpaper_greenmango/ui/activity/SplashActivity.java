/*
 * Splash screen that shows no ad: showSplashAd calls loadSplashAd, which starts the next screen
 * and finishes the splash right away. When the stored KEY_BASE_LAUNCHER_VIP flag is set, VIP users
 * go to MainActivity and all other users go to VipPayActivity; without the flag, everyone goes to
 * MainActivity. Each route passes the extra srcPage with the value "SplashActivity", and finish
 * keeps the splash off the back stack.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.bravotor.lib_base.base.BaseSplashActivity;
import com.bravotor.lib_base.config.MyBaseConfig;
import com.bravotor.wallpaper_greenmango.R;
import com.bravotor.wallpaper_greenmango.databinding.ActivitySplashBinding;

import app.ads.MmkvHolder;

public class SplashActivity extends BaseSplashActivity<ActivitySplashBinding> {

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        // Inflated with no parent; the null check guards the root before it is cast to
        // FrameLayout.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new ActivitySplashBinding((FrameLayout) view);
    }

    @Override
    public final void showSplashAd() {
        loadSplashAd();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSingleClick(View v) {

    }

    @Override
    public final void loadSplashAd() {
        // Reads false when the key has never been stored, which sends the user straight to
        // MainActivity.
        boolean launcherVip = MmkvHolder.kvStore.getBoolean("KEY_BASE_LAUNCHER_VIP", false);
        if (launcherVip) {
            if (MyBaseConfig.isVipUser()) {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("srcPage", "SplashActivity");
                startActivity(intent);
            } else {
                Intent intent = new Intent(SplashActivity.this, VipPayActivity.class);
                intent.putExtra("srcPage", "SplashActivity");
                startActivity(intent);
            }
            // Runs after either VIP branch, so pressing back from the next screen does not return
            // to the splash.
            finish();
        } else {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            intent.putExtra("srcPage", "SplashActivity");
            startActivity(intent);
            finish();
        }
    }
}
