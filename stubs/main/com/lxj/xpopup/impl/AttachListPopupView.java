// Stub: small working replacement of XPopup's attach list (not served) over the platform
// ListPopupWindow anchored at a view.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * A list of texts (each with its icon, if icons are given) dropped below the anchor view. A tap
 * closes the list and reports the position and text.
 */
public class AttachListPopupView extends BasePopupView {

    private final ListPopupWindow mPopupWindow;

    public AttachListPopupView(Context context, View atView, final String[] data, final int[] iconIds,
                               final OnSelectListener selectListener) {
        mPopupWindow = new ListPopupWindow(context);
        mPopupWindow.setAnchorView(atView);
        mPopupWindow.setModal(true);
        mPopupWindow.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                int icon = iconIds != null && position < iconIds.length ? iconIds[position] : 0;
                view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                return view;
            }
        });
        mPopupWindow.setOnItemClickListener((parent, view, position, id) -> {
            mPopupWindow.dismiss();
            if (selectListener != null) {
                selectListener.onSelect(position, data[position]);
            }
        });
    }

    @Override
    public BasePopupView show() {
        mPopupWindow.show();
        return this;
    }

    @Override
    public void dismiss() {
        mPopupWindow.dismiss();
    }
}
