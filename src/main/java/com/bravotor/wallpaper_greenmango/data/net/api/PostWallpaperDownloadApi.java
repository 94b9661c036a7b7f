/*
 * Wraps one fire-and-forget POST to /app/wallpaper/download. The constructor fills the two request
 * fields. The static helper builds the request, sends it through EasyHttp and writes either
 * outcome to the debug log, returning nothing to the caller.
 */
package com.bravotor.wallpaper_greenmango.data.net.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

/**
 * Reports one download of a wallpaper by the caller. type: 0 live, 1 static (image). The answer
 * (the wallpaper's download count) is only logged.
 */
public class PostWallpaperDownloadApi implements IRequestApi {

    @SerializedName("id")
    private Long id;

    /**
     * Primitive, so the field is always present in the request; 0 and 1 are the two meanings the
     * class comment gives.
     */
    @SerializedName("type")
    private int type;

    public PostWallpaperDownloadApi(Long id, int type) {
        this.id = id;
        this.type = type;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/download";
    }

    /**
     * Returns at once, since the request runs asynchronously under the application-wide lifecycle,
     * so closing a screen does not cancel it.
     */
    public static void fetchWallpaperDownload(Long id, int type) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new PostWallpaperDownloadApi(id, type))
                .request(new OnHttpListener<BaseRespVO<Integer>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Integer> result) {
                        // Any code, 200 or not, is only logged here and never treated as a
                        // failure.
                        Log.d("PostWallpaperDownloadApi", "wallpaperDownload: code=" + result.getCode()
                                + " msg=" + result.getMsg() + " downloads=" + result.getData());
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        Log.d("PostWallpaperDownloadApi", "wallpaperDownload 接口请求失败：" + throwable.getMessage());
                    }
                });
    }
}
