// Stub: replacement of zhy okhttputils (not served): one built request, run with execute().
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {

    private final Request request;
    private final int id;
    private Call call;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public Call getCall() {
        if (call == null) {
            call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        }
        return call;
    }

    /**
     * onBefore runs at once on the calling thread; the request itself runs asynchronously.
     */
    public void execute(Callback callback) {
        if (callback != null) {
            callback.onBefore(request, id);
        }
        OkHttpUtils.getInstance().execute(this, callback);
    }
}
