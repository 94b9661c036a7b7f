/*
 * Routes a button click on a GeneralInfoDialog to one of three actions chosen by type: deleting
 * the account, logging out, or passing the click to the feedback screen.
 */
package com.bravotor.lib_base.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.bravotor.lib_base.data.net.api.PostDestroyAccountApi;
import com.bravotor.lib_base.dialog.GeneralInfoClickCallback;
import com.bravotor.lib_base.dialog.GeneralInfoDialog;
import com.bravotor.wallpaper_greenmango.ui.activity.MainActivity;

import app.ads.MmkvHolder;

/**
 * type selects the action, and target must match it. For 0 and 1 it is a
 * BaseAccountSecurityActivity; for any other type it is a BaseFeedbackActivity. A mismatch throws
 * ClassCastException.
 */
public final class DialogActionListener implements GeneralInfoClickCallback {
    public final int type;
    public final Object target;

    public DialogActionListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onButtonClick(GeneralInfoDialog recDialog, View recView) {
        Object recActivity = this.target;
        switch (type) {
            case 0: {
                // The dialog is dismissed before the delete request is sent;
                // DestroyAccountListener handles the result.
                BaseAccountSecurityActivity activity = (BaseAccountSecurityActivity) recActivity;
                recDialog.dismiss();
                EasyHttp.post(ApplicationLifecycle.getInstance())
                        .api(new PostDestroyAccountApi())
                        .request(new BaseAccountSecurityActivity.DestroyAccountListener(activity));
                return;
            }

            case 1: {
                Context context = (BaseAccountSecurityActivity) recActivity;
                recDialog.dismiss();
                // Removing only the token logs the user out; the stored profile keys stay in
                // place.
                MmkvHolder.kvStore.remove("KEY_BASE_USER_TOKEN");
                // New task with a cleared back stack
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            }

            default:
                // The click and its dialog and view are passed on unchanged.
                BaseFeedbackActivity.onDialogClick((BaseFeedbackActivity) recActivity, recDialog, recView);
                return;
        }
    }
}
