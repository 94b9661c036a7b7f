// Stand-in for the EasyHttp library (com.hjq.http): the OkHttp callback of request(listener). It has
// the configured handler turn the response into the listener's type (read from the listener class's
// OnHttpListener<T>) and calls the listener on the main thread.
package com.hjq.http.callback;

import androidx.annotation.NonNull;

import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class NormalCallback implements Callback {

    private final HttpRequest<?> httpRequest;
    @SuppressWarnings("rawtypes")
    private final OnHttpListener listener;
    private final Type resultType;
    /** The call of the last response or failure; null before one arrived. */
    private volatile Call call;

    public NormalCallback(HttpRequest<?> httpRequest, OnHttpListener<?> listener) {
        this.httpRequest = httpRequest;
        this.listener = listener;
        this.resultType = findResultType(listener.getClass());
    }

    /** The T of the listener's OnHttpListener<T>, or Object.class when it can't be told. */
    public Type getResultType() {
        return resultType;
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        this.call = call;
        IRequestHandler handler = EasyConfig.getInstance().getHandler();
        Object result;
        try {
            result = handler.requestSuccess(httpRequest, response, resultType);
        } catch (Throwable t) {
            fail(handler.requestFail(httpRequest, t));
            return;
        } finally {
            response.close();
        }
        httpRequest.dispatch(() -> succeed(result));
    }

    @Override
    public void onFailure(Call call, @NonNull IOException e) {
        this.call = call;
        if (httpRequest.isCanceled()) {
            return;
        }
        fail(EasyConfig.getInstance().getHandler().requestFail(httpRequest, e));
    }

    /*
     * The listener notices one by one, for code that posts them itself (the app's optimised
     * callbacks in app.callback): each delivers its notice on the thread it is called on.
     */

    /** Delivers the success notice with result, as a response does. */
    public static void c(NormalCallback callback, Object result) {
        callback.succeed(result);
    }

    /** Delivers the end notice. */
    public static void d(NormalCallback callback) {
        callback.listener.onHttpEnd(callback.call);
    }

    /** Delivers the start notice. */
    public static void e(NormalCallback callback) {
        callback.listener.onHttpStart(callback.call);
    }

    /** Delivers the failure notice with the error (a Throwable), as a failure does. */
    public static void f(NormalCallback callback, Object error) {
        callback.listener.onHttpFail((Throwable) error);
    }

    /** Delivers the success notice for a result that came from a cache (cache = true). */
    @SuppressWarnings("unchecked")
    public static void h(NormalCallback callback, Object result) {
        callback.listener.onHttpSuccess(result, true);
    }

    @SuppressWarnings("unchecked")
    private void succeed(Object result) {
        listener.onHttpSuccess(result, false);
    }

    private void fail(Throwable throwable) {
        httpRequest.dispatch(() -> listener.onHttpFail(throwable));
    }

    private static Type findResultType(Class<?> listenerClass) {
        Type found = find(listenerClass, Collections.emptyMap());
        if (found instanceof Class || found instanceof ParameterizedType) {
            return found;
        }
        return Object.class;
    }

    /**
     * Walks type's interfaces and superclasses up to OnHttpListener, carrying what each type
     * variable stands for, so a T bound further down the hierarchy is still found.
     */
    private static Type find(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> raw;
        Map<TypeVariable<?>, Type> here;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            raw = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = raw.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            here = new HashMap<>();
            for (int i = 0; i < variables.length; i++) {
                Type argument = arguments[i];
                if (argument instanceof TypeVariable && bindings.containsKey(argument)) {
                    argument = bindings.get(argument);
                }
                here.put(variables[i], argument);
            }
            if (raw == OnHttpListener.class) {
                return here.get(variables[0]);
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
            here = Collections.emptyMap();
            if (raw == OnHttpListener.class) {
                return Object.class;
            }
        } else {
            return null;
        }
        for (Type itf : raw.getGenericInterfaces()) {
            Type found = find(itf, here);
            if (found != null) {
                return found;
            }
        }
        Type superclass = raw.getGenericSuperclass();
        return superclass != null ? find(superclass, here) : null;
    }
}
