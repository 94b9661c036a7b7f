/*
 * Holds an activity, a context and a UMVerifyHelper for subclasses. releaseVerifyHelper detaches
 * the helper's pre-login, auth and UI click listeners and removes its registered view and XML
 * configs. verifyHelper must be non-null before that call.
 */
package com.bravotor.lib_base.dialog;

import android.app.Activity;
import android.content.Context;

import com.umeng.umverify.UMVerifyHelper;

public abstract class VerifyDialogBase {
    public Activity activity;
    public Context context;
    public UMVerifyHelper verifyHelper;

    public final void releaseVerifyHelper() {
        verifyHelper.releasePreLoginResultListener();
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }
}
