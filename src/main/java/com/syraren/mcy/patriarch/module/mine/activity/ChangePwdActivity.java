/*
 * Lets a parent change their password. onViewClicked checks the three fields, then posts the old
 * and new passwords, each passed through Md5.hash, to "/parent/UserChangePass". When that call
 * succeeds, onResponseSuccess shows a toast, posts "/parent/UserLoginOut" and calls the
 * application's logout. Any request error is shown as a toast with the server's message.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.Md5;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;

/**
 * 修改密码
 *
 */
public class ChangePwdActivity extends NavBarActivity {

    @BindView(R.id.etOldPwd)
    EditText etOldPwd;
    @BindView(R.id.etNewPwd)
    EditText etNewPwd;
    @BindView(R.id.etNewPwd2)
    EditText etNewPwd2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_change_pwd);
        ButterKnife.bind(this);
        setTitleText("修改密码");
        // All three inputs get the same limit of 16, so the old-password field accepts the same
        // length as the new ones.
        Utils.limitInputLength(etOldPwd,16);
        Utils.limitInputLength(etNewPwd,16);
        Utils.limitInputLength(etNewPwd2,16);
    }

    @OnClick(R.id.btnSave)
    public void onViewClicked() {
        // Input is trimmed before the checks, so "  abc " and "abc" count as the same password,
        // and a field holding only spaces is rejected as empty.
        String oldPwd = etOldPwd.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showShortToast(this,"请输入您的旧密码");
            return;
        }
        String newPwd = etNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showShortToast(this,"请输入您的新密码");
            return;
        }
        String newPwd2 = etNewPwd2.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd2)) {
            ToastUtils.showShortToast(this,"请确认您的新密码");
            return;
        }

        // The checks run in field order and stop at the first failure, so only one toast is shown.
        // The match test comes last, after all three fields are known to be non-empty.
        if (!newPwd.equals(newPwd2)) {
            ToastUtils.showShortToast(this,"两次输入的新密码不一致！");
            return;
        }

        SWTRequest req = this.newRequest("/parent/UserChangePass");
        req.addTextParam("userType", "1");
        req.addTextParam("oldPass", Md5.hash(oldPwd));
        req.addTextParam("newPass", Md5.hash(newPwd));
        req.send("post");
    }

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // Only the change-password reply triggers logout. The logout request's own reply does not
        // match this API and is ignored here.
        if (response.matchAPI("/parent/UserChangePass", "post")) {
            ToastUtils.showShortToast(this,"密码修改成功！");
            SWTRequest req = this.newRequest("/parent/UserLoginOut");
            req.addTextParam("userType", "1");
            // The logout post is sent before the local logout call, without waiting for its reply.
            req.send("post");
            MCYApplication.getInstance().logout();
        }
    }

    @Override
    public final void onResponseError(SWTRequest request, SWTResponse response) {
        super.onResponseError(request,response);
        ToastUtils.showShortToast(this,response.getMessage());
    }
}
