/*
 * Binds a list of BtParseInfo items to ble_device_item rows. Each row shows the wrapped
 * BleDevice's name and MAC address, plus a connected or not-connected label. The label's text and
 * colour come from BleManager's connection state at the moment the row is bound.
 */
package com.calmeto.smarthelper.ble;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.bean.BtParseInfo;

import java.util.List;

public class BleDeviceAdapter extends BaseQuickAdapter<BtParseInfo, BaseViewHolder> {

    /**
     * Refers to the list that was also handed to the base adapter.
     */
    private List<BtParseInfo> data;

    public BleDeviceAdapter(List<BtParseInfo> data) {
        super(R.layout.ble_device_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BtParseInfo item) {
        BleDevice device = item.getBleDevice();

        // The status is read only when the row is bound. A later connect or disconnect shows only
        // after the row is rebound, for example after notifyItemChanged.
        if (BleManager.getInstance().isConnected(device)) {
            holder.setText(R.id.tv_current_connect_status_re, R.string.yi_lian_jie);
            holder.setTextColor(R.id.tv_current_connect_status_re, Color.parseColor("#5B8FF9"));
        } else {
            holder.setText(R.id.tv_current_connect_status_re, R.string.wei_lian_jie);
            holder.setTextColor(R.id.tv_current_connect_status_re, Color.parseColor("#707973"));
        }

        holder.setText(R.id.tv_device_name, device.getName());
        holder.setText(R.id.tv_mac_address_detail, device.getMac());
    }
}
