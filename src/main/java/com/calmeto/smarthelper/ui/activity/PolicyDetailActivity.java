/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the EXTRA_POLICY
 * boolean extra, with the policy as the default. The policy is loaded as an HTML page straight
 * into the WebView. The agreement is fetched as plain text over HTTP while a progress dialog
 * shows, then turned into HTML and loaded as data. Both documents come from one server path that
 * getPolicyUrl builds from the document kind, the app language and a file suffix.
 */
package com.calmeto.smarthelper.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseMvpActivity;
import com.calmeto.smarthelper.utils.LanguageUtils;
import com.calmeto.wifi.util.L;
import com.calmeto.wifi.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class PolicyDetailActivity extends BaseMvpActivity<PolicyDetailViewModel> implements View.OnClickListener {

    /**
     * Boolean extra: true or absent selects the policy, false the agreement.
     */
    public static final String EXTRA_POLICY = "eb_policy_extra";
    public static final String ACTIVITY = "activity";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.title_text)
    TextView titleTv;

    @BindView(R.id.title_finish)
    ImageView backIv;

    /**
     * Counts retries of the agreement download, so they stop after three.
     */
    private int policyReqCount = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_policy_detail_layout;
    }

    @Override
    public void setUpView() {

    }

    @Override
    public void setUpData() {
        Intent intent = getIntent();
        backIv.setVisibility(View.VISIBLE);

        // Stays true when there is no intent, so the policy is shown by default.
        boolean isPolicy = true;
        if (intent != null) {
            isPolicy = intent.getBooleanExtra(EXTRA_POLICY, true);
        }
        titleTv.setText(isPolicy ? R.string.info_policy_text : R.string.info_agreement_text);
        initWebViewSetting(isPolicy);
        queryPolicyText(this, isPolicy);
    }

    @Override
    public PolicyDetailViewModel setModel() {
        return null;
    }

    @Override
    public void onDataBack(int flag, Object... result) {

    }

    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.title_finish})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.title_finish:
                finish();
                break;
        }
    }

    private void initWebViewSetting(boolean isPolicy) {
        webView.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = webView.getSettings();
        settings.setTextSize(WebSettings.TextSize.SMALLEST);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);                //支持缩放
        settings.setBuiltInZoomControls(false);       //设置是否出现缩放工具
        settings.setDisplayZoomControls(true);        //设置是否展示 webview 的缩放工具
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowUniversalAccessFromFileURLs(true);  //是否允许通过 file url 加载的 Javascript 读取其他的本地文件
        settings.setDefaultTextEncodingName("utf-8");      // 设定编码格式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The agreement text is drawn at double the policy's zoom.
        if (isPolicy) {
            settings.setTextZoom(100);
        } else {
            settings.setTextZoom(200);
        }
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images that would come from the network are not loaded.
        settings.setBlockNetworkImage(true);
    }

    private void queryPolicyText(final Context context, final boolean isPolicyOrAgreement) {

        if (isPolicyOrAgreement) {
            String url = getPolicyUrl(context, isPolicyOrAgreement,"html");
            if (null == url) {
                return;
            }
            webView.loadUrl(url);
            // Set after loadUrl, so it takes effect for links clicked in the loaded page: each
            // link loads in this WebView, and returning true keeps the system from handling it
            // elsewhere.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    //设置在WebView内部加载
                    view.loadUrl(url);
                    return true;
                }
            });
        } else {
            String url = getPolicyUrl(context, isPolicyOrAgreement,"txt");
            if (null == url) {
                return;
            }
            L.d(url);
            // The request is tagged with this activity, and the base class dialog is shown in
            // onBefore and dismissed in onAfter around each attempt.
            OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
                @Override
                public void onBefore(Request request, int id) {
                    super.onBefore(request, id);
                    Utils.showDialog(baseDialog);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    // Retries pass a null context, so getPolicyUrl falls back to English. The
                    // count is checked at 0, 1 and 2, giving at most three retries, four requests
                    // in all.
                    if (policyReqCount < 3) {
                        queryPolicyText(null, isPolicyOrAgreement);
                        policyReqCount++;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    if (!TextUtils.isEmpty(response)) {
                        loadUrl(response);
                    }
                }

                @Override
                public void onAfter(int id) {
                    super.onAfter(id);
                    Utils.dismissDialog(baseDialog);
                }
            });
        }
    }

    /**
     * Converts line breaks to <br> so plain text keeps its lines as HTML: "a\nb" becomes "a<br>b".
     * The result is loaded as UTF-8 HTML data with no base URL.
     */
    private void loadUrl(String content) {
        if (!TextUtils.isEmpty(content)) {
            if (content.contains("\n")) {
                content = content.replaceAll("\n", "<br>");
            }
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8",null);
        } else {
            L.i("policy is empty");
        }
    }

    /**
     * Joins the base path, a file prefix for the document kind, a language code and the suffix, so
     * a policy with suffix html ends in SmartClient_ess_Privacy_Policy_ followed by the language
     * and .html. A null context picks LanguageUtils.LANGUAGE_EN in place of the device language.
     */
    public static String getPolicyUrl(Context context, boolean isPolicy,String fileFix) {
        String file = isPolicy ? "SmartClient_ess_Privacy_Policy_" : "SmartClient_ess_Privacy_Policy_Agreement_";
        return String.format("https://policy.example/bin/PrivacyPolicy/SmartClientEss/%s%s."+fileFix, file,
                null == context ? LanguageUtils.LANGUAGE_EN : LanguageUtils.getLanguage(context, true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
