/*
 * Shows home-screen utility entries in a RecyclerView, each row with an image and a text, and
 * reports taps through an optional listener. Each holder registers the adapter itself as the click
 * listener on its RelativeLayout. onBindViewHolder writes the row position into that view's tag,
 * and onClick reads the tag back and forwards it with a ViewName so the listener can tell which
 * part was tapped. The listener can be set at any time, because onClick checks it on each tap.
 */
package com.calmeto.smarthelper.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.fragment.home.HomeUtilsBean;

import java.util.List;

public class HomeUtilsAdapter extends RecyclerView.Adapter<HomeUtilsAdapter.UtilsViewHoder> implements View.OnClickListener {
    private LayoutInflater inflate;
    private List<HomeUtilsBean> mData;

    /**
     * Keeps a reference to the given list, so later changes to that list show once the adapter is
     * notified. A null list is allowed and counts as empty.
     */
    public HomeUtilsAdapter(Context context, List<HomeUtilsBean> shebeiliebiao) {
        inflate = LayoutInflater.from(context);
        mData = shebeiliebiao;
    }

    @Override
    public UtilsViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_utils, parent, false);
        return new UtilsViewHoder(view);
    }

    @Override
    public void onBindViewHolder(UtilsViewHoder hoder, int position) {
        HomeUtilsBean bean = mData.get(position);
        // An image id of 0 falls back to the default icon. Empty or null content shows as four
        // dashes.
        hoder.mImageIv.setImageResource((bean.getImage() == 0 ? R.mipmap.icon_ble_distribution_network : bean.getImage()));
        hoder.mContentTV.setText(TextUtils.isEmpty(bean.getContent()) ? "----" : bean.getContent());
        // The tag must be set on every bind because a holder can be reused for another position.
        // onClick casts it back to int.
        hoder.mHomeUtilsRl.setTag(position);

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View view) {
        // The position comes from the tag written at bind time, not from the holder.
        int position = (int) view.getTag();
        if (mOnItemClick != null) {
            // Only the row layout registers this listener, so its id maps to RECHARGE. ITEM covers
            // any other view id that reaches this method.
            switch (view.getId()) {
                case R.id.rl_home_utils:
                    mOnItemClick.onClick(view, ViewName.RECHARGE, position);
                    break;
                default:
                    mOnItemClick.onClick(view, ViewName.ITEM, position);
            }
        }
    }


    class UtilsViewHoder extends RecyclerView.ViewHolder {
        ImageView mImageIv;
        TextView mContentTV;
        RelativeLayout mHomeUtilsRl;

        public UtilsViewHoder(View view) {
            super(view);
            mImageIv = view.findViewById(R.id.iv_image);
            mContentTV = view.findViewById(R.id.tv_content);
            mHomeUtilsRl = view.findViewById(R.id.rl_home_utils);
            // Every row shares this one adapter as its listener, so all taps go through the same
            // onClick.
            mHomeUtilsRl.setOnClickListener(HomeUtilsAdapter.this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        mOnItemClick = onItemClick;
    }

    private OnItemClickListener mOnItemClick;

    public interface OnItemClickListener {
        void onClick(View v, ViewName viewName, int position);
    }

    /**
     * Tells the listener which kind of view raised the tap.
     */
    public enum ViewName {
        ITEM, RECHARGE;
    }
}
