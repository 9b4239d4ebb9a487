package com.calmeto.smarthelper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The loading view of the screen in front; BaseActivity clears sLoadView when the screen pauses.
 */
public class LoadView extends FrameLayout {
    public static LoadView sLoadView;

    public LoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sLoadView = this;
    }
}
