/*
 * Builds a two-button message dialog whose optional texts and content alignment are stored by the
 * chainable setters and applied once in onCreate to the common_dialog layout. Each button tap goes
 * through onClick, which hands the dialog to the listener or, with no listener, dismisses it.
 */
package com.calmeto.wifi.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.calmeto.wifi.R;

/**
 * A message dialog with a confirm and a cancel button. Either button reports to the listener
 * (confirm true or false); the listener decides whether the dialog closes. isHiddenCancel=true
 * leaves only the confirm button. Outside taps are ignored.
 */
public class CommonDialog extends Dialog implements View.OnClickListener {

    private String title;
    private String positiveName;
    private String negativeName;
    private String content;
    /**
     * Only the five-argument constructor sets this; onCreate reads it to hide the cancel button.
     */
    private boolean isHiddenCancel = false;
    private int contentGravity = Gravity.CENTER;
    private OnCloseListener listener;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    public CommonDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommonDialog(Context context, int themeResId, String content, boolean isHiddenCancel, OnCloseListener listener) {
        this(context, themeResId, content, listener);
        this.isHiddenCancel = isHiddenCancel;
    }

    /**
     * A String argument picks this overload over Dialog's setTitle, so the text goes to
     * common_dialog_title, not the window title. Like the other setters, it only takes effect if
     * called before the dialog is first shown, because onCreate reads the fields once.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public CommonDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    public CommonDialog setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog);
        setCanceledOnTouchOutside(false);

        TextView titleTxt = findViewById(R.id.common_dialog_title);
        TextView contentTxt = findViewById(R.id.common_dialog_content);
        TextView submitTxt = findViewById(R.id.common_dialog_submit);
        TextView cancelTxt = findViewById(R.id.common_dialog_cancel);

        contentTxt.setText(content);
        contentTxt.setGravity(contentGravity);
        // A null or empty title, button name or negative name keeps the layout's own text.
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        // GONE also removes the cancel button from the layout.
        cancelTxt.setVisibility(isHiddenCancel ? View.GONE : View.VISIBLE);
        submitTxt.setOnClickListener(this);
        cancelTxt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the submit button counts as cancel, so the cancel button reports
        // false.
        boolean confirm = v.getId() == R.id.common_dialog_submit;
        if (listener != null) {
            listener.onClick(this, confirm);
        } else {
            // Without a listener, either button simply closes the dialog.
            dismiss();
        }
    }
}
