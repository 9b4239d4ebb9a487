/*
 * Holds typed references to the views of the fragment_able_general layout, whose root is a
 * ScrollView. A caller gets an instance either from inflate, which builds the layout and passes
 * its root to bind, or from bind directly with a root that is already inflated. bind looks up each
 * child view by id in a fixed order. It reaches the private constructor only when every lookup
 * succeeded, so each public field of a returned instance refers to a view inside the tree returned
 * by getRoot. A layout that lacks any of these ids makes bind throw instead of returning a partial
 * binding.
 */
package com.calmeto.smarthelper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmeto.smarthelper.R;

/**
 * Nothing changes after construction: every field is final and set once by the private
 * constructor, and only bind calls it, after all lookups returned non-null views.
 */
public final class FragmentAbleGeneralBinding implements ViewBinding {
    /**
     * Top of the inflated tree. bind fills it by casting the passed view to ScrollView, so a root
     * of any other type fails there with ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ConstraintLayout clCommandPanel;

    @NonNull
    public final ImageView copy;

    @NonNull
    public final RadioButton defaultInstruction;

    @NonNull
    public final EditText etInstruction;

    @NonNull
    public final EditText etWriteContent;

    @NonNull
    public final RadioButton moreInstructions;

    @NonNull
    public final RadioButton rbRead;

    @NonNull
    public final RadioButton rbWrite;

    @NonNull
    public final TextView resultText;

    @NonNull
    public final RadioGroup rgInstructionType;

    @NonNull
    public final RadioGroup rgSelectInstruction;

    @NonNull
    public final TextView tvAtInstruction;

    @NonNull
    public final TextView tvInstructionType;

    @NonNull
    public final TextView tvIssueInstruction;

    @NonNull
    public final TextView tvWrite;

    /**
     * Stores the references as given. The argument order must match the call at the end of bind,
     * because several parameters share a type and a swapped pair would still compile.
     */
    private FragmentAbleGeneralBinding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout clCommandPanel, @NonNull ImageView copy,
            @NonNull RadioButton defaultInstruction, @NonNull EditText etInstruction,
            @NonNull EditText etWriteContent, @NonNull RadioButton moreInstructions,
            @NonNull RadioButton rbRead, @NonNull RadioButton rbWrite,
            @NonNull TextView resultText, @NonNull RadioGroup rgInstructionType,
            @NonNull RadioGroup rgSelectInstruction, @NonNull TextView tvAtInstruction,
            @NonNull TextView tvInstructionType, @NonNull TextView tvIssueInstruction,
            @NonNull TextView tvWrite) {
        this.rootView = rootView;
        this.clCommandPanel = clCommandPanel;
        this.copy = copy;
        this.defaultInstruction = defaultInstruction;
        this.etInstruction = etInstruction;
        this.etWriteContent = etWriteContent;
        this.moreInstructions = moreInstructions;
        this.rbRead = rbRead;
        this.rbWrite = rbWrite;
        this.resultText = resultText;
        this.rgInstructionType = rgInstructionType;
        this.rgSelectInstruction = rgSelectInstruction;
        this.tvAtInstruction = tvAtInstruction;
        this.tvInstructionType = tvInstructionType;
        this.tvIssueInstruction = tvIssueInstruction;
        this.tvWrite = tvWrite;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container to build LayoutParams from, so the root's
     * layout attributes are dropped and the view is not attached anywhere; the caller must add it
     * to a hierarchy.
     */
    @NonNull
    public static FragmentAbleGeneralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAbleGeneralBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the root's layout attributes become LayoutParams of the
        // parent's type; attaching is always left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_able_general, parent, false);
        // attachToParent true with a null parent makes parent.addView throw NullPointerException,
        // so a parent is required whenever attaching is asked for.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view is attached, so a missing view still throws even though the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Returns a binding only if all fifteen lookups succeed, otherwise throws naming the first id
     * that failed. For example, if et_instruction and tv_write are both absent, the first three
     * lookups succeed, the fourth returns null, and the message names et_instruction only.
     */
    @NonNull
    public static FragmentAbleGeneralBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // The labeled block replaces fifteen nested ifs: each failed lookup leaves id holding the
        // id just tried and jumps past the return to the exception code.
        missingId: {
            id = R.id.cl_command_panel;
            // findChildViewById returns a generic type that is assigned to the declared class, so
            // a view with this id but an unrelated class fails with ClassCastException before the
            // null check.
            ConstraintLayout clCommandPanel = ViewBindings.findChildViewById(rootView, id);
            if (clCommandPanel == null) {
                break missingId;
            }

            id = R.id.copy;
            ImageView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.default_instruction;
            RadioButton defaultInstruction = ViewBindings.findChildViewById(rootView, id);
            if (defaultInstruction == null) {
                break missingId;
            }

            id = R.id.et_instruction;
            EditText etInstruction = ViewBindings.findChildViewById(rootView, id);
            if (etInstruction == null) {
                break missingId;
            }

            id = R.id.et_write_content;
            EditText etWriteContent = ViewBindings.findChildViewById(rootView, id);
            if (etWriteContent == null) {
                break missingId;
            }

            id = R.id.more_instructions;
            RadioButton moreInstructions = ViewBindings.findChildViewById(rootView, id);
            if (moreInstructions == null) {
                break missingId;
            }

            id = R.id.rb_read;
            RadioButton rbRead = ViewBindings.findChildViewById(rootView, id);
            if (rbRead == null) {
                break missingId;
            }

            id = R.id.rb_write;
            RadioButton rbWrite = ViewBindings.findChildViewById(rootView, id);
            if (rbWrite == null) {
                break missingId;
            }

            id = R.id.result_text;
            TextView resultText = ViewBindings.findChildViewById(rootView, id);
            if (resultText == null) {
                break missingId;
            }

            id = R.id.rg_instruction_type;
            RadioGroup rgInstructionType = ViewBindings.findChildViewById(rootView, id);
            if (rgInstructionType == null) {
                break missingId;
            }

            id = R.id.rg_select_instruction;
            RadioGroup rgSelectInstruction = ViewBindings.findChildViewById(rootView, id);
            if (rgSelectInstruction == null) {
                break missingId;
            }

            id = R.id.tv_at_instruction;
            TextView tvAtInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvAtInstruction == null) {
                break missingId;
            }

            id = R.id.tv_instruction_type;
            TextView tvInstructionType = ViewBindings.findChildViewById(rootView, id);
            if (tvInstructionType == null) {
                break missingId;
            }

            id = R.id.tv_issue_instruction;
            TextView tvIssueInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvIssueInstruction == null) {
                break missingId;
            }

            id = R.id.tv_write;
            TextView tvWrite = ViewBindings.findChildViewById(rootView, id);
            if (tvWrite == null) {
                break missingId;
            }

            // The root is cast only here, so a root of the wrong type is detected after all child
            // lookups have run.
            return new FragmentAbleGeneralBinding((ScrollView) rootView, clCommandPanel, copy,
                    defaultInstruction, etInstruction, etWriteContent, moreInstructions, rbRead,
                    rbWrite, resultText, rgInstructionType, rgSelectInstruction, tvAtInstruction,
                    tvInstructionType, tvIssueInstruction, tvWrite);
        }
        // getResourceName turns the numeric id into its full package:type/entry name so the
        // message is readable. This line is reached only through a break, so id always holds the
        // id of the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
