/*
 * Edits a child's name. Saving trims the input and refuses an empty name. Then the child code
 * picks between handing the name back by event and posting it to ChildInfoSub. A successful reply
 * is parsed as child info and broadcast before the screen closes.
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
import com.syraren.mcy.patriarch.business.model.rsp.GetChildInfoToOneRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildNameAddEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 孩童姓名: a new child's name goes back through ChildNameAddEvent; an existing child's name is
 * saved at once.
 */
public class ChildNameActivity extends NavBarActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    /**
     * Null or empty marks a child that has not been created yet; TextUtils.isEmpty treats both the
     * same.
     */
    private String childCode;

    /**
     * The name fills the field; an empty or null code opens the screen in add mode.
     */
    public static void start(Context context, String name, String childCode) {
        Intent intent = new Intent(context, ChildNameActivity.class);
        intent.putExtra("NAME", name);
        intent.putExtra("CHILD_CODE", childCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_name);
        ButterKnife.bind(this);
        setTitleText("孩童姓名");
        childCode = getIntent().getStringExtra("CHILD_CODE");
        etNickname.setHint("请输入孩童姓名");
        etNickname.setText(getIntent().getStringExtra("NAME"));
        // Puts the cursor after the existing name.
        etNickname.setSelection(etNickname.getText().length());
        titleBar.setRightText("保存").rightTextClickListener = () -> {
            String name = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShortToast(this, "请输入孩童姓名");
            } else if (TextUtils.isEmpty(childCode)) {
                EventBus.getDefault().post(new ChildNameAddEvent(name));
                finish();
            } else {
                SWTRequest request = newRequest("/parent/ChildInfoSub");
                request.addTextParam("childId", childCode);
                request.addTextParam("name", name);
                // The screen stays open until the reply comes; onResponseSuccess then closes it.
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
        // Only one kind of request is sent here, so the reply is not matched by path. Its data is
        // parsed as child info and broadcast to whatever screen shows it.
        super.onResponseSuccess(request, response);
        ToastUtils.showShortToast(this, "姓名修改成功！");
        GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
        EventBus.getDefault().post(new ChildInfoUpdateSuccessEvent(rsp.getChildInfo()));
        finish();
    }
}
