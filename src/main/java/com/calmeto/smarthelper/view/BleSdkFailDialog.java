/*
 * Shows a failure dialog with a cancel button. The constructor flag can hide the button, and
 * setNegativeButton can replace its text. setNegativeButton has to be called before the dialog is
 * first shown, because initView reads negativeName only in onCreate. A cancel tap reports confirm
 * false to OnCloseListener and then dismisses the dialog. The context must be an Activity, because
 * setAttribute casts it to measure the screen.
 */
package com.calmeto.smarthelper.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calmeto.smarthelper.R;

public class BleSdkFailDialog extends Dialog {

    private String title;
    private String positiveName;
    private String negativeName;
    /**
     * When this is true, initView sets the cancel button to GONE.
     */
    private boolean isHiddenCalcel = false;
    private String content;
    private int txtGravity=Gravity.CENTER;
    private OnCloseListener listener;
    private Context mContext;
    /**
     * Holds a reference to this dialog, which the cancel handler passes to the listener and then
     * dismisses.
     */
    private Dialog dialog;
    public interface OnCloseListener {
        /**
         * The only caller shown is the cancel button, which passes confirm as false.
         */
        void onClick(Dialog dialog, boolean confirm);
    }

    public BleSdkFailDialog(Context mContext) {
        super(mContext);
        this.dialog=this;
        this.mContext = mContext;
    }

    public BleSdkFailDialog(Context mContext, int themeResId, String content) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content = content;
        this.dialog=this;
    }

    public BleSdkFailDialog(Context mContext, int themeResId, String content, OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content = content;
        this.listener = listener;
        this.dialog=this;
    }

    /**
     * Pass isHiddenCalcel as true to show the dialog without the cancel button.
     */
    public BleSdkFailDialog(Context mContext, int themeResId, String content,boolean isHiddenCalcel, OnCloseListener listener) {
        super(mContext, themeResId);
        this.mContext = mContext;
        this.content = content;
        this.listener = listener;
        this.isHiddenCalcel = isHiddenCalcel;
        this.dialog=this;
    }

    protected BleSdkFailDialog(Context mContext, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(mContext, cancelable, cancelListener);
        this.mContext = mContext;
        this.dialog=this;
    }

    /**
     * Setters return this so they can be chained before show().
     */
    public BleSdkFailDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public BleSdkFailDialog setContentGravity(int contentGravity) {
        this.txtGravity = contentGravity;
        return this;
    }

    public BleSdkFailDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public BleSdkFailDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ble_sdk_fail_dialog);
        // Touching outside the window does not close the dialog.
        setCanceledOnTouchOutside(false);
        initView();
        // Runs after setContentView, because the window exists and takes its size only once the
        // content is set.
        setAttribute();
    }

    private void setAttribute() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null) return;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, on a screen 1080 pixels wide the dialog is 972 pixels wide.
        lp.width = (int) (dm.widthPixels * 0.9); // 宽度为屏幕宽度的0.9
        dialogWindow.setAttributes(lp);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void initView() {
        TextView cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setVisibility(isHiddenCalcel?View.GONE:View.VISIBLE);
        // The listener is called first and the dismiss comes after, so the listener still gets a
        // showing dialog.
        cancelTxt.setOnClickListener(v ->{
            if (listener != null) {
                listener.onClick(dialog, false);
            }
            dialog.dismiss();
        });
        // With no negativeName set, the button keeps the text given in the layout.
        if(!TextUtils.isEmpty(negativeName))
            cancelTxt.setText(negativeName);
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
