/*
 * ICommonModel implementation whose getData and getDataWithLoadType have empty bodies, so any
 * request through it returns without fetching data or calling the presenter.
 */
package com.calmeto.smarthelper.ui.activity;

import android.content.Context;

import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;

public class PolicyDetailViewModel implements ICommonModel {

    @Override
    public void getData(Context context, int requestCode, ICommonPresenter presenter, Object[] objects) {

    }

    @Override
    public void getDataWithLoadType(Context context, int requestCode, int loadType, ICommonPresenter presenter, Object[] objects) {

    }
}
