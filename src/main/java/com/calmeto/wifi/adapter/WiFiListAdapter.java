/*
 * Fills one list row per scanned router and tracks which row shows the green tick. convert draws
 * the name, the signal icon and the tick from the bean, and tags the row view with its bean.
 * danSelect gets the tick view of a tapped row, shows it, hides the previous tick and reads the
 * chosen bean from the row's tag. A new scan result clears the choice before the list is replaced.
 */
package com.calmeto.wifi.adapter;

import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;

import com.calmeto.wifi.R;
import com.calmeto.wifi.bean.WifiListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Rows of the routers the collector sees: SSID and a signal icon of 4 levels. danSelect puts the
 * tick on the tapped row and takes it off the row ticked before.
 */
public class WiFiListAdapter extends BaseQuickAdapter<WifiListBean, BaseViewHolder> {

    private static final int SIGNAL_LEVELS = 4;

    private View selectedView;
    private WifiListBean selectedBean;

    public WiFiListAdapter(List<WifiListBean> data) {
        super(R.layout.item_collector_wifi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, WifiListBean bean) {
        holder.setText(R.id.tv_wifi_name, bean.wifiName);
        int rssi = bean.getRssi();
        // An unreadable level (MIN_VALUE from getRssi) is drawn as level 0. Any other RSSI maps to
        // one of the levels 0 to 3.
        int level = rssi == Integer.MIN_VALUE ? 0 : WifiManager.calculateSignalLevel(rssi, SIGNAL_LEVELS);
        ((ImageView) holder.getView(R.id.iv_wifi_level)).setImageLevel(level);
        holder.itemView.setTag(bean);
        // Rows compare by identity with the chosen bean, so the tick follows that bean when rows
        // are rebound.
        holder.setVisible(R.id.iv_green_nike, bean == selectedBean);
    }

    public void danSelect(View view) {
        if (selectedView != null) {
            View oldNike = selectedView.findViewById(R.id.iv_green_nike);
            if (oldNike != null) {
                oldNike.setVisibility(View.INVISIBLE);
            }
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // The tick's parent is taken as the row and its tag as the chosen bean. This works
            // only if the tick sits directly in the row view that convert tagged.
            selectedView = (View) view.getParent();
            selectedBean = (WifiListBean) selectedView.getTag();
        }
    }

    public void setWiFiScanResult(List<WifiListBean> list) {
        selectedView = null;
        selectedBean = null;
        setList(list);
    }
}
