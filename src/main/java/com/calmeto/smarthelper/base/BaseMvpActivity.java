package com.calmeto.smarthelper.base;

import android.os.Bundle;

import com.selrivia.frame10.frame.ICommonModel;
import com.selrivia.frame10.frame.ICommonView;

import butterknife.ButterKnife;

/**
 * BaseActivity with the MVP hooks: the layout comes from setLayout(), the ButterKnife views are
 * bound, then setUpView and setUpData run. setModel() may return null.
 */
public abstract class BaseMvpActivity<M extends ICommonModel> extends BaseActivity implements ICommonView {
    protected M mModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setLayout());
        ButterKnife.bind(this);
        mModel = setModel();
        setUpView();
        setUpData();
    }

    public abstract int setLayout();

    public abstract M setModel();

    public abstract void setUpView();

    public abstract void setUpData();
}
