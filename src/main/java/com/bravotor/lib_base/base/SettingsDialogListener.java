/*
 * Button handler for a GeneralInfoDialog on the splash screen that closes the dialog and sends the
 * user to this app's details page in system settings.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bravotor.lib_base.dialog.GeneralInfoClickCallback;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;

public final class SettingsDialogListener implements GeneralInfoClickCallback {
    public final BaseSplashActivity activity;

    public SettingsDialogListener(BaseSplashActivity baseSplashActivity) {this.activity = baseSplashActivity;}

    @Override
    public void onButtonClick(GeneralInfoDialog alertDialog, View view) {
        Context context = this.activity;
        // getClass() throws NullPointerException if activity is null, before the dialog is
        // dismissed.
        context.getClass();
        alertDialog.dismiss();
        // open this app's system settings page
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setFlags(335544320);
        // The package: URI built from this app's own package name selects which app's page is
        // shown.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }
}
