/*
 * Hosts the registration and password-reset flow. start passes the mode as an extra, initData
 * reads it and adds the first step fragment. The public phoneNumber and smsCode fields carry
 * values between steps; step three reads them when it sends its request.
 */
package com.syraren.mcy.patriarch.module.account.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.account.fragment.RegisterStep1Fragment;
import com.syraren.mcy.patriarch.module.common.base.BaseActivity;

/********************************************************************
 * 注册/找回密码界面
 ********************************************************************/
public class RegisterActivity extends BaseActivity {

    /**
     * Step three compares this to 17: 17 takes the registration path, any other value takes the
     * reset path.
     */
    public int openType;//开启类型：注册/找回密码
    public String phoneNumber;
    public String smsCode;

    public static void start(Context context, int openType) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("open_type", openType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_register;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra defaults to 17, which selects registration.
        openType = getIntent().getIntExtra("open_type", 17);
        //跳转
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The first step is added into flContainer with add rather than replace.
        transaction.add(R.id.flContainer, new RegisterStep1Fragment());
        transaction.commit();
    }

}
