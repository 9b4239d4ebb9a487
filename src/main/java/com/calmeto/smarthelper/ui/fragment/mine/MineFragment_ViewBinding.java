/*
 * Connects MineFragment's six annotated view fields to views found by id under a root view, and
 * clears them again. The constructor fills the fields and unbind sets them back to null, so the
 * fragment must not touch its views after unbinding. One binding object can be unbound only once.
 */
package com.calmeto.smarthelper.ui.fragment.mine;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeto.smarthelper.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the quoted text names the field in that error. Any of the six lookups can therefore stop
        // construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'tvTitle'", TextView.class);
        target.tvVersionNumber = Utils.findRequiredViewAsType(source, R.id.tv_version_number, "field 'tvVersionNumber'", TextView.class);
        target.clUpgradeVip = Utils.findRequiredViewAsType(source, R.id.cl_upgrade_vip, "field 'clUpgradeVip'", ConstraintLayout.class);
        target.clProductsBuy = Utils.findRequiredViewAsType(source, R.id.cl_products_buy, "field 'clProductsBuy'", ConstraintLayout.class);
        target.clHelpFeedback = Utils.findRequiredViewAsType(source, R.id.cl_help_feedback, "field 'clHelpFeedback'", ConstraintLayout.class);
        target.clAboutUS = Utils.findRequiredViewAsType(source, R.id.cl_about_us, "field 'clAboutUS'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call to unbind finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields so that the check above catches any later call.
        this.target = null;

        target.tvTitle = null;
        target.tvVersionNumber = null;
        target.clUpgradeVip = null;
        target.clProductsBuy = null;
        target.clHelpFeedback = null;
        target.clAboutUS = null;
    }
}
