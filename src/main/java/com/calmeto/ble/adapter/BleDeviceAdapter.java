/*
 * Binds each scanned BLE device to a row of the list layout passed to the base adapter: the status
 * label shows the connected or disconnected string and colour, depending on what the BLE manager
 * reports at bind time, followed by the device name and MAC address.
 */
package com.calmeto.ble.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.calmeto.ble.R;

import java.util.ArrayList;
import java.util.List;

public class BleDeviceAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    private List<View> viewList = new ArrayList<>();
    private Context mContext;
    private List<BleDevice> mData;

    public BleDeviceAdapter(Context context, List<BleDevice> data) {
        super(R.layout.ble_device_item,data);
        this.mContext = context;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, BleDevice bleDevice) {
        try {
            // Connection state is read live from the manager on every bind, so a row only changes
            // when the list rebinds it, for example after the adapter is told its data changed.
            if (BleManager.getInstance().isConnected(bleDevice)){
                holder.setText(R.id.tv_current_connect_status_re,mContext.getString(R.string.linked));
                holder.setTextColor(R.id.tv_current_connect_status_re, Color.parseColor("#5B8FF9"));
            }else{
                holder.setText(R.id.tv_current_connect_status_re,mContext.getString(R.string.dis_licked));
                holder.setTextColor(R.id.tv_current_connect_status_re,Color.parseColor("#707973"));
            }

            holder.setText(R.id.tv_device_name,bleDevice.getName());
            holder.setText(R.id.tv_mac_address_detail,bleDevice.getMac());
        }catch (Exception e){

        }
    }
}
