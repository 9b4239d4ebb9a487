/*
 * Presenter contract that is also a view and requests data by integer command; the load-type
 * variant does nothing unless overridden.
 */
package com.selrivia.frame10.frame;

import android.content.Context;

public interface ICommonPresenter<P> extends ICommonView {
    void getData(Context context, int command, P... params);
    default void getDataWithLoadType(Context context, int loadType, int command, P... params){}
}
