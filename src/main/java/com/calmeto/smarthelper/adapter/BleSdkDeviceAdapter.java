/*
 * Binds a list of BLE device entries to rows that show the device name, the value from getLocalPN
 * and a connection label whose text and colour depend on whether BleManager reports that device as
 * connected. showLayout scans the same data for any connected device to show or hide a separate
 * connect layout, then rebinds the list so each row's label matches the current connection state.
 */
package com.calmeto.smarthelper.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.bean.BleSdkBtParseInfo;

import java.util.List;

public class BleSdkDeviceAdapter extends BaseQuickAdapter<BleSdkBtParseInfo, BaseViewHolder> {
    private Context mContext;

    public BleSdkDeviceAdapter(Context mContext, List<BleSdkBtParseInfo> data) {
        super(R.layout.ble_sdk_device_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, BleSdkBtParseInfo item) {
        // The connected branch needs three things: the item is present, BleManager has a Bluetooth
        // manager, and the device is connected. Any other case gets the disconnected text and
        // colour.
        if (item != null && BleManager.getInstance().getBluetoothManager() != null
                && BleManager.getInstance().isConnected(item.getBleDevice())) {
            helper.setText(R.id.tv_current_connect_status_re, mContext.getString(R.string.ble_sdk_linked));
            helper.setTextColor(R.id.tv_current_connect_status_re, mContext.getResources().getColor(R.color.color_5B8FF9));
        } else {
            helper.setText(R.id.tv_current_connect_status_re, mContext.getString(R.string.ble_sdk_dis_licked));
            helper.setTextColor(R.id.tv_current_connect_status_re, mContext.getResources().getColor(R.color.color_707973));
        }
        helper.setText(R.id.tv_device_name, item.getLocalName());
        helper.setText(R.id.tv_mac_address_detail, item.getLocalPN());
    }

    public void showLayout(ConstraintLayout layoutConnect, List<BleSdkBtParseInfo> data) {
        boolean isShow = false;
        // The loop does not stop at the first match, and one connected entry is enough. For
        // example, three entries with only the second connected still give VISIBLE.
        for (BleSdkBtParseInfo info : data) {
            if (BleManager.getInstance().isConnected(info.getBleDevice())) {
                isShow = true;
            }
        }
        if (isShow) {
            layoutConnect.setVisibility(View.VISIBLE);
        } else {
            layoutConnect.setVisibility(View.GONE);
        }
        // Rebinds every row so convert reads the connection state again, even when the layout's
        // visibility did not change.
        notifyDataSetChanged();
    }

}
