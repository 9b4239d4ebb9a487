/*
 * Shows the router names the collector reports, one row each with its level icon hidden. Ticks are
 * tracked two ways: danSelect changes the tick on screen right away, and convert redraws it from
 * selectedName whenever a row is bound.
 */
package com.calmeto.ble.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.calmeto.ble.R;

import java.util.List;

/**
 * Rows of the router names the BLE collector sees. danSelect puts the tick on the tapped row and
 * takes it off the row ticked before.
 */
public class WiFiListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * The item view of the row ticked last; selectedName holds that row's name, so the tick stays
     * correct after rows are recycled.
     */
    private View selectedView;
    private String selectedName;

    public WiFiListAdapter(List<String> data) {
        super(R.layout.item_collector_wifi_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String wifiName) {
        holder.setText(R.id.tv_wifi_name, wifiName);
        holder.setGone(R.id.iv_wifi_level, true);
        // The name is kept as the row's tag; danSelect reads it back to learn which name was
        // picked.
        holder.itemView.setTag(wifiName);
        // Recycled rows are reset here, so only the row whose name equals selectedName shows the
        // tick.
        holder.setVisible(R.id.iv_green_nike, wifiName.equals(selectedName));
    }

    /**
     * view should be the tapped row's tick image, since its parent must be the row view carrying
     * the name tag; a null view only clears the old tick.
     */
    public void danSelect(View view) {
        if (selectedView != null) {
            View oldNike = selectedView.findViewById(R.id.iv_green_nike);
            if (oldNike != null) {
                oldNike.setVisibility(View.INVISIBLE);
            }
        }
        if (view != null) {
            view.setVisibility(View.VISIBLE);
            // This gets the name only when the tick image sits directly in the row view that
            // convert tagged.
            selectedView = (View) view.getParent();
            selectedName = (String) selectedView.getTag();
        }
    }
}
