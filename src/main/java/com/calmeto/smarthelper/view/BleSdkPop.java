/*
 * Thin PopupWindow subclass that hands the root view, width, height and fourth flag to
 * PopupWindow's focusable constructor; the Activity argument is unused.
 */
package com.calmeto.smarthelper.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class BleSdkPop extends PopupWindow {

    //  需要传入布局view，以及能展示的高宽值
    public BleSdkPop(Activity mContext, View mRootView, int width, int height, boolean isclock) {
        super(mRootView, width, height, isclock);
    }

    //  弹框消失方法
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
