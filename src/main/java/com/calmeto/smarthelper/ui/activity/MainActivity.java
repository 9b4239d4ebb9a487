/*
 * Hosts two bottom-navigation tabs, a home fragment and a mine fragment, in one container. It
 * switches between them by hiding the last shown fragment and showing the chosen one, adding it
 * the first time it is picked. lastIndex carries the shown tab from one switch to the next.
 */
package com.calmeto.smarthelper.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calmeto.smarthelper.R;
import com.calmeto.smarthelper.ui.fragment.home.HomeFragment;
import com.calmeto.smarthelper.ui.fragment.mine.MineFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Index into mFragments of the tab now shown; it starts at 0, so the first call hides fragment
     * 0 and shows it again in the same transaction, leaving it visible.
     */
    private int lastIndex;
    private BottomNavigationView mBottomNavigationView = null;
    private List<Fragment> mFragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initView must run before initBottomNavigation, which sets a listener on the view it
        // finds; initData then shows tab 0.
        initView();
        initBottomNavigation();
        initData();
        requestUserPermission();
    }

    private void requestUserPermission() {

    }

    public void initView() {
        mBottomNavigationView = findViewById(R.id.nav_view);
    }

    public void initData() {
        mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new MineFragment());
        setFragmentPosition(0);
    }

    public void initBottomNavigation() {
        mBottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Items with other ids change nothing, but returning true still marks them
                // selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        MainActivity.this.setFragmentPosition(0);
                        break;

                    case R.id.navigation_mine:
                        MainActivity.this.setFragmentPosition(1);
                        break;
                }

                return true;
            }
        });
    }

    private void setFragmentPosition(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        /**获取选择的页面*/
        Fragment fragment = mFragments.get(index);
        Fragment lastFragment = mFragments.get(lastIndex);
        /**每次选中之后，记录上次点击的页面 下标*/
        lastIndex = index;
        /**隐藏掉上次的页面*/
        ft.hide(lastFragment);
        // Switching from home to mine for the first time hides fragment 0, commits a separate
        // remove of fragment 1 at once, then adds fragment 1 to the container and shows it.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
            ft.add(R.id.ll_frameLayout, fragment);
        }
        /**显示*/
        ft.show(fragment);
        // commitAllowingStateLoss lets the switch go through after the activity state is saved
        // instead of throwing.
        ft.commitAllowingStateLoss();
    }
}
