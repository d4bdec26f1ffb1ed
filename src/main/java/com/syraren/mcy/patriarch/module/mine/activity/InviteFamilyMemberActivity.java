/*
 * Collects an invitee's phone number, relation, permission level and nickname, then posts an
 * invitation covering the children ids given to start. Taps on the rows open picker screens. Their
 * results, arriving with request codes 110, 119, 120 or 12306, fill the matching field or power in
 * onActivityResult. The send button validates the fields in order and posts
 * /parent/InviteRelatives. Any successful response shows a toast and closes the screen.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;

public class InviteFamilyMemberActivity extends NavBarActivity {
	@BindView(R.id.etPhoneNum)
	EditText etPhoneNum;
	@BindView(R.id.tvRelation)
	TextView tvRelation;
	@BindView(R.id.tvPower)
	TextView tvPower;
	@BindView(R.id.tvNick)
	TextView tvNick;
	@BindView(R.id.btnSend)
	Button btnSend;

	/**
	 * Defaults to 2, the same fallback used when a picker result lacks "select_power"; it is sent
	 * as crudFlag and used as an index into FamilyMemberPowerActivity.powerNames.
	 */
	private int power = 2;
	private String childrenIds;  //待邀请的小孩ID，英文逗号分隔

	public static void start(Context context, String ids) {
		Intent intent = new Intent(context, InviteFamilyMemberActivity.class);
		intent.putExtra("CHILDREN_IDS", ids);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_family_member);
		ButterKnife.bind(this);
		setTitleText("邀请亲友");
		childrenIds = getIntent().getStringExtra("CHILDREN_IDS");
	}

	@OnClick({R.id.tvAddressBook, R.id.rlRelation, R.id.rlPower, R.id.rlNick, R.id.btnSend})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvAddressBook:
				AddressBookActivity.startAddressBook(this);
				break;
			case R.id.rlRelation:
				FamilyRelationListActivity.start(InviteFamilyMemberActivity.this);
				break;
			case R.id.rlPower:
				// Passes the current power so the picker can start from the present choice.
				FamilyMemberPowerActivity.start(InviteFamilyMemberActivity.this, power);
				break;
			case R.id.rlNick:
				FamilyNickActivity.start(this, tvNick.getText().toString());
				break;
			case R.id.btnSend:
				// The checks run in order and only the first failure shows a toast, so nothing is
				// sent until phone, format, relation and nickname all pass; power needs no check
				// because it always holds a value.
				String phone = etPhoneNum.getText().toString().trim();
				if (TextUtils.isEmpty(phone)) {
					ToastUtils.showShortToast(InviteFamilyMemberActivity.this, "请输入手机号码进行邀请哦~");
				} else if (!com.syraren.mcy.patriarch.module.common.util.Utils.isMobileNumber(phone)) {
					ToastUtils.showShortToast(InviteFamilyMemberActivity.this, "手机号格式不正确哦~");
				} else if (TextUtils.isEmpty(tvRelation.getText())) {
					ToastUtils.showShortToast(InviteFamilyMemberActivity.this, "请选择这位家人与孩子的关系哦~");
				} else if (TextUtils.isEmpty(tvNick.getText())) {
					ToastUtils.showShortToast(InviteFamilyMemberActivity.this, "请输入昵称哦~");
				} else {
					SWTRequest request = newRequest("/parent/InviteRelatives");
					request.addTextParam("toUserAccount", phone);
					request.addParam("relation", tvRelation.getText());
					request.addParam("crudFlag", power);
					request.addTextParam("nickName", tvNick.getText().toString().trim());
					// Wraps the comma-joined ids in brackets, so "5,9" is sent as "[5,9]".
					request.addTextParam("childIds", "[" + childrenIds + "]");
					request.post();
				}

				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if (resultCode == RESULT_OK) {
			if (requestCode == 110) {
				// The returned level replaces power and, as an array index, picks the label shown
				// in tvPower.
				power = intent.getIntExtra("select_power", 2);
				tvPower.setText(FamilyMemberPowerActivity.powerNames[power]);
			} else if (requestCode == 119) {
				String phone = intent.getStringExtra("phoneNum");
				etPhoneNum.setText(phone);
				// Puts the cursor after the filled-in number.
				etPhoneNum.setSelection(phone.length());
			} else if (requestCode == 120) {
				String nick = intent.getStringExtra("nickName");
				tvNick.setText(nick.trim());
			} else if (requestCode == 12306) {
				String relationship = intent.getStringExtra("relationShip");
				tvRelation.setText(relationship);
			}
		}
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		// Every successful response lands here, and the invite post is the only request this
		// screen sends.
		ToastUtils.showShortToast(this, "邀请已发出，请耐心等待确认~");
		finish();
	}
}
