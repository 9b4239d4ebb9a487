/*
 * Adds common headers to each outgoing OkHttp request. The locale country is read once at
 * construction and mapped to zh_CN for CN or en_US otherwise. When login info is present, the
 * request gets a token and an HMAC-SHA256 signature of the URL path, each falling back to values
 * in shared preferences. It also gets the Auth value that CommonParamsInterceptor saved; without
 * login info, token and sign are sent empty.
 */
package com.selrivia.frame10.frame;

import android.util.Log;

import com.selrivia.datalibrary.LoginVo;
import com.selrivia.frame10.constants.SpConfig;
import com.yiyatech.utils.EmptyUtil;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;

import java.io.IOException;
import java.net.URI;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头拦截器。
 * header拦截   对header填写 i18n 等校验的   登陆以后 token sign Auth
 */
public class CommonHeadersInterceptor implements Interceptor {
    private String i18;
    private boolean flag = false;

    public CommonHeadersInterceptor() {
      // Captured once, so a locale change after the interceptor is built is not picked up.
      i18 = SmartLinkApplication.getFrameApplicationContext().getResources().getConfiguration().locale.getCountry();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LoginVo loginInfo = SmartLinkApplication.getFrameApplication().getLoginInfo();
        String token = SharedPrefrenceUtils.getString(SmartLinkApplication.getFrameApplicationContext(), SpConfig.TOKEN);
        String secret = SharedPrefrenceUtils.getString(SmartLinkApplication.getFrameApplicationContext(), SpConfig.SECRET);
        URI uri = request.url().uri();
        String sign = null;
        // The signing key is the login secret, or the stored secret when the login one is empty;
        // if HMAC-SHA256 is unavailable, sign stays null.
        if (!EmptyUtil.isEmpty(loginInfo)) {
            try {
                sign = EncryptUtils.hmacSha256(uri.getPath(), EmptyUtil.isEmpty(loginInfo.secret) ? secret : loginInfo.secret);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            Log.i("MotionScene", "intercept:+uri " + uri);
            request = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .addHeader("i18n", i18.equals("CN") ? "zh_CN" : "en_US")
                    .addHeader("lang", i18.equals("CN") ? "zh_CN" : "en_US")
                    .addHeader("project", "IOT")
                    .addHeader("token", EmptyUtil.isEmpty(loginInfo.token) ? token : loginInfo.token)
                    .addHeader("Auth", getAuth())
                    .addHeader("sign", sign)
                    .build();
        } else {
            // Without login info no Auth header is added, and token and sign are empty strings.
            request = request.newBuilder().header("Content-Type", "application/json")
                    .addHeader("i18n", i18.equals("CN") ? "zh_CN" : "en_US")
                    .addHeader("lang", i18.equals("CN") ? "zh_CN" : "en_US")
                    .addHeader("project", "IOT")
                    .addHeader("token", "")
                    .addHeader("sign", "")
                    .build();
        }

        return chain.proceed(request);
    }

    private String getAuth() {
        String auth = SharedPrefrenceUtils.getString(SmartLinkApplication.getFrameApplicationContext(), "Auth");
        // Logs only whether Auth is present, never its value.
        Log.d("厚礼蟹", EmptyUtil.isEmpty(auth) ? "Auth empty" : "Auth present");
        return auth;
    }
}
