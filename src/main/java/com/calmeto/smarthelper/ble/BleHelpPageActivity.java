/*
 * Shows a BLE help screen. The binding inflates the layout, initView fills two text views with
 * HTML-formatted hint strings from resources, and the close icon finishes the activity.
 */
package com.calmeto.smarthelper.ble;

import android.text.Html;
import android.view.View;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.base.BaseBleBindingActivity;
import com.calmeto.smarthelper.databinding.ActivityBleHelpPageNewBinding;

public class BleHelpPageActivity extends BaseBleBindingActivity<ActivityBleHelpPageNewBinding> {


    @Override
    protected ActivityBleHelpPageNewBinding getLayout() {
        return ActivityBleHelpPageNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        // With no arguments, String.format only resolves escapes such as %% in the resource text.
        // A specifier that needs an argument would throw.
        String pairBleInfoHint = String.format(getResources().getString(R.string.ble_pair_info_message));
        String cantFindBleHint = String.format(getResources().getString(R.string.ble_cant_find_device_message));

        // Html.fromHtml turns markup tags in the resource strings into styled text.
        binding.tvBlePairInfoHint.setText(Html.fromHtml(pairBleInfoHint));
        binding.tvCantFindBleHint.setText(Html.fromHtml(cantFindBleHint));

        binding.tvBlePairInfoHint.setText(Html.fromHtml(pairBleInfoHint));
        binding.tvCantFindBleHint.setText(Html.fromHtml(cantFindBleHint));

        binding.ivFinish.setOnClickListener(this::onViewClicked);

    }

    /**
     * Only the close icon's id is handled, so clicks from any other view do nothing.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.iv_finish) {
            finish();
        }
    }
}
