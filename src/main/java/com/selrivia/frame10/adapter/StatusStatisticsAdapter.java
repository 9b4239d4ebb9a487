/*
 * Binds StatusStatisticsData items to list rows through BaseQuickAdapter. Each row shows the
 * status name and its quantity, plus a dot image tinted with the item's own color. The Context
 * passed to the constructor is kept to load the dot drawable and resolve colors for every row.
 */
package com.selrivia.frame10.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrivia.frame10.R;
import com.selrivia.frame10.bean.StatusStatisticsData;

import java.util.List;

public class StatusStatisticsAdapter extends BaseQuickAdapter<StatusStatisticsData, BaseViewHolder> {

    private final Context context;

    public StatusStatisticsAdapter(Context context, int layoutResId, List<StatusStatisticsData> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StatusStatisticsData item) {
        helper.setText(R.id.tv_status_statistics_name, item.getStatusName());
        helper.setText(R.id.tv_status_statistics_value, item.getStatisticsQuantity());

        // mutate gives this drawable its own state, so tinting one row's dot leaves the other
        // rows' dots, loaded from the same resource, unchanged.
        Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_status_statistics_dot_bg).mutate();
        if (d != null) {
            // getDotColor is used as a color resource id, which the context resolves to the actual
            // color before tinting.
            d.setTint(ContextCompat.getColor(context, item.getDotColor()));
            ((ImageView) helper.getView(R.id.view_dot)).setImageDrawable(d);
        }
    }
}
