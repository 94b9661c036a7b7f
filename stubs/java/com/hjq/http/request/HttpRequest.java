// Stand-in for the EasyHttp library (com.hjq.http): the common part of every request: which API and
// host, tag, delay, building the OkHttp call (fields -> params, interceptor, headers), sending it and
// cancelling it. Subclasses say how the method and parameters go into the OkHttp request.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.annotations.SerializedName;
import com.hjq.http.EasyConfig;
import com.hjq.http.callback.NormalCallback;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestBodyStrategy;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.config.IRequestInterceptor;
import com.hjq.http.config.IRequestType;
import com.hjq.http.lifecycle.HttpLifecycleManager;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.CallProxy;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.model.HttpParams;
import com.hjq.http.model.RequestBodyType;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final String TAG = "EasyHttp";

    /** Requests between send and the end of their OkHttp callback, for cancelling. */
    private static final Set<HttpRequest<?>> RUNNING = new LinkedHashSet<>();

    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;
    private Object tag;
    private long delayMillis;

    private CallProxy callProxy;
    private boolean canceled;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        this.requestApi = api;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** Waits this long (on the main thread) before the call is built and sent. */
    @SuppressWarnings("unchecked")
    public T delay(long delayMillis) {
        this.delayMillis = delayMillis;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return requestApi;
    }

    /** The API object itself when it names a host, else the configured server. */
    public IRequestHost getRequestHost() {
        if (requestApi instanceof IRequestHost) {
            return (IRequestHost) requestApi;
        }
        return EasyConfig.getInstance().getServer();
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public Object getTag() {
        return tag;
    }

    @NonNull
    public abstract HttpMethod getRequestMethod();

    /**
     * Sends the request; the handler turns the response into the listener's T and the listener is
     * called on the main thread, unless the request was cancelled or its lifecycle destroyed.
     */
    public void request(OnHttpListener<?> listener) {
        send(new NormalCallback(this, listener));
    }

    /**
     * Builds a fresh OkHttp call: reads the API object's fields into parameters, lets the
     * interceptor change parameters and headers, then builds the request for host + api path.
     */
    public CallProxy createCall() {
        EasyConfig config = EasyConfig.getInstance();
        HttpParams params = new HttpParams();
        readFields(requestApi, params);
        HttpHeaders headers = new HttpHeaders();
        IRequestInterceptor interceptor = config.getInterceptor();
        if (interceptor != null) {
            interceptor.interceptArguments(this, params, headers);
        }
        String url = getRequestHost().getHost() + requestApi.getApi();
        Request.Builder builder = createRequest(url, params);
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        Request request = builder.build();
        if (config.isLogEnabled()) {
            Log.i(TAG, getRequestMethod() + " " + request.url() + " headers=" + headers + " params=" + params);
        }
        return new CallProxy(config.getClient().newCall(request));
    }

    /** The OkHttp request for url with the method and the parameters put in (headers come after). */
    @NonNull
    protected abstract Request.Builder createRequest(@NonNull String url, @NonNull HttpParams params);

    /** url with the parameters as query (File values are left out). */
    protected static HttpUrl createQueryUrl(String url, HttpParams params) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String key : params.getKeys()) {
            if (!(params.get(key) instanceof File)) {
                builder.addQueryParameter(key, params.getText(key));
            }
        }
        return builder.build();
    }

    /** The parameters as a body of the kind the API object asks for (IRequestType), JSON if none. */
    protected RequestBody createBody(HttpParams params) {
        IRequestBodyStrategy strategy = requestApi instanceof IRequestType
                ? ((IRequestType) requestApi).getBodyType() : RequestBodyType.JSON;
        return strategy.createRequestBody(params);
    }

    /**
     * Builds the call (after the delay) and enqueues it; callback hears the outcome on an OkHttp
     * thread. A request cancelled meanwhile is dropped without any callback.
     */
    protected final void send(Callback callback) {
        HttpLifecycleManager.register(lifecycleOwner);
        synchronized (RUNNING) {
            RUNNING.add(this);
        }
        Runnable start = () -> {
            if (isCanceled()) {
                finish();
                return;
            }
            CallProxy call;
            try {
                call = createCall();
            } catch (Throwable t) {
                finish();
                callback.onFailure(null, t instanceof IOException ? (IOException) t : new IOException(t.getMessage(), t));
                return;
            }
            synchronized (this) {
                callProxy = call;
                if (canceled) {
                    call.cancel();
                }
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call c, @NonNull IOException e) {
                    try {
                        callback.onFailure(c, e);
                    } finally {
                        finish();
                    }
                }

                @Override
                public void onResponse(@NonNull Call c, @NonNull Response response) throws IOException {
                    try {
                        callback.onResponse(c, response);
                    } finally {
                        finish();
                    }
                }
            });
        };
        if (delayMillis > 0) {
            new Handler(Looper.getMainLooper()).postDelayed(start, delayMillis);
        } else {
            start.run();
        }
    }

    /** Runs r on the main thread, unless by then the request is cancelled or its lifecycle is gone. */
    public void dispatch(Runnable r) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isCanceled() && HttpLifecycleManager.isLifecycleActive(lifecycleOwner)) {
                r.run();
            }
        });
    }

    public synchronized void cancel() {
        canceled = true;
        if (callProxy != null) {
            callProxy.cancel();
        }
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    /** Cancels every unfinished request that which accepts. */
    public static void cancelRequests(Predicate<HttpRequest<?>> which) {
        List<HttpRequest<?>> matches = new ArrayList<>();
        synchronized (RUNNING) {
            for (HttpRequest<?> request : RUNNING) {
                if (which.test(request)) {
                    matches.add(request);
                }
            }
        }
        for (HttpRequest<?> request : matches) {
            request.cancel();
        }
    }

    private void finish() {
        synchronized (RUNNING) {
            RUNNING.remove(this);
        }
    }

    /**
     * Every non-static, non-transient field of api and its superclasses, under its @SerializedName
     * if it has one; null values are left out.
     */
    private static void readFields(Object api, HttpParams params) {
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                SerializedName serializedName = field.getAnnotation(SerializedName.class);
                String name = serializedName != null ? serializedName.value() : field.getName();
                if (params.get(name) != null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    params.put(name, field.get(api));
                } catch (IllegalAccessException | RuntimeException e) {
                    Log.w(TAG, "cannot read field " + c.getName() + "." + field.getName(), e);
                }
            }
        }
    }
}
