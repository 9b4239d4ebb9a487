/*
 * Shows a location-permission prompt whose allow and deny buttons stay hidden behind a countdown
 * text for about three seconds. onCreate fills in the title, content and button texts from values
 * set beforehand, then posts countdownRunnable to handler. The runnable reposts itself every
 * second until the counter reaches zero, then hides the countdown text and shows the button row.
 * Deny reports confirm false and dismisses the dialog; allow reports confirm true and leaves it
 * open for the listener to close.
 */
package com.calmeto.smarthelper.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeto.smarthelper.R;
import com.qmuiteam.qmui.skin.QMUISkinManager;

public class BleSdkLocationPermissionDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String positiveName;
    private String negativeName;
    private TextView submitTxt, cancelTxt,contentTxt,titleTxt;
    private String content;
    private TextView waitCountdownTxt;
    /**
     * Seconds left before the buttons appear; only countdownRunnable changes it.
     */
    private int countdownTime = 3; // 3秒
    private LinearLayout dialogBtnBox;
    private QMUISkinManager skinManager;

    private OnCloseListener listener;
    private Context mContext;

    /**
     * confirm is true for the allow button and false for the deny button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public BleSdkLocationPermissionDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public BleSdkLocationPermissionDialog(Context mContext, int themeResId,  OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.listener = listener;
    }

    public BleSdkLocationPermissionDialog(Context mContext, int themeResId, String content) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content = content;
    }

    public BleSdkLocationPermissionDialog(Context mContext, int themeResId, String content, OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content = content;
        this.listener = listener;
    }

    protected BleSdkLocationPermissionDialog(Context mContext, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
    }

    /**
     * Title, button names and content are read only in initView, so they must be set before the
     * dialog is first shown.
     */
    public BleSdkLocationPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BleSdkLocationPermissionDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public BleSdkLocationPermissionDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ble_sdk_dialog_fine_permission);
        // Outside touches cannot close the dialog during the countdown or after it.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.tv_allow);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.tv_disallow);
        cancelTxt.setOnClickListener(this);
        waitCountdownTxt = findViewById(R.id.wait_countdown_tv);
        dialogBtnBox = findViewById(R.id.dialog_btn_box);

        // The countdown text starts visible and the buttons start hidden, until the runnable
        // reaches zero.
        waitCountdownTxt.setVisibility(View.VISIBLE);
        dialogBtnBox.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(positiveName))
            submitTxt.setText(positiveName);

        if (!TextUtils.isEmpty(negativeName))
            cancelTxt.setText(negativeName);

        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }

        // The first run shows 3 on the next pass of the handler's looper, without waiting a
        // second.
        handler.post(countdownRunnable);
    }

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the dialog,
     * and that thread must have a Looper.
     */
    Handler handler = new Handler();
    private final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdownTime > 0) {
                // At 0 s the text shows 3, at 1 s it shows 2 and at 2 s it shows 1; at 3 s the
                // counter is 0 and the buttons appear. The count goes into the format string as
                // text.
                String countdownStr = String.format(getContext().getString(R.string.ble_sdk_wait_countdown), String.valueOf(countdownTime));

                waitCountdownTxt.setText(countdownStr);
                countdownTime--;
                // Reposting this same runnable keeps the chain running; each pass lowers the
                // counter by one.
                handler.postDelayed(this, 1000);
            } else {
                // 倒计时结束后可以执行的操作
                waitCountdownTxt.setVisibility(View.GONE);
                dialogBtnBox.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Both buttons share this handler and are told apart by their view id.
        int viewId = v.getId();
        if (viewId == R.id.tv_disallow) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        } else if (viewId == R.id.tv_allow) {
            if (listener != null)
                listener.onClick(this, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
