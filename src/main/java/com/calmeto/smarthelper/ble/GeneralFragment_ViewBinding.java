/*
 * Connects GeneralFragment's annotated view fields and click handler to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * The eight clickable views also get a debouncing listener that forwards to target.onViewClicked,
 * and each is kept in a field of this object. unbind reverses the setup: it clears the target's
 * view fields, removes each stored listener and drops the references, and it may be called only
 * once.
 */
package com.calmeto.smarthelper.ble;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class GeneralFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private GeneralFragment target;
    /**
     * Each clickable view is held apart from the target's field, so unbind can still remove its
     * listener after it has nulled those fields.
     */
    private View defaultInstructionView;
    private View moreInstructionsView;
    private View etInstructionView;
    private View rbReadView;
    private View rbWriteView;
    private View etWriteContentView;
    private View tvIssueInstructionView;
    private View copyView;

    public GeneralFragment_ViewBinding(GeneralFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted description when the id is missing or the
        // view has another type, so layout mismatches fail at binding time.
        target.rgSelectInstruction = Utils.findRequiredViewAsType(source, R.id.rg_select_instruction, "field 'rgSelectInstruction'", RadioGroup.class);
        // Lookup and cast are split here because the untyped view is also needed for the listener
        // and for defaultInstructionView.
        View view = Utils.findRequiredView(source, R.id.default_instruction, "field 'defaultInstruction' and method 'onViewClicked'");
        target.defaultInstruction = Utils.castView(view, R.id.default_instruction, "field 'defaultInstruction'", RadioButton.class);
        defaultInstructionView = view;
        // Every listener hands the clicked view to the same onViewClicked, which switches on the
        // view's id. DebouncingOnClickListener drops clicks that follow each other too closely.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_instructions, "field 'moreInstructions' and method 'onViewClicked'");
        target.moreInstructions = Utils.castView(view, R.id.more_instructions, "field 'moreInstructions'", RadioButton.class);
        moreInstructionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are only looked up and assigned.
        target.clCommandPanel = Utils.findRequiredViewAsType(source, R.id.cl_command_panel, "field 'clCommandPanel'", ConstraintLayout.class);
        target.tvAtInstruction = Utils.findRequiredViewAsType(source, R.id.tv_at_instruction, "field 'tvAtInstruction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_instruction, "field 'etInstruction' and method 'onViewClicked'");
        target.etInstruction = Utils.castView(view, R.id.et_instruction, "field 'etInstruction'", EditText.class);
        etInstructionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInstructionType = Utils.findRequiredViewAsType(source, R.id.tv_instruction_type, "field 'tvInstructionType'", TextView.class);
        target.rgInstructionType = Utils.findRequiredViewAsType(source, R.id.rg_instruction_type, "field 'rgInstructionType'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.rb_read, "field 'rbRead' and method 'onViewClicked'");
        target.rbRead = Utils.castView(view, R.id.rb_read, "field 'rbRead'", RadioButton.class);
        rbReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_write, "field 'rbWrite' and method 'onViewClicked'");
        target.rbWrite = Utils.castView(view, R.id.rb_write, "field 'rbWrite'", RadioButton.class);
        rbWriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWrite = Utils.findRequiredViewAsType(source, R.id.tv_write, "field 'tvWrite'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_write_content, "field 'etWriteContent' and method 'onViewClicked'");
        target.etWriteContent = Utils.castView(view, R.id.et_write_content, "field 'etWriteContent'", EditText.class);
        etWriteContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_issue_instruction, "field 'tvIssueInstruction' and method 'onViewClicked'");
        target.tvIssueInstruction = Utils.castView(view, R.id.tv_issue_instruction, "field 'tvIssueInstruction'", TextView.class);
        tvIssueInstructionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onViewClicked'");
        target.copy = Utils.castView(view, R.id.copy, "field 'copy'", ImageView.class);
        copyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GeneralFragment target = this.target;
        // Guards against a second call, since the stored views are already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that this binding no longer references the fragment.
        this.target = null;

        target.rgSelectInstruction = null;
        target.defaultInstruction = null;
        target.moreInstructions = null;
        target.clCommandPanel = null;
        target.tvAtInstruction = null;
        target.etInstruction = null;
        target.tvInstructionType = null;
        target.rgInstructionType = null;
        target.rbRead = null;
        target.rbWrite = null;
        target.tvWrite = null;
        target.etWriteContent = null;
        target.tvIssueInstruction = null;
        target.resultText = null;
        target.copy = null;

        // Listeners are removed so the views stop calling into the fragment after unbinding.
        defaultInstructionView.setOnClickListener(null);
        defaultInstructionView = null;
        moreInstructionsView.setOnClickListener(null);
        moreInstructionsView = null;
        etInstructionView.setOnClickListener(null);
        etInstructionView = null;
        rbReadView.setOnClickListener(null);
        rbReadView = null;
        rbWriteView.setOnClickListener(null);
        rbWriteView = null;
        etWriteContentView.setOnClickListener(null);
        etWriteContentView = null;
        tvIssueInstructionView.setOnClickListener(null);
        tvIssueInstructionView = null;
        copyView.setOnClickListener(null);
        copyView = null;
    }
}
