/*
 * Edits the parent's personal signature. The text passed in by PersonalDataActivity fills the
 * field, and the title bar's 提交 action posts it as signMsg to "/parent/UserInfoAlterParent". On
 * success it saves the returned user, posts UserInfoUpdateSuccessEvent so the profile screen
 * refreshes, and closes.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 类说明：个性签名
 *
 */
public class PersonalitySignatureActivity extends NavBarActivity {

	@BindView(R.id.etSignature)
	EditText etSignature;
	/**
	 * Holds the text last submitted.
	 */
	String signature;

	public static void start(Context context, String signText) {
		Intent intent = new Intent(context, PersonalitySignatureActivity.class);
		intent.putExtra("SIGNATURE", signText);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_personality_signature);
		ButterKnife.bind(this);
		setTitleText("签名");

		// The cursor is placed after the existing text so typing appends to it.
		etSignature.setText(this.getIntent().getStringExtra("SIGNATURE"));
		etSignature.setSelection(etSignature.getText().toString().length());
		titleBar.setRightText("提交").rightTextClickListener = () -> {
			signature = etSignature.getText().toString();
			SWTRequest request = newRequest("/parent/UserInfoAlterParent");
			request.addTextParam("userType", "1");
			request.addTextParam("signMsg", signature);
			request.send("post");
		};
	}

	/**
	 * Any success reply is treated as the alter reply, since that is the only request this screen
	 * sends.
	 */
	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		ToastUtils.showShortToast(this, "签名修改成功！");
		User user = JSON.parseObject(response.getData(), UserInfoRsp.class).getUser();
		MCYApplication.getInstance().saveUser(user);
		EventBus.getDefault().post(new UserInfoUpdateSuccessEvent(user));
		finish();
	}

}
