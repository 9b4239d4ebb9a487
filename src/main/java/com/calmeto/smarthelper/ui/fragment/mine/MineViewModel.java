/*
 * Model for the mine screen. Both data callbacks are empty, so a presenter that calls them never
 * gets a result. Each instance fetches the NetManager instance when it is built.
 */
package com.calmeto.smarthelper.ui.fragment.mine;

import android.content.Context;

import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonPresenter;
import com.selrivia.frame10.frame.IService;
import com.calmeto.smarthelper.base.NetManager;

public class MineViewModel implements ICommonModel {
    private IService iService;
    private NetManager netManager = NetManager.getNetManager();



    /**
     * Every request type is ignored and no callback reaches iCommonPresenter.
     */
    @Override
    public void getData(Context context, int type, ICommonPresenter iCommonPresenter, Object[] object) {
    }

    @Override
    public void getDataWithLoadType(Context context, int type, int page, ICommonPresenter iCommonPresenter, Object[] objects) {

    }

}
