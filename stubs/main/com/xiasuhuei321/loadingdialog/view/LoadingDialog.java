// Stub: small working replacement of the xiasuhuei321 (ForgetAll) LoadingDialog library, which is
// not served. Only the members the app calls, over a platform Dialog.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A loading dialog: a spinner and a text while loading; loadSuccess()/loadFailed() swap to a
 * result text ("✓"/"✗" mark) that stays for the show time and then closes the dialog. close()
 * closes it at once. With interceptBack the back key does not close it.
 */
public class LoadingDialog {

    private static final long DEFAULT_SHOW_TIME = 1000;

    private final Context mContext;
    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mMarkView;
    private final TextView mTextView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCloseRunnable = this::close;

    private String loadingText = "";
    private String successText = "";
    private String failedText = "";
    private long showTime = DEFAULT_SHOW_TIME;
    private int repeatCount = 0;

    public LoadingDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(false);
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        int padding = dp(20);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        mProgressBar = new ProgressBar(context);
        box.addView(mProgressBar, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mMarkView = new TextView(context);
        mMarkView.setTextColor(Color.WHITE);
        mMarkView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
        mMarkView.setVisibility(View.GONE);
        box.addView(mMarkView);
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setPadding(0, dp(10), 0, 0);
        box.addView(mTextView);
        mDialog.setContentView(box);
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    public LoadingDialog setLoadingText(String text) {
        loadingText = text == null ? "" : text;
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text == null ? "" : text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text == null ? "" : text;
        return this;
    }

    /**
     * true: the back key does not close the dialog.
     */
    public LoadingDialog setInterceptBack(boolean interceptBack) {
        mDialog.setCancelable(!interceptBack);
        return this;
    }

    /**
     * How long (ms) the success/failed result stays before the dialog closes itself.
     */
    public LoadingDialog setShowTime(long time) {
        showTime = time < 0 ? 0 : time;
        return this;
    }

    /**
     * How often the result mark animation repeats; this replacement shows the mark without
     * animation, so the count is only kept.
     */
    public LoadingDialog setRepeatCount(int count) {
        repeatCount = count;
        return this;
    }

    public void show() {
        mHandler.removeCallbacks(mCloseRunnable);
        showState(true, "", loadingText);
        if (!mDialog.isShowing() && canShow()) {
            mDialog.show();
        }
    }

    public void loadSuccess() {
        showResult("\u2713", successText);
    }

    public void loadFailed() {
        showResult("\u2717", failedText);
    }

    private void showResult(String mark, String text) {
        showState(false, mark, text);
        mHandler.removeCallbacks(mCloseRunnable);
        mHandler.postDelayed(mCloseRunnable, showTime);
    }

    private void showState(boolean loading, String mark, String text) {
        mProgressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        mMarkView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mMarkView.setText(mark);
        mTextView.setText(text);
        mTextView.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void close() {
        mHandler.removeCallbacks(mCloseRunnable);
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private boolean canShow() {
        Context context = mContext;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                return !activity.isFinishing() && !activity.isDestroyed();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return true;
    }
}
