// Stand-in for the EasyHttp library (com.hjq.http): holds the OkHttp call of one request so that it
// can be sent and cancelled. HttpRequest.createCall() makes one.
package com.hjq.http.model;

import okhttp3.Call;
import okhttp3.Callback;

public final class CallProxy {

    /** Something that makes a fresh call for a request. */
    public interface Factory {
        CallProxy create();
    }

    private final Call call;

    public CallProxy(Call call) {
        this.call = call;
    }

    public void enqueue(Callback callback) {
        call.enqueue(callback);
    }

    public void cancel() {
        call.cancel();
    }
}
