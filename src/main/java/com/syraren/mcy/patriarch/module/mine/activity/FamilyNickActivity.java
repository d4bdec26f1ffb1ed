/*
 * Lets the user type a nickname for a family member and hands it back to the calling activity as a
 * result instead of saving it anywhere.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 亲友昵称: returns the typed name under "nickName" with request code 120.
 */
public class FamilyNickActivity extends NavBarActivity {

    @BindView(R.id.etNickname)
    EditText etNickname;
    @BindView(R.id.imgRemove)
    ImageView imgRemove;

    /**
     * Takes an Activity rather than a Context because the caller must receive the result in its
     * onActivityResult.
     */
    public static void start(Activity activity, String nickName) {
        Intent intent = new Intent(activity, FamilyNickActivity.class);
        intent.putExtra("NICK_NAME", nickName);
        activity.startActivityForResult(intent, 120);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_edit_name);
        ButterKnife.bind(this);
        setTitleText("昵称");
        etNickname.setHint("请输入昵称");
        etNickname.setText(getIntent().getStringExtra("NICK_NAME"));
        etNickname.setSelection(etNickname.getText().length());
        // Empty or blank input leaves the screen open; otherwise the trimmed name is returned with
        // RESULT_OK. Leaving by back sets no such result.
        titleBar.setRightText("保存").rightTextClickListener = () -> {
            String nickName = etNickname.getText().toString().trim();
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils.showShortToast(this, "请输入昵称");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("nickName", nickName);
            setResult(RESULT_OK, intent);
            finish();
        };
    }

    @OnClick(R.id.imgRemove)
    public void onViewClicked() {
        etNickname.setText("");
    }
}
