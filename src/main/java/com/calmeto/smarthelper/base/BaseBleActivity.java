/*
 * Base activity whose onCreate runs a fixed sequence: inflate the layout id from setLayout, bind
 * ButterKnife views, then call setInitView, setUpView and setUpData in that order, so all three
 * hooks see bound views. It also offers small helpers for colours, reading trimmed text, starting
 * activities and showing toasts.
 */
package com.calmeto.smarthelper.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

public abstract class BaseBleActivity extends AppCompatActivity {

    public final String TAG = "bleConfig_common";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout must return a layout resource id, and binding has to follow setContentView
        // because ButterKnife looks the views up in the content just set.
        setContentView(setLayout());
        ButterKnife.bind(this);
        setInitView(savedInstanceState);
        setUpView();
        setUpData();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    //布局
    public abstract int setLayout();

    public void setInitView(@Nullable Bundle savedInstanceState) {
    }

    //监听
    public abstract void setUpView();

    //数据
    public abstract void setUpData();

    public void showLog(Object msg) {
        Log.e(TAG, msg.toString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    public int getColorId(int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * Custom extract text uniform method
     *
     * @return the trimmed text of a text view, otherwise null
     */
    public <T> String getContent(T temp) {
        // A null argument, or any type that is not a TextView, returns null; EditText and Button
        // extend TextView, so the cast holds. Example: "  abc " returns "abc".
        if (temp == null) {
            return null;
        }
        if (temp instanceof EditText || temp instanceof TextView || temp instanceof Button) {
            return ((TextView) temp).getText().toString().trim();
        }
        return null;
    }

    public int setColor(int color) {
        return ContextCompat.getColor(this, color);
    }

    //启动
    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    //提示
    public void showToast(Object msg) {
        // Skips null and the literal string "null"; the toast uses BaseApplication's context,
        // which must already be created.
        if (msg != null && !msg.equals("null")) {
            Toast.makeText(BaseApplication.getFrameApplicationContext(), msg + "", Toast.LENGTH_SHORT).show();
        }
    }

}
