package com.selrivia.frame10.frame;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates setLayout(), binds the ButterKnife views, keeps the model of
 * setModel() (which may be null) and calls setUpView then setUpData.
 */
public abstract class BaseMvpFragment<M extends ICommonModel> extends Fragment implements ICommonView {
    public String TAG = getClass().getSimpleName();
    protected M mModel;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mModel = setModel();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpView();
        setUpData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public abstract int setLayout();

    public abstract M setModel();

    public abstract void setUpView();

    public abstract void setUpData();

    public void startActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void showToast(String content) {
        Toast.makeText(getContext() == null ? null : getContext().getApplicationContext(), content, Toast.LENGTH_SHORT).show();
    }

    public void showLog(String content) {
        Log.e(TAG, content);
    }

    public <T> String getContent(T t) {
        if (t instanceof TextView) {
            // EditText and Button are TextViews too.
            return ((TextView) t).getText().toString().trim();
        }
        return null;
    }
}
