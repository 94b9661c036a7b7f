// Stand-in for the EasyHttp library (com.hjq.http): where requests start (get/post/download bound to a
// lifecycle owner) and where they are cancelled (by tag, or all of one owner's).
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.GetRequest;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {
    }

    public static GetRequest get(LifecycleOwner lifecycleOwner) {
        return new GetRequest(lifecycleOwner);
    }

    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }

    /** Cancels every unfinished request whose tag equals tag; they call back nothing. */
    public static void cancelByTag(Object tag) {
        if (tag == null) {
            return;
        }
        HttpRequest.cancelRequests(request -> tag.equals(request.getTag()));
    }

    /** Cancels every unfinished request bound to lifecycleOwner; they call back nothing. */
    public static void cancel(LifecycleOwner lifecycleOwner) {
        HttpRequest.cancelRequests(request -> request.getLifecycleOwner() == lifecycleOwner);
    }
}
