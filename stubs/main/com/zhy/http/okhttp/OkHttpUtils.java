// Stub: small working replacement of zhy okhttputils (not served), handing requests on to OkHttp 3.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * One shared OkHttpClient. Requests run on OkHttp's threads; every callback but onBefore (called
 * by the caller's thread before the request) is delivered on the main thread, and onAfter follows
 * onResponse or onError. A response that is not 2xx, or a parse failure, is an error.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtils(OkHttpClient okHttpClient) {
        // Unlike the library, which also offers initClient to install a caller's own OkHttpClient,
        // this stub calls the constructor only with null, so every request goes through a default
        // OkHttpClient.
        mOkHttpClient = okHttpClient == null ? new OkHttpClient() : okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils(null);
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public void execute(final RequestCall requestCall, final Callback callback) {
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    if (!finalCallback.validateReponse(response, id)) {
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : "
                                + response.code()), finalCallback, id);
                        return;
                    }
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccessResultCallback(result, finalCallback, id);
                } catch (Exception e) {
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailResultCallback(final Call call, final Exception e, final Callback callback, final int id) {
        mMainHandler.post(() -> {
            callback.onError(call, e, id);
            callback.onAfter(id);
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccessResultCallback(final Object result, final Callback callback, final int id) {
        mMainHandler.post(() -> {
            callback.onResponse(result, id);
            callback.onAfter(id);
        });
    }
}
