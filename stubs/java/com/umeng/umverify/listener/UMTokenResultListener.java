// Stand-in for the Umeng number-verification SDK's result listener
// (com.umeng.umverify.listener.UMTokenResultListener). Each call carries a JSON result that
// UMTokenRet.fromJson reads; calls arrive on the main thread.
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
