/*
 * Shows a first-time dialog for accepting the agreement and privacy policy, built from the
 * agreement_policy_dialog_layout_first layout. onCreate turns titles in the text into tappable
 * links, chosen by language, wires the submit and cancel buttons and sizes the window. All clicks
 * go to PolicyOnClickListener, and only submit dismisses the dialog. The context must be an
 * Activity, because setAttribute casts it.
 */
package com.calmeto.smarthelper.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calmeto.smarthelper.R;
import com.calmeto.wifi.util.Utils;

import java.util.Locale;

/**
 * @Title: AgreementAndPolicyDialogFirst
 * @Description: 同意 和 不同意 隐私协议和条款
 */
public class AgreementAndPolicyDialogFirst extends Dialog implements View.OnClickListener {

    private Context context;
    private PolicyOnClickListener policyOnClickListener;

    public AgreementAndPolicyDialogFirst(Context context, PolicyOnClickListener policyOnClickListener) {
        super(context, R.style.CommonDialog);
        this.context = context;
        this.policyOnClickListener = policyOnClickListener;
    }

    /**
     * Here policyOnClickListener stays null, so every click is ignored apart from the dismiss that
     * submit performs.
     */
    protected AgreementAndPolicyDialogFirst(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.agreement_policy_dialog_layout_first);
        TextView submitBtn = findViewById(R.id.submit);
        TextView cancelBtn = findViewById(R.id.cancel);

        TextView contentTv = findViewById(R.id.content_read_tv);
        String contentStr = context.getString(R.string.policy_read_click_content);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(contentStr);
        // This is the default locale's language code, checked only after Utils.isZh returns false.
        String language = Locale.getDefault().getLanguage();
        if (Utils.isZh(context)){
            // For Chinese, the first 《…》 pair becomes the agreement link and the last pair the
            // policy link. The +1 keeps the closing 》 inside the span.
            int firstStart = contentStr.indexOf("《");
            int firstEnd = contentStr.indexOf("》") + 1;
            int lastStart = contentStr.lastIndexOf("《");
            int lastEnd = contentStr.lastIndexOf("》") + 1;
            sb.setSpan(new PolicyReadClickableSpan(true), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new PolicyReadClickableSpan(false), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (language.equals("ja")) {
            // Japanese text is handled the same way as the default branch: the first quoted phrase
            // becomes the policy link.
            int start = contentStr.indexOf("\"");
            int end = contentStr.indexOf("\"", start + 1) + 1;
            sb.setSpan(new PolicyReadClickableSpan(false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The second search starts after the opening quote, and +1 includes the closing quote.
            // For Read "Privacy Policy", the span covers 5 to 21.
            int start = contentStr.indexOf("\"");
            int end = contentStr.indexOf("\"", start + 1) + 1;
            sb.setSpan(new PolicyReadClickableSpan(false), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        contentTv.setText(sb);
        // LinkMovementMethod lets the spans react to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        submitBtn.setOnClickListener(v -> {
            if (null != policyOnClickListener){
                policyOnClickListener.positiveClickListener();
            }
            // The listener runs before dismiss, so it sees the dialog still showing.
            dismiss();
        });

        // Cancel only notifies the listener; the dialog stays on screen.
        cancelBtn.setOnClickListener(v -> {
            if (null != policyOnClickListener){
                policyOnClickListener.negativeClickListener();
            }
        });
        setAttribute();
        setCanceledOnTouchOutside(false);
        // With no outside-touch or back-key cancel, the user has to pick a button.
        setCancelable(false);
    }

    private void setAttribute() {
        Window dialogWindow = getWindow();
        if (dialogWindow == null){
            return;
        }
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is 80% of the screen, for example 864 on a display 1080 pixels wide.
        layoutParams.width = (int) (dm.widthPixels * 0.8);
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The agreement and policy callbacks come from the text links, and the positive and negative
     * callbacks come from the submit and cancel buttons.
     */
    public interface PolicyOnClickListener{
        void agreementClickListener();
        void policyClickListener();
        void positiveClickListener();
        void negativeClickListener();
    }

    /**
     * Routes a tap on a link to agreementClickListener when the flag is true and to
     * policyClickListener otherwise.
     */
    private class PolicyReadClickableSpan extends ClickableSpan {

        private boolean isAgreement;

        PolicyReadClickableSpan(boolean isAgreement) {
            this.isAgreement = isAgreement;
        }

        @Override
        public void onClick(View view) {
            if (null != policyOnClickListener){
                if (isAgreement) {
                    policyOnClickListener.agreementClickListener();
                }else {
                    policyOnClickListener.policyClickListener();
                }
            }
        }
    }
}
