/*
 * Receives the GeneralInfoDialog and the View that was clicked when onButtonClick is called.
 */
package com.bravotor.lib_base.dialog;

import android.view.View;

/**
 * 点击回调
 */
public interface GeneralInfoClickCallback {
    void onButtonClick(GeneralInfoDialog generalInfoDialog, View view);
}
