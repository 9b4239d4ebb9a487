/*
 * Base class for the app's activities, supplying shared setup and helpers. onCreate stores the
 * instance as context, creates a loading dialog and a progress dialog, and registers the activity
 * with AppManager. onDestroy dismisses the progress dialog and unregisters the activity, so each
 * subclass that calls super stays in step with the shared activity stack. initRecycler connects a
 * SmartRefreshLayout to the list: a refresh resets page to 1 and a load-more increments it. Other
 * members cover logging, toasts, reading trimmed text from views, status bar styling, navigation
 * and toolbar back handling.
 */
package com.calmeto.smarthelper.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.localApi.ParamMap;
import com.calmeto.smarthelper.view.LoadView;
import com.calmeto.smarthelper.view.LoadingDialog;
import com.calmeto.wifi.util.CustomProgressDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BaseActivity extends Activity {
    public BaseApplication mFrameApplication;
    public String TAG = "\u775a\u7726";
    private LoadingDialog loadingDialog;
    public CustomProgressDialog baseDialog;
    protected Activity context;
    public SmartRefreshLayout mRefreshLayout;
    public RecyclerView recyclerView;
    /**
     * Page number for paged lists. It starts at 1 and, in this class, only onListRefresh and
     * onListLoadMore change it.
     */
    public int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLog(this.getClass().getName());
        // context is the activity itself, and jumpActivity and jumpActivityFinish use it to build
        // their intents.
        context = this;
        loadingDialog = new LoadingDialog(this);
        baseDialog = new CustomProgressDialog(this, getString(R.string.loding), R.drawable.frame);
        // Registration comes after the dialogs are created. AppManager skips it when an activity
        // with the same simple class name is already tracked.
        AppManager.getInstance().addActivity(this);
    }

    protected void setStatuBarColor() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //状态栏字体是深色，不写默认为亮色
                .keyboardEnable(true)
                .init();
    }

    /**
     * 关闭等待界面
     */
    public void dismissNetWaitLoging() {
        // Dismisses only when the dialog is showing and the activity is not finishing.
        // loadingDialog is created in onCreate, so this needs onCreate to have run.
        if (loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Log输出
     *
     * @param o 输出对象
     */
    public void showLog(Object o) {
        // Logs at error level for any message. o must not be null, since toString is called on it.
        Log.e(TAG, o.toString());
    }

    /**
     * Toast输出
     *
     * @param o 输出对象
     */
    public void showToast(Object o) {
        // The toast uses the application context from BaseApplication rather than this activity.
        Toast.makeText(BaseApplication.getFrameApplicationContext(), o.toString(), Toast.LENGTH_SHORT).show();
    }

    public int getColorId(int colorId) {
        return ContextCompat.getColor(this, colorId);
    }

    /**
     * The layout must contain views with the ids recyclerView and refreshLayout, because both are
     * used right after lookup.
     */
    public void initRecycler() {
        recyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                onListLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                onListRefresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void onListRefresh() {
        // Resets paging to the first page. An override that skips super must reset page itself.
        page = 1;
    }

    public void onListLoadMore() {
        // For example, page 1 becomes 2 on the first load-more.
        page++;
    }

    //    *****************************控件方法**********************************************
    public <T> String getContent(T t) {
        // EditText and Button both extend TextView, so any TextView gives its trimmed text. Any
        // other type, or null, gives null.
        if (t != null) {
            if (t instanceof EditText) {
                EditText editText = (EditText) t;
                return editText.getText().toString().trim();
            } else if (t instanceof TextView) {
                return ((TextView) t).getText().toString().trim();
            } else if (t instanceof Button) {
                return ((Button) t).getText().toString().trim();
            }
        }
        return null;
    }

    public int setColor(int textColor) {
        return ContextCompat.getColor(this, textColor);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Calls ParamMap.clears every time an activity built on this class stops.
        ParamMap.clears();
    }

    protected void jumpActivity(Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    protected void jumpActivityFinish(Class<?> cls) {
        startActivity(new Intent(context, cls));
        // finish runs after startActivity, so the new screen opens and this one is removed.
        finish();
    }

    protected void back(Toolbar toolBar) {
        //设置返回点击事件
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation tap goes through onBackPressed, so any back handling in
                // a subclass applies. backAndFinish calls finish directly instead.
                onBackPressed();
            }
        });
    }

    protected void backAndFinish(Toolbar toolBar) {
        //设置返回点击事件
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setStatusBar(boolean dark) {
        View decorView = getWindow().getDecorView();
        if (dark) {
            // dark sets LIGHT_STATUS_BAR, which draws dark status bar icons. Both branches lay
            // content out behind the status bar.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    protected void exitTheProgram() {
        // Finishes and untracks every activity without ending the process, unlike
        // AppManager.AppExit.
        AppManager.getInstance().removeAllActivity();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the static LoadView.sLoadView reference whenever an activity pauses.
        LoadView.sLoadView = null;
    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed if showing before the field is set to null.
        if (null != baseDialog && baseDialog.isShowing()) {
            baseDialog.dismiss();

        }
        baseDialog = null;
        // Leaves the stack, so a later instance of this class is tracked again.
        AppManager.getInstance().removeFromStack(this);
        super.onDestroy();
    }
}
