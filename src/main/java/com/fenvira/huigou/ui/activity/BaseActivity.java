package com.fenvira.huigou.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: initView sets the content view, which binds the views at once (screens use
 * them inside initView), then initData runs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs before initData, so initData can use the views and fields that initView
        // sets up.
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows the real setContentView, so the bound views already exist. A screen that
        // never calls setContentView(int) is not bound.
        ButterKnife.bind(this);
    }

    protected abstract void initView();

    /**
     * Screens without data to load leave this empty.
     */
    protected void initData() {

    }
}
