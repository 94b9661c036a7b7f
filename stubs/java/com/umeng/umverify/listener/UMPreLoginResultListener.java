// Stand-in for the Umeng number-verification SDK's number pre-fetch listener
// (com.umeng.umverify.listener.UMPreLoginResultListener); calls arrive on the main thread.
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {

    /** The number was fetched; vendor names the source. */
    void onTokenSuccess(String vendor);

    /** No number could be fetched; error is a JSON result. */
    void onTokenFailed(String vendor, String error);
}
