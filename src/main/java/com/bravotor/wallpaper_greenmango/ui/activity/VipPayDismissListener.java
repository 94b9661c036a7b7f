package com.bravotor.wallpaper_greenmango.ui.activity;

import android.content.DialogInterface;

// Clears the pending detail flag when the dialog is dismissed.
public final class VipPayDismissListener implements DialogInterface.OnDismissListener {

    public final VipPayActivity activity;

    public VipPayDismissListener(VipPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // A player that finishes preparing after this point resets instead of opening the detail
        // screen.
        this.activity.pendingDetail = false;
    }
}
