/*
 * Edits a child's class name or, with the religion flag set, the child's religion; the flag picks
 * the title, hint, empty-input toast and request parameter. Saving trims the text and refuses it
 * when empty. With no child code, a class name goes back through ChildClassNameAddEvent, while a
 * religion is not sent anywhere before the screen closes. With a code, the field is posted to
 * ChildInfoSub and the returned child info is broadcast on success.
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
import com.syraren.mcy.patriarch.module.mine.event.ChildClassNameAddEvent;
import com.syraren.mcy.patriarch.module.mine.event.ChildInfoUpdateSuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级 or 宗教 of a child, typed as free text. A new child's class goes back through
 * ChildClassNameAddEvent; for an existing child the field is saved at once.
 */
public class CustomClassActivity extends NavBarActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    private String childCode;
    /**
     * Read once from the intent with a default of false, so a caller that leaves it out gets the
     * class form.
     */
    private boolean religion;

    public static void start(Context context, String childCode, String text, boolean religion) {
        Intent intent = new Intent(context, CustomClassActivity.class);
        intent.putExtra("CHILD_CODE", childCode);
        intent.putExtra("TEXT", text);
        intent.putExtra("RELIGION", religion);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_name);
        ButterKnife.bind(this);
        childCode = getIntent().getStringExtra("CHILD_CODE");
        religion = getIntent().getBooleanExtra("RELIGION", false);
        // One label serves the title, hint and toast, so the two forms never mix their wording.
        final String label = religion ? "宗教" : "班级";
        setTitleText(label);
        etNickname.setHint("请输入" + label);
        etNickname.setText(getIntent().getStringExtra("TEXT"));
        etNickname.setSelection(etNickname.getText().length());
        titleBar.setRightText("保存").rightTextClickListener = () -> {
            String text = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showShortToast(this, "请输入" + label);
            } else if (TextUtils.isEmpty(childCode)) {
                // In add mode only a class is handed back; religion mode just closes.
                if (!religion) {
                    EventBus.getDefault().post(new ChildClassNameAddEvent(text));
                }
                finish();
            } else {
                SWTRequest request = newRequest("/parent/ChildInfoSub");
                request.addTextParam("childId", childCode);
                // Both fields use the same endpoint; only the parameter name differs.
                request.addTextParam(religion ? "religion" : "className", text);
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
        // Any success reply here comes from the ChildInfoSub post, the only request sent, so it is
        // parsed as child info without matching the path.
        super.onResponseSuccess(request, response);
        ToastUtils.showShortToast(this, "保存成功");
        GetChildInfoToOneRsp rsp = JSON.parseObject(response.getData(), GetChildInfoToOneRsp.class);
        EventBus.getDefault().post(new ChildInfoUpdateSuccessEvent(rsp.getChildInfo()));
        finish();
    }
}
