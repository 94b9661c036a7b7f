// Stand-in for the EasyHttp library (com.hjq.http): receives the result of a request on the main
// thread. T is read from the implementing class to tell the handler what to parse.
package com.hjq.http.listener;

import androidx.annotation.NonNull;

import okhttp3.Call;

public interface OnHttpListener<T> {

    void onHttpSuccess(@NonNull T result);

    /** Called first on success; cache is always false here (no response cache). */
    default void onHttpSuccess(@NonNull T result, boolean cache) {
        onHttpSuccess(result);
    }

    void onHttpFail(@NonNull Throwable throwable);

    /** Told that the request's call starts; nothing by default. */
    default void onHttpStart(Call call) {
    }

    /** Told that the request's call has ended (after its success or failure); nothing by default. */
    default void onHttpEnd(Call call) {
    }
}
