/*
 * Launch screen that lets the user into MainActivity only after consent, stored as the
 * USER_AGREE_STATE boolean in shared preferences. When consent is already stored,
 * BaseApplication.initBugly runs and MainActivity opens after 400 ms; otherwise a first consent
 * dialog appears. Declining it shows a second dialog, and declining that one stores false and ends
 * the process. Accepting in either dialog stores true, runs initBugly and moves on, and links in
 * both open the agreement or the policy.
 */
package com.calmeto.smarthelper.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseApplication;
import com.calmeto.smarthelper.utils.LanguageUtils;
import com.yiyatech.utils.newAdd.SharedPrefrenceUtils;
import com.calmeto.smarthelper.view.AgreementAndPolicyDialog;
import com.calmeto.smarthelper.view.AgreementAndPolicyDialogFirst;
import com.calmeto.wifi.util.Utils;
import com.gyf.immersionbar.ImmersionBar;

public class SplashActivity extends Activity {

    public static final String USER_AGREE_STATE = "UserAgreeState";

    private Context mContext = null;
    private AgreementAndPolicyDialogFirst agreementAndPolicyDialogFirst = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
        mContext = this;
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(true)
                .init();
        if (!SharedPrefrenceUtils.getBoolean(this, USER_AGREE_STATE)) {
            requestUserAgree();
        } else {
            BaseApplication.initBugly();
            // Waits 400 ms before moving on.
            new Handler().postDelayed(() -> jumpActivityFinish(MainActivity.class), 400);
        }
    }

    protected void jumpActivity(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
    }

    /**
     * finish drops this screen from the back stack, so pressing back in the target does not return
     * here.
     */
    protected void jumpActivityFinish(Class<?> targetActivity) {
        Intent intent = new Intent(this, targetActivity);
        startActivity(intent);
        finish();
    }

    private void requestUserAgree() {
        agreementAndPolicyDialogFirst = new AgreementAndPolicyDialogFirst(mContext, new AgreementAndPolicyDialogFirst.PolicyOnClickListener() {
            @Override
            public void positiveClickListener() {
                // Consent is saved before moving on, so the next launch skips the dialogs.
                SharedPrefrenceUtils.saveBoolean(mContext, USER_AGREE_STATE, true);
                BaseApplication.initBugly();
                jumpActivityFinish(MainActivity.class);
            }

            @Override
            public void negativeClickListener() {
                // The first dialog is closed before the second opens, so only one is on screen.
                agreementAndPolicyDialogFirst.dismiss();
                requestAgreeAgain();
            }

            @Override
            public void agreementClickListener() {
                showAgreement(false);
            }

            @Override
            public void policyClickListener() {
                // Where the language string contains "zh_", a fixed policy page opens in an
                // external viewer; for any other language the policy opens in
                // PolicyDetailActivity.
                if (LanguageUtils.getLanguage(SplashActivity.this, true).contains("zh_")) {
                    showPolicy();
                } else {
                    showAgreement(true);
                }
            }
        });
        Utils.showDialog(agreementAndPolicyDialogFirst);
    }

    private void requestAgreeAgain() {
        AgreementAndPolicyDialog dialog = new AgreementAndPolicyDialog(mContext, new AgreementAndPolicyDialog.PolicyOnClickListener() {
            @Override
            public void positiveClickListener() {
                SharedPrefrenceUtils.saveBoolean(mContext, USER_AGREE_STATE, true);
                BaseApplication.initBugly();
                jumpActivityFinish(MainActivity.class);
            }

            @Override
            public void negativeClickListener() {
                SharedPrefrenceUtils.saveBoolean(mContext, USER_AGREE_STATE, false);
                // Ends the whole process after storing false, so the next launch shows the consent
                // dialogs again.
                System.exit(0);
            }

            @Override
            public void agreementClickListener() {
                showAgreement(false);
            }

            @Override
            public void policyClickListener() {
                if (LanguageUtils.getLanguage(mContext, true).contains("zh_")) {
                    showPolicy();
                } else {
                    showAgreement(true);
                }
            }
        });

        Utils.showDialog(dialog);
    }

    private void showPolicy(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("https://policy.example/bin/PrivacyPolicy/SmartTool/SmartTool_PrivatePolicy.html");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * isPolicy false shows the agreement and true the policy; the ACTIVITY extra marks this screen
     * as the caller.
     */
    private void showAgreement(boolean isPolicy) {
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        intent.putExtra(PolicyDetailActivity.ACTIVITY, "Splash");
        intent.putExtra(PolicyDetailActivity.EXTRA_POLICY, isPolicy);
        startActivity(intent);
    }
}
