/*
 * Extends the shared settings screen with one more route: a tap on the account security row opens
 * AccountSecurityActivity, and every other tap is left to the base class's onSingleClick.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.Intent;
import android.view.View;

import com.bravotor.lib_base.base.BaseSettingActivity;
import com.bravotor.lib_base.databinding.BaseActivitySettingBinding;

public class SettingActivity extends BaseSettingActivity {

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSingleClick(View view) {
        super.onSingleClick(view);
        // The base class's binding is cast to the settings layout binding so the row can be
        // compared by identity.
        if (((BaseActivitySettingBinding) binding).linearAccountSecurity == view) {
            Intent intent = new Intent(this, AccountSecurityActivity.class);
            startActivity(intent);
        }
    }
}
