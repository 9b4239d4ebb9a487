/*
 * Shows the help and feedback layout under a title bar whose back arrow closes the screen; no
 * other view is wired up.
 */
package com.calmeto.smarthelper.ui.activity.help_feedback;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.databinding.ActivityHelpFeedbackBinding;

/**
 * Help and feedback page.
 */
public class HelpFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is kept local because no method other than onCreate touches the views.
        ActivityHelpFeedbackBinding binding = ActivityHelpFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.titleText.setText(R.string.help_feedback);
        binding.titleBar.titleFinish.setVisibility(View.VISIBLE);
        binding.titleBar.titleFinish.setOnClickListener(v -> finish());
    }
}
