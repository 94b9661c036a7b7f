/*
 * Feedback screen whose behaviour all comes from BaseFeedbackActivity; its click handler does
 * nothing.
 */
package com.bravotor.wallpaper_greenmango.ui.activity;

import android.view.View;

import com.bravotor.lib_base.base.BaseFeedbackActivity;

public class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    public void onClick(View v) {

    }
}
