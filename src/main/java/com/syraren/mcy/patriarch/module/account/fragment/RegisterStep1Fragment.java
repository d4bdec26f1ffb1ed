/*
 * Collects the phone number and SMS code for the first step of both registering and recovering a
 * password, chosen by the host RegisterActivity's openType. "获取验证码" posts a send-code request, and
 * a successful response starts a 60 second lockout of that button. "下一步" checks both inputs,
 * writes them onto the activity and swaps in RegisterStep3Fragment. The activity is the shared
 * state: this fragment fills phoneNumber and smsCode, and the next step reads them.
 */
package com.syraren.mcy.patriarch.module.account.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.account.activity.RegisterActivity;
import com.syraren.mcy.patriarch.module.common.base.BaseFragment;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.activity.UserProtocolActivity;

/********************************************************************
 * 注册/找回密码界面第一步：输入手机号和短信验证码
 ********************************************************************/
public class RegisterStep1Fragment extends BaseFragment {

    @BindView(R.id.etPhoneNum)
    EditText etPhoneNum;
    @BindView(R.id.tvSendVerifyCode)
    TextView tvSendVerifyCode;
    @BindView(R.id.tvUserProtocol)
    TextView tvUserProtocol;
    @BindView(R.id.etVerifyCode)
    EditText etVerifyCode;
    @BindView(R.id.btnValidate)
    Button btnValidate;
    @BindView(R.id.ivClearPhone)
    ImageView ivClearPhone;
    @BindView(R.id.llUserProtocol)
    LinearLayout llUserProtocol;
    /**
     * Host screen, set in onViewCreated; it holds openType and receives the entered phone number
     * and code.
     */
    private RegisterActivity activity;
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.account_fragment_register_step1;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires that this fragment is only ever hosted by RegisterActivity.
        activity = (RegisterActivity) getActivity();
        //标题栏
        titleBar.setVisibility(View.VISIBLE);
        // openType 17 means registration; any other value is password recovery, which also hides
        // the protocol row.
        if (activity.openType == 17) {
            titleBar.setTitle("手机注册");
        } else {
            titleBar.setTitle("找回密码");
            //找回密码状态：隐藏用户协议
            llUserProtocol.setVisibility(View.GONE);
        }
        // Back closes the whole activity, not just this step.
        titleBar.backClickListener = new CommonTitleBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                activity.finish();
            }
        };
        tvUserProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProtocolActivity.start(context, 1);
            }
        });
        //输入处理
        etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the phone field holds text.
                ivClearPhone.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown, so no tick writes to the button after its view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick({R.id.tvSendVerifyCode, R.id.btnValidate, R.id.ivClearPhone})
    public void onViewClicked(View view) {
        // Read once, before the switch, and shared by the send-code and next-step branches.
        String phoneNumber = etPhoneNum.getText().toString().trim();
        switch (view.getId()) {
            case R.id.ivClearPhone:
                etPhoneNum.setText("");
                break;
            case R.id.tvSendVerifyCode://获取验证码
                // Only the length is checked: 11 characters after trimming, so " 13800000000 "
                // passes.
                if (phoneNumber.length() != 11) {
                    ToastUtils.showShortToast(context, "请输入正确的手机号");
                } else {
                    // The reply arrives in onResponseSuccess, which starts the countdown.
                    SWTRequest request = newRequest("/parent/UserSendSmsCode");
                    request.addTextParam("userType", "1");
                    request.addTextParam("phoneNumber", phoneNumber);
                    // Sends type 1 when registering (openType 17) and 2 when recovering a
                    // password.
                    request.addParam("type", activity.openType == 17 ? 1 : 2);
                    request.post();
                }
                break;
            case R.id.btnValidate://下一步
                String smsCode = etVerifyCode.getText().toString().trim();
                if (phoneNumber.length() != 11) {
                    ToastUtils.showShortToast(context, "请输入正确的手机号");
                } else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.showShortToast(context, "请输入验证码");
                } else {
                    // The code is not verified here; it is handed to the activity for a later
                    // step.
                    activity.phoneNumber = phoneNumber;
                    activity.smsCode = smsCode;
                    // addToBackStack lets Back return to this step with its inputs still filled.
                    activity.getSupportFragmentManager().beginTransaction()
                            .replace(R.id.flContainer, new RegisterStep3Fragment())
                            .addToBackStack(null)
                            .commit();
                }
                break;
        }
    }

    /**
     * The send-code request is the only one this fragment posts, so any success here is that
     * request.
     */
    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        ToastUtils.showShortToast(context, "验证码已发送");
        //倒计时60秒后可重新获取
        tvSendVerifyCode.setEnabled(false);
        // Counts down 60000 ms with a tick each 1000 ms and re-enables the button when it
        // finishes.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, by integer division: 42300 ms shows "42s".
                tvSendVerifyCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSendVerifyCode.setEnabled(true);
                tvSendVerifyCode.setText("重新获取");
            }
        };
        countDownTimer.start();
    }
}
