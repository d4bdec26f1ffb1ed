/*
 * Final step of registration or password reset: the user enters a password and, when registering,
 * an optional spread code. The host activity's openType picks the mode; 17 means registration. A
 * valid password is MD5-hashed and posted with the phone number and SMS code from the host. On
 * success, registration saves the user and opens the home screen. A reset sends a login request
 * whose response comes back through the same handler, which then saves the user and opens the home
 * screen.
 */
package com.syraren.mcy.patriarch.module.account.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.UserInfoRsp;
import com.syraren.mcy.patriarch.module.account.activity.RegisterActivity;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.home.activity.HomeActivity;

/********************************************************************
 * 注册界面第三步：输入密码
 ********************************************************************/
public class RegisterStep3Fragment extends BaseFragment {

    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.ivClearPassword)
    ImageView ivClearPassword;
    @BindView(R.id.btnOk)
    Button btnOk;
    @BindView(R.id.etSpreadCode)
    EditText etSpreadCode;
    @BindView(R.id.rlSpreadCode)
    RelativeLayout rlSpreadCode;
    @BindView(R.id.viewSpreadCodeDivider)
    View viewSpreadCodeDivider;
    @BindView(R.id.tvSpreadCode)
    TextView tvSpreadCode;
    /**
     * Set in onViewCreated; the click and response handlers depend on it for openType, phoneNumber
     * and smsCode.
     */
    private RegisterActivity activity;
    /**
     * Kept after the OK click so the login that follows a reset can hash the same password again.
     */
    private String password;

    @Override
    public int getLayoutId() {
        return R.layout.account_fragment_register_step3;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //标题栏
        titleBar.setVisibility(View.VISIBLE);
        titleBar.hideBackIcon().setLeftText("取消");
        activity = (RegisterActivity) getActivity();
        // Only registration shows the spread-code row, divider and label; reset hides all three.
        if (activity.openType == 17) {
            titleBar.setTitle("手机注册");
        } else {
            titleBar.setTitle("重置密码");
            //找回密码状态：隐藏推广码
            rlSpreadCode.setVisibility(View.GONE);
            viewSpreadCodeDivider.setVisibility(View.GONE);
            tvSpreadCode.setVisibility(View.GONE);
        }
        // The title bar's back icon is hidden and its left "cancel" text runs the activity's back
        // handling.
        titleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                getActivity().onBackPressed();
            }
        };
        //输入处理
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                if (s != null && s.length() > 0) {
                    ivClearPassword.setVisibility(View.VISIBLE);
                } else {
                    ivClearPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // OK is enabled from a length of 6 on, counted before trimming, for example
                // "abc12" stays disabled and "abc123" enables it. "abc12 " also enables it, but
                // the click handler trims it to 5 and rejects it.
                btnOk.setEnabled(!TextUtils.isEmpty(s) && s.length() >= 6);
            }
        });
        // Input is capped at 16 characters, so valid lengths are 6 to 16.
        Utils.limitInputLength(etPassword, 16);
    }

    @Override
    protected void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Responses are matched by API path and HTTP method to decide which request succeeded.
        if (response.matchAPI("/parent/UserRegist", "post")) {
            //注册
            ToastUtils.showShortToast(context, "注册成功");
            UserInfoRsp rsp = JSON.parseObject(response.getData(), UserInfoRsp.class);
            MCYApplication.getInstance().saveUser(rsp.getUser());//保存登录用户信息
            //跳转首页
            startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        } else if (response.matchAPI("/parent/UserForgotPass", "post")) {
            //找回密码
            ToastUtils.showShortToast(context, "重置密码成功");
            //请求自动登录
            SWTRequest loginRequest = newRequest("/parent/UserLoginParent");
            loginRequest.addTextParam("userType", "1");
            loginRequest.addTextParam("phoneNumber", activity.phoneNumber);
            loginRequest.addTextParam("pass", Md5.encode(password));
            loginRequest.send("post");
        } else {
            // Any other successful response, here the auto-login, is parsed as user info, saved,
            // and leads to the home screen.
            UserInfoRsp rsp = JSON.parseObject(response.getData(), UserInfoRsp.class);
            MCYApplication.getInstance().saveUser(rsp.getUser());//保存登录用户信息
            //跳转首页
            startActivity(new Intent(activity, HomeActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request, response);
        // Errors from any of the three requests show only the server message.
        ToastUtils.showShortToast(context, response.getMessage());
    }

    @OnClick({R.id.ivClearPassword, R.id.btnOk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivClearPassword:
                etPassword.setText("");
                break;
            case R.id.btnOk:
                // The text is trimmed here, so leading and trailing spaces do not count toward the
                // 6-character minimum.
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    ToastUtils.showShortToast(context, "密码过于简单");
                } else {
                    this.password = password;
                    if (activity.openType == 17) {
                        //注册，请求注册
                        SWTRequest request = newRequest("/parent/UserRegist");
                        request.addTextParam("userType", "1");
                        request.addTextParam("phoneNumber", activity.phoneNumber);
                        request.addTextParam("smscode", activity.smsCode);
                        request.addTextParam("pass", Md5.encode(this.password));
                        // The spread code is sent as userOpenId only when it is non-empty after
                        // trimming, and only in registration mode.
                        String spreadCode = etSpreadCode.getText().toString().trim();
                        if (!TextUtils.isEmpty(spreadCode)) {
                            request.addTextParam("userOpenId", spreadCode);
                        }
                        request.send("post");
                    } else {
                        //找回密码，请求重置
                        SWTRequest request = newRequest("/parent/UserForgotPass");
                        request.addTextParam("userType", "1");
                        request.addTextParam("phoneNumber", activity.phoneNumber);
                        request.addTextParam("smscode", activity.smsCode);
                        request.addTextParam("pass", Md5.encode(this.password));
                        request.send("post");
                    }
                }
                break;
        }
    }
}
