/*
 * Model contract: load data for an integer command, or for a command plus load type, given a
 * context, presenter and varargs parameters.
 */
package com.selrivia.frame10.frame;

import android.content.Context;

public interface ICommonModel<M> {
    void getData(Context context, int command, ICommonPresenter mPresenter, M... params);
    void getDataWithLoadType(Context context, int loadType,int command, ICommonPresenter mPresenter, M... params);

}
