/*
 * Generic base activity for ViewBinding layouts: onCreate takes the binding from getLayout, sets
 * its root as content, binds ButterKnife, prepares a LoadingDialog, then calls initView and
 * initData. Subclasses supply T and must implement getLayout and initView, while initData defaults
 * to doing nothing.
 */
package com.calmeto.smarthelper.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.calmeto.smarthelper.testLog.BleXLog;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

public abstract class BaseBleBindingActivity<T extends ViewBinding> extends AppCompatActivity {

    public LoadingDialog loading;
    public T binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayout must return a non-null binding, since its root becomes the content view.
        binding = getLayout();
        setContentView(binding.getRoot());
        ButterKnife.bind(this);

        // Created before initView, so subclasses can use it there; back presses are intercepted
        // and the show time is set to 1000.
        loading = new LoadingDialog(this);
        loading.setInterceptBack(true);
        loading.setShowTime(1000);
        initView();
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Logs the concrete subclass name each time a new intent is delivered.
        BleXLog.d("onNewIntent=========" + this.getClass().getSimpleName());
        super.onNewIntent(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    protected abstract T getLayout();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
