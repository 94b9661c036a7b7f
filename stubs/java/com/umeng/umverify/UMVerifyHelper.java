// Stand-in for the Umeng number-verification (one-tap login) SDK (com.umeng.umverify
// .UMVerifyHelper). There is no carrier here: the "number of this phone" is the Java system
// property "umverify.phone". When it is set, the environment check passes (code 600024), the
// number pre-fetch succeeds, and getLoginToken answers code 600000 with the token
// "local-phone:" + number, which the app's backend stand-in turns back into the number. When it
// is not set, every call fails with code 600007 (no number on this device), so the app falls back
// to phone-code login. Answers are posted to the listeners on the main thread. No auth page is
// shown: the token is answered at once.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class UMVerifyHelper {
    private static final String TAG = "UMVerifyHelper";
    private static final String PHONE_PROPERTY = "umverify.phone";
    private static final String TOKEN_PREFIX = "local-phone:";
    private static final String VENDOR = "local";
    private static final String CODE_TOKEN_OK = "600000";
    private static final String CODE_ENV_OK = "600024";
    private static final String CODE_NO_NUMBER = "600007";

    private static UMVerifyHelper instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile UMTokenResultListener authListener;
    private volatile UMPreLoginResultListener preLoginListener;
    private UMAuthUIControlClickListener uiClickListener;
    private UMAuthUIConfig authUIConfig;
    private String authSdkInfo;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one helper of the process; the listener becomes its result listener. */
    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) {
            instance = new UMVerifyHelper(context);
        }
        instance.authListener = listener;
        return instance;
    }

    /** Keeps the app's secret. */
    public void setAuthSDKInfo(String info) {
        authSdkInfo = info;
        Log.i(TAG, "auth info set (" + (info == null ? 0 : info.length()) + " chars)");
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        authUIConfig = config;
    }

    /** Checks whether one-tap login can work here; the result goes to the result listener. */
    public void checkEnvAvailable(int type) {
        String phone = localPhone();
        if (phone == null) {
            postFailure(result(CODE_NO_NUMBER, "no phone number on this device", null));
        } else {
            postSuccess(result(CODE_ENV_OK, "one-tap login available", null));
        }
    }

    /** Fetches this device's number ahead of the login page; the result goes to listener. */
    public void accelerateLoginPage(int timeoutMs, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        final boolean found = localPhone() != null;
        final String error = found ? null : result(CODE_NO_NUMBER, "no phone number on this device", null);
        mainHandler.post(() -> {
            UMPreLoginResultListener current = preLoginListener;
            if (current == null) {
                return;
            }
            if (found) {
                current.onTokenSuccess(VENDOR);
            } else {
                current.onTokenFailed(VENDOR, error);
            }
        });
    }

    /** Drops the pre-fetch listener; a result not yet told to it is not told. */
    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /** Gets a login token for this device's number; the result goes to the result listener. */
    public void getLoginToken(Context context, int timeoutMs) {
        String phone = localPhone();
        if (phone == null) {
            postFailure(result(CODE_NO_NUMBER, "no phone number on this device", null));
        } else {
            Log.i(TAG, "login token for the number in " + PHONE_PROPERTY + (authUIConfig == null ? "" : ", page " + authUIConfig));
            postSuccess(result(CODE_TOKEN_OK, "token issued", TOKEN_PREFIX + phone));
        }
    }

    /** Closes the auth page; the stand-in shows none, so there is nothing to close. */
    public void quitLoginPage() {
        Log.i(TAG, "quitLoginPage");
    }

    /** Closes the privacy page of the auth page; the stand-in shows none. */
    public void quitPrivacyPage() {
        Log.i(TAG, "quitPrivacyPage");
    }

    /** Removes custom views added to the auth page; none can be added to the stand-in's. */
    public void removeAuthRegisterViewConfig() {
        Log.i(TAG, "removeAuthRegisterViewConfig");
    }

    /** Removes custom layouts added to the auth page; none can be added to the stand-in's. */
    public void removeAuthRegisterXmlConfig() {
        Log.i(TAG, "removeAuthRegisterXmlConfig");
    }

    private static String localPhone() {
        String phone = System.getProperty(PHONE_PROPERTY);
        if (phone == null) {
            return null;
        }
        phone = phone.trim();
        return TextUtils.isEmpty(phone) ? null : phone;
    }

    /** Tells the result listener set at the time of the call. */
    private void postSuccess(final String json) {
        final UMTokenResultListener listener = authListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onTokenSuccess(json));
        }
    }

    /** Tells the result listener set at the time of the call. */
    private void postFailure(final String json) {
        final UMTokenResultListener listener = authListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onTokenFailed(json));
        }
    }

    private static String result(String code, String msg, String token) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            object.put("vendorName", VENDOR);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }
}
