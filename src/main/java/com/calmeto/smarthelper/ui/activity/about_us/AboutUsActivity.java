/*
 * Shows the app name and the build's version name under a title bar with a back arrow. The
 * privacy-policy row and the terms row both start PolicyDetailActivity and differ only in a
 * boolean extra.
 */
package com.calmeto.smarthelper.ui.activity.about_us;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smarthelper.BuildConfig;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.databinding.ActivityAboutUsBinding;
import com.calmeto.smarthelper.ui.activity.PolicyDetailActivity;

/**
 * About us: the app's name and version; the privacy-policy and terms rows open PolicyDetailActivity.
 */
public class AboutUsActivity extends AppCompatActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText(R.string.about_us);
        binding.titleBar.titleFinish.setVisibility(View.VISIBLE);
        // The back arrow finishes this activity and returns to the screen that opened it.
        binding.titleBar.titleFinish.setOnClickListener(v -> finish());
        binding.appName.setText(R.string.app_name);
        // VERSION_NAME comes from the build configuration, so it always matches the installed
        // build.
        binding.tvVersionNumber.setText(BuildConfig.VERSION_NAME);
        binding.clPrivacyPolicy.setOnClickListener(v -> showPolicy(true));
        binding.clTermsService.setOnClickListener(v -> showPolicy(false));
    }

    /**
     * isPolicy is true for the privacy-policy row and false for the terms row. EXTRA_POLICY is the
     * only thing that tells the two requests apart.
     */
    private void showPolicy(boolean isPolicy) {
        Intent intent = new Intent(this, PolicyDetailActivity.class);
        intent.putExtra(PolicyDetailActivity.EXTRA_POLICY, isPolicy);
        startActivity(intent);
    }
}
