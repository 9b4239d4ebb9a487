/*
 * Shows the "mine" screen: a visible title, the app's version name and four tappable rows, two of
 * which show a "stay tuned" toast while the other two open the help-and-feedback and about-us
 * activities. The view fields are filled by MineFragment_ViewBinding. mContext is set in onAttach
 * and read by setUpView and onClick, so attaching must come before both. The model from setModel
 * does nothing with data requests, and setUpData and onDataBack are empty, so the screen shows no
 * loaded data.
 */
package com.calmeto.smarthelper.ui.fragment.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.calmeto.smarthelper.BuildConfig;
import com.calmeto.smarthelper.R;
import com.selrivia.frame10.frame.BaseMvpFragment;
import com.calmeto.smarthelper.ui.activity.MainActivity;
import com.calmeto.smarthelper.ui.activity.about_us.AboutUsActivity;
import com.calmeto.smarthelper.ui.activity.help_feedback.HelpFeedbackActivity;
import com.calmeto.smarthelper.utils.MyUtil;

public class MineFragment extends BaseMvpFragment<MineViewModel> implements View.OnClickListener {

    @BindView(R.id.title_text)
    TextView tvTitle;

    @BindView(R.id.tv_version_number)
    TextView tvVersionNumber;

    /**
     * 升级VIP
     */
    @BindView(R.id.cl_upgrade_vip)
    ConstraintLayout clUpgradeVip;

    /**
     * 购买产品
     */
    @BindView(R.id.cl_products_buy)
    ConstraintLayout clProductsBuy;

    /**
     * 帮助与反馈
     */
    @BindView(R.id.cl_help_feedback)
    ConstraintLayout clHelpFeedback;

    /**
     * 关于我们
     */
    @BindView(R.id.cl_about_us)
    ConstraintLayout clAboutUS;

    // MainActivity 上下文
    private MainActivity mContext;

    public MineFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity, which is why the field is typed that way.
        this.mContext = (MainActivity) context;
    }

    @Override
    public void setUpView() {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.title_mine);
        tvTitle.setTextColor(mContext.getColor(R.color.color_FDFCFF));
        // Each of the four rows is sent to the same onClick method, which tells them apart by view
        // id.
        clUpgradeVip.setOnClickListener(this::onClick);
        clProductsBuy.setOnClickListener(this::onClick);
        clHelpFeedback.setOnClickListener(this::onClick);
        clAboutUS.setOnClickListener(this::onClick);
        // The version name is built into the app, so it is only set here and never reloaded.
        tvVersionNumber.setText(BuildConfig.VERSION_NAME);

    }

    @Override
    public void setUpData() {

    }

    @Override
    public int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public MineViewModel setModel() {
        return new MineViewModel();
    }

    @Override
    public void onClick(View v) {
        // Only these four row ids are handled, and the two purchase-style rows share the same
        // toast.
        switch (v.getId()) {
            case R.id.cl_upgrade_vip: {
                MyUtil.showToast(mContext, getString(R.string.stay_tuned));
            }
            break;
            case R.id.cl_products_buy: {
                MyUtil.showToast(mContext, getString(R.string.stay_tuned));
            }
            break;
            case R.id.cl_help_feedback: {
                startActivity(mContext, HelpFeedbackActivity.class);
            }
            break;
            case R.id.cl_about_us: {
                startActivity(mContext, AboutUsActivity.class);
            }
            break;
            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    /**
     * The fragment never asks its model for data, so nothing arrives through this callback.
     */
    @Override
    public void onDataBack(int type, Object... data) {

    }


}
