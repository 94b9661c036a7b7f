// Stand-in for the EasyHttp library (com.hjq.http): downloads a URL into a file, reporting progress
// in percent and the end on the main thread. A failed or cancelled download leaves no file behind.
package com.hjq.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.config.impl.EasyDownloadApi;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadRequest extends HttpRequest<DownloadRequest> {

    private HttpMethod method = HttpMethod.GET;
    private File file;
    private OnDownloadListener listener;

    public DownloadRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public DownloadRequest method(HttpMethod method) {
        this.method = method;
        return this;
    }

    /** Where the download is written; missing parent folders are made. */
    public DownloadRequest file(File file) {
        this.file = file;
        return this;
    }

    /** The absolute URL to fetch. */
    public DownloadRequest url(String url) {
        return api(new EasyDownloadApi(url));
    }

    public DownloadRequest listener(OnDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public HttpMethod getRequestMethod() {
        return method;
    }

    @NonNull
    @Override
    protected Request.Builder createRequest(@NonNull String url, @NonNull HttpParams params) {
        if (method == HttpMethod.POST) {
            return new Request.Builder().url(url).post(createBody(params));
        }
        return new Request.Builder().url(createQueryUrl(url, params)).get();
    }

    public void start() {
        send(new Callback() {
            @Override
            public void onFailure(Call call, @NonNull IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code() + " " + r.message());
                    }
                    write(r.body());
                } catch (IOException | RuntimeException e) {
                    failed(e);
                    return;
                }
                dispatch(() -> listener.onDownloadSuccess(file));
            }
        });
    }

    private void write(ResponseBody body) throws IOException {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        dispatch(() -> listener.onDownloadProgressChange(file, progress));
                    }
                }
            }
        }
    }

    private void failed(Throwable throwable) {
        if (file != null) {
            file.delete();
        }
        if (!isCanceled()) {
            dispatch(() -> listener.onDownloadFail(file, throwable));
        }
    }
}
