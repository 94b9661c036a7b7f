// Stand-in for the Umeng number-verification SDK's auth-page control listener
// (com.umeng.umverify.listener.UMAuthUIControlClickListener); the type of
// UMVerifyHelper.setUIClickListener. The stand-in shows no auth page, so it is never called.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String json);
}
