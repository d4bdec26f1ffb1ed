/*
 * Edits the user's real name on the shared name layout: start passes the current name in the
 * "REAL_NAME" extra, onCreate fills the field with it, and the title bar's 保存 (save) text posts
 * the trimmed name to /parent/UserInfoAlterParent. On a success reply the returned user is stored
 * in the application, announced with a UserInfoUpdateSuccessEvent on the default EventBus, and the
 * screen closes. Empty or all-blank names are stopped with a toast and never sent.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.rsp.UserInfoRsp;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.event.UserInfoUpdateSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 真实姓名: the user's real name, saved as the user's name.
 */
public class RealNameActivity extends NavBarActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    public static void start(Context context, String realName) {
        Intent intent = new Intent(context, RealNameActivity.class);
        intent.putExtra("REAL_NAME", realName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_name);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout; before it etNickname is still null.
        ButterKnife.bind(this);
        setTitleText("真实姓名");
        etNickname.setHint("请输入真实姓名");
        etNickname.setText(getIntent().getStringExtra("REAL_NAME"));
        // Puts the cursor after the prefilled name, so typing adds to it instead of starting at
        // the front.
        etNickname.setSelection(etNickname.getText().length());
        titleBar.setRightText("保存").rightTextClickListener = () -> {
            // Trimming makes a name of only spaces count as empty, and keeps outer spaces out of
            // the saved name.
            String name = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast(this, "请输入真实姓名");
                return;
            }
            SWTRequest request = newRequest("/parent/UserInfoAlterParent");
            request.addTextParam("userType", "1");
            request.addTextParam("name", name);
            request.send("post");
        };
    }

    @OnClick(R.id.imgRemove)
    public void onViewClicked() {
        // After clearing, a save shows the "please enter your real name" toast until something is
        // typed.
        etNickname.setText("");
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        ToastUtils.showShortToast(this, "姓名修改成功！");
        // The reply's data is parsed as UserInfoRsp. The user is stored first, then the event is
        // posted, and finish comes last.
        User user = JSON.parseObject(response.getData(), UserInfoRsp.class).getUser();
        MCYApplication.getInstance().saveUser(user);
        EventBus.getDefault().post(new UserInfoUpdateSuccessEvent(user));
        finish();
    }
}
