/*
 * Account security screen that reuses the base implementation and only restyles the logout button
 * once the base setup has run.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.graphics.Color;
import android.view.View;

import com.bravotor.lib_base.base.BaseAccountSecurityActivity;
import com.bravotor.lib_base.databinding.BaseActivityAccountSecurityBinding;
import com.bravotor.wallpaper_greenmango.R;

public class AccountSecurityActivity extends BaseAccountSecurityActivity {

    @Override
    public final void initView() {
        // The base initView runs first, so the binding and its logout view exist before their
        // background and text color are replaced.
        super.initView();
        // ----- 按钮样式 -----
        ((BaseActivityAccountSecurityBinding) binding).tvLogout.setBackgroundResource(R.drawable.bg_button_blue_border_capsule);
        ((BaseActivityAccountSecurityBinding) binding).tvLogout.setTextColor(Color.parseColor("#0281FE"));
    }

    @Override
    public void onClick(View v) {

    }
}
