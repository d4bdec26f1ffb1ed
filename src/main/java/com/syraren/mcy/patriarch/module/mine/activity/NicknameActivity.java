/*
 * Saving trims the nickname, refuses an empty one, and then routes it by childCode. A null code
 * goes to UserInfoAlterParent, an empty code goes back through ChildNickNameAddEvent, and any
 * other code goes to ChildInfoSub. A successful reply is parsed according to the API that
 * answered, broadcast, and the screen closes.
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
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.business.model.rsp.UserInfoRsp;
import com.syraren.mcy.patriarch.business.model.user.User;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildNickNameAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.UserInfoUpdateSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 昵称: the user's own nickname (childCode null), a new child's nickname (childCode "") or an
 * existing child's nickname.
 */
public class NicknameActivity extends NavBarActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    /**
     * Null and empty mean different things here. getStringExtra returns null when the caller
     * passed null, and that selects the user's own nickname.
     */
    private String childCode;

    public static void start(Context context, String nickName, String childCode) {
        Intent intent = new Intent(context, NicknameActivity.class);
        intent.putExtra("NICK_NAME", nickName);
        intent.putExtra("CHILD_CODE", childCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_name);
        ButterKnife.bind(this);
        setTitleText("昵称");
        childCode = getIntent().getStringExtra("CHILD_CODE");
        etNickname.setHint("请输入昵称");
        etNickname.setText(getIntent().getStringExtra("NICK_NAME"));
        etNickname.setSelection(etNickname.getText().length());
        titleBar.setRightText("保存").rightTextClickListener = () -> {
            String nickName = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShortToast(this, "请输入昵称");
            } else if (childCode == null) {
                SWTRequest request = newRequest("/parent/UserInfoAlterParent");
                request.addTextParam("userType", "1");
                request.addTextParam("nickName", nickName);
                request.send("post");
            } else if (childCode.isEmpty()) {
                EventBus.getDefault().post(new ChildNickNameAddEvent(nickName));
                finish();
            } else {
                SWTRequest request = newRequest("/parent/ChildInfoSub");
                request.addTextParam("childId", childCode);
                request.addTextParam("nickName", nickName);
                request.send("post");
            }
        };
    }

    @OnClick(R.id.imgRemove)
    public void onViewClicked() {
        etNickname.setText("");
    }

    @Override
    public void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // The same toast is shown for both kinds of save before the reply is handled.
        ToastUtils.showShortToast(this, "昵称修改成功！");
        if (response.matchAPI("/parent/UserInfoAlterParent", "post")) {
            // The returned user is stored in the application before the event is posted, so any
            // screen that reads the saved user on the event sees the new nickname.
            User user = JSON.parseObject(response.getData(), UserInfoRsp.class).getUser();
            MCYApplication.getInstance().saveUser(user);
            EventBus.getDefault().post(new UserInfoUpdateSuccessEvent(user));
        } else {
            GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
            EventBus.getDefault().post(new ChildInfoUpdateSuccessEvent(rsp.getChildInfo()));
        }
        finish();
    }
}
