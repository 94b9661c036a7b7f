package com.bravotor.wallpaper_greenmango.http;

import androidx.annotation.NonNull;

import com.bravotor.wallpaper_greenmango.data.net.api.BaseRespVO;
import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyHttp;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A report (e.g. infringement) about a wallpaper, filled through the setters and sent as a JSON
 * body.
 */
@NoArgsConstructor
@Data
public class PostReportApi implements IRequestApi {

    /** Contact of the reporter: phone, WeChat or QQ. */
    @SerializedName("mobile")
    private String mobile;
    /** URLs of the uploaded images joined by commas, or "". */
    @SerializedName("imageUrl")
    private String imageUrl;
    @SerializedName("reportContent")
    private String reportContent;
    /** Id of the reported wallpaper. */
    @SerializedName("sourceId")
    private String sourceId;
    @SerializedName("reportType")
    private Integer reportType;
    /** 0 live wallpaper, 1 static (image) wallpaper. */
    @SerializedName("resourceType")
    private Integer resourceType;

    @NonNull
    @Override
    public String getApi() {
        return "/app/wallpaper/report";
    }

    /**
     * Transport errors and codes other than 200 go to onFailure.
     */
    public static void postReport(PostReportApi api, PostReportCallback callback) {
        EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(api)
                .request(new OnHttpListener<BaseRespVO<Long>>() {
                    @Override
                    public void onHttpSuccess(@NonNull BaseRespVO<Long> result) {
                        if (Objects.equals(result.getCode(), 200)) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure("请求错误: " + result.getMsg());
                        }
                    }

                    @Override
                    public void onHttpFail(@NonNull Throwable throwable) {
                        callback.onFailure("请求失败: " + throwable.getMessage());
                    }
                });
    }

    public interface PostReportCallback {
        void onSuccess();

        void onFailure(String errorMessage);
    }
}
