package com.calmeto.wifi.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeto.wifi.R;

/**
 * Loading dialog: a frame animation (the drawable given, usually an animation-list) above an
 * optional message. The animation runs while the dialog is showing. An empty message hides the
 * text. The three-argument form is cancelable with the back key; the four-argument form sets it.
 */
public class CustomProgressDialog extends Dialog {

    private final ImageView mLoadingImage;
    private final TextView mLoadingText;

    public CustomProgressDialog(Context context, String msg, int drawableRes) {
        this(context, msg, drawableRes, true);
    }

    public CustomProgressDialog(Context context, String msg, int drawableRes, boolean cancelable) {
        super(context, R.style.CustomProgressDialog);
        setContentView(R.layout.custom_progress_dialog);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
        mLoadingImage = findViewById(R.id.iv_progress_loading);
        mLoadingText = findViewById(R.id.tv_progress_message);
        mLoadingImage.setImageResource(drawableRes);
        setMessage(msg);
    }

    public void setMessage(String msg) {
        mLoadingText.setText(msg);
        mLoadingText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Drawable drawable = mLoadingImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    @Override
    protected void onStop() {
        Drawable drawable = mLoadingImage.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        super.onStop();
    }
}
