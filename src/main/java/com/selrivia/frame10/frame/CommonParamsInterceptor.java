/*
 * Adds project=IOT to requests before they are sent, choosing where by method and body type. GET
 * requests get it as a query parameter, POST form bodies as a form field, POST JSON bodies as a
 * JSON property, and other POST bodies in the query. A POST MultipartBody and any other method
 * pass through unchanged. After the response arrives, a call to the login path has its Auth header
 * stored in shared preferences, where CommonHeadersInterceptor reads it for later requests.
 */
package com.selrivia.frame10.frame;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * 参数拦截器。  参数和body 对参数进行设置   处理参数缺失的
 */
public class CommonParamsInterceptor implements Interceptor {
    public CommonParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Stays null when no rewrite applies, and the original request is then sent as is.
        Request request = null;
        if (chain.request().method().equalsIgnoreCase("GET")) {
            request = addUrl(chain.request());
        }
        if (chain.request().method().equalsIgnoreCase("POST")) {
            RequestBody body = chain.request().body();
            // A FormBody instance or any body typed x-www-form-urlencoded takes the form path.
            if (body instanceof FormBody
                    || (body.contentType() != null && body.contentType().toString().contains("x-www-form-urlencoded"))) {
                request = addFormPrams(chain.request());
            } else if (body.contentType() != null && body.contentType().toString().contains("application/json")) {
                request = addJsonStr(chain.request());
            } else if (body.contentType() != null && body.contentType().toString().contains("multipart/form-data")) {
                // A real MultipartBody is left untouched, since request stays null.
                if (!(body instanceof MultipartBody)) {
                    //上传图片 body的数据不存在。。
                    request = addUrl(chain.request());
                }
            } else {
                // An unknown or missing content type keeps its body; project goes into the query.
                request = addUrl(chain.request());
            }
        }
        Response response = chain.proceed(request == null ? chain.request() : request);
        //将登录返回的Auth保存下来
        if (chain.request().url().toString().contains("app/login/pub/login")) {
            saveAuth(response.header("Auth"));
        }
        return response;
    }

    private void saveAuth(String auth) {
        SharedPrefrenceUtils.saveString(SmartLinkApplication.getFrameApplicationContext(), "Auth", auth);
    }


    private Request addJsonStr(Request request) {
        Buffer buffer = new Buffer();
        try {
            // A write failure is only printed, and parsing goes on with whatever the buffer holds.
            request.body().writeTo(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String json = buffer.readUtf8();
        // A JsonObject keeps each number as it was written, so {"id":5} is sent on as
        // {"id":5,"project":"IOT"}; an empty body becomes {"project":"IOT"}.
        JsonObject map = new Gson().fromJson(json,JsonObject.class);
        if (map == null) {
            map = new JsonObject();
        }
        // addProperty replaces any project value already in the body.
        map.addProperty("project", "IOT");
        String jsonNew = new Gson().toJson(map);
        // The new body is always typed application/json with UTF-8, whatever the original
        // declared.
        request = request.newBuilder()
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),jsonNew))
                .build();

        return request;
    }

    private Request addUrl(Request original) {
        HttpUrl modifiedUrl = original.url().newBuilder()
                .scheme(original.url().scheme())
                .host(original.url().host())
                .addQueryParameter("project", "IOT")
                .build();
        return original.newBuilder()
                .method(original.method(), original.body())
                .url(modifiedUrl)
                .build();
    }

    private Request addFormPrams(Request original) {
        FormBody.Builder builder = new FormBody.Builder();
        // Only a FormBody's pairs are copied; a urlencoded body of another class is replaced by
        // one holding project=IOT alone.
        if (original.body() instanceof FormBody) {
            // 保留原有的表单参数
            FormBody oldFormBody = (FormBody) original.body();
            for (int i = 0; i < oldFormBody.size(); i++) {
                builder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
            }
        }
        FormBody formBody = builder.addEncoded("project", "IOT").build();
        return original.newBuilder()
                .post(formBody)
                .build();
    }
}
