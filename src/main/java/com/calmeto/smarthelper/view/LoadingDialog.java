package com.calmeto.smarthelper.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A plain waiting dialog: a spinner, not cancelable by touching outside.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
    }
}
