/*
 * Runs the phone and password login screen. A text watcher shows or hides the clear button, and
 * one click handler covers the password toggle, clearing, forgot password, register and login. A
 * valid login posts the phone number and an MD5 of the password. On success it parses the user,
 * saves it through the application, opens HomeActivity and finishes this screen; on error it shows
 * the server's message.
 */
package com.syraren.mcy.patriarch.module.account.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.UserInfoRsp;
import com.syraren.mcy.patriarch.module.common.base.BaseActivity;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;

/********************************************************************
 * 登录界面：手机号+密码登录，可进入注册和找回密码
 ********************************************************************/
public class LoginActivity extends BaseActivity {

    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;

    @Override
    protected int getLayoutId() {
        return R.layout.account_activity_login;
    }

    @Override
    protected void initView() {
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while the field has text, so emptying it by typing or
                // with the clear button hides the icon again.
                ivClearPhone.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.ivEye, R.id.ivClearPhone, R.id.tvForgetPwd, R.id.tvRegister, R.id.btnLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEye://显示/隐藏密码
                // The selected state doubles as the show-password flag: selected means plain text.
                ivEye.setSelected(!ivEye.isSelected());
                etPassword.setTransformationMethod(ivEye.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Changing the transformation method moves the cursor to the start, so this puts
                // it back at the end.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.ivClearPhone:
                // Setting empty text fires the watcher, which then hides the clear icon.
                etPhoneNum.setText("");
                break;
            case R.id.tvForgetPwd://找回密码
                // Mode 18 opens RegisterActivity for password recovery and 17 below opens it for
                // registration, so both flows share one screen.
                RegisterActivity.start(this, 18);
                break;
            case R.id.tvRegister://注册
                RegisterActivity.start(this, 17);
                break;
            case R.id.btnLogin:
                String phoneNumber = etPhoneNum.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Checks only the length: ten characters fail, while any eleven characters pass.
                if (phoneNumber.length() != 11) {
                    ToastUtils.showShortToast(this, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShortToast(this, "请输入密码");
                } else {
                    // Reached only when both checks pass, so no request goes out for invalid
                    // input.
                    SWTRequest request = newRequest("/parent/UserLoginParent");
                    request.addTextParam("userType", "1");
                    request.addTextParam("phoneNumber", phoneNumber);
                    // Only the MD5 of the trimmed password is sent, never the plain text.
                    request.addTextParam("pass", Md5.encode(password));
                    request.send("post");
                }
                break;
        }
    }

    /**
     * This activity builds only the login request, so any success here is treated as a login.
     */
    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        UserInfoRsp rsp = response.parseObject(UserInfoRsp.class);
        // Saved before HomeActivity starts, so the stored user is in place when the next screen
        // opens.
        MCYApplication.getInstance().saveUser(rsp.getUser());//保存登录用户信息
        //跳转首页
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen from the back stack, so pressing back on the home
        // screen does not return here.
        finish();
    }

    @Override
    protected void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        // Shows the server's message as a toast; the fields keep their input for another try.
        ToastUtils.showShortToast(this, response.getMessage());
    }
}
