package com.syraren.mcy.patriarch.module.common.base;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.syraren.common.base.MCYActivity;

/**
 * Base screen for layouts that draw their own title bar: sets the layout of getLayoutId(), binds
 * its views, then runs initTitleBar, initView/initViews and initData in that order. Requests go
 * through MCYActivity (newRequest, onResponseSuccess).
 */
public abstract class BaseActivity extends MCYActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initTitleBar() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected abstract void initData();
}
