/*
 * Shows the school and class details passed in under "SCHOOL" and lets the parent link them to a
 * child account. onCreate fills the text views, builds the school address from the local geo
 * database and asks the server for the account's unbound children. The response either fills a
 * horizontal single-select list with the first child preselected, or hides that list and the
 * new-child button. Confirming posts /parent/ChildInfoSub, with the selected child's id or without
 * any child id; on success it broadcasts ChildrenChangedEvent and shows a dialog that closes the
 * screen. When the screen is opened through startForResult, OK instead returns the SchoolInfo to
 * the caller and sends no request.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.geo.model.Geo;
import com.syraren.mcy.business.geo.dao.GeoHelper;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.AccountUnbindChild;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;
import com.syraren.mcy.patriarch.business.model.rsp.AccountUnbindChildRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.ExplainDialog;
import com.syraren.mcy.patriarch.module.mine.adapter.AccountUnbindChildrenAdapter;
import com.syraren.mcy.patriarch.module.mine.event.ChildrenChangedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认绑定学校邀请信息
 */
public class ConfirmInvitationInfoActivity extends NavBarActivity {


	@BindView(R.id.tvName)
	TextView tvName;
	@BindView(R.id.tvSex)
	TextView tvSex;
	@BindView(R.id.tvSchoolAddr)
	TextView tvSchoolAddr;
	@BindView(R.id.tvSchool)
	TextView tvSchool;
	@BindView(R.id.tvClass)
	TextView tvClass;
	@BindView(R.id.tvTeacher)
	TextView tvTeacher;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.llUnbindChildren)
	LinearLayout llUnbindChildren;
	/**
	 * Created only when the unbound-child list is non-empty; onViewClicked reads it only under
	 * that same condition.
	 */
	AccountUnbindChildrenAdapter childAdapter;
	private SchoolInfo schoolInfo;
	/**
	 * Stays null until the unbound-child response arrives; while it is null, OK takes the path
	 * that submits without a child.
	 */
	private List<AccountUnbindChild> childList;
	@BindView(R.id.btnNewChild)
	Button btnNewChild;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_confirm_invitation_info);
		ButterKnife.bind(this);
		// May be null. The text views then keep their layout text, but the unbound-child request
		// is still sent.
		schoolInfo = (SchoolInfo) getIntent().getSerializableExtra("SCHOOL");

		setTitleText("确认班级信息");
		titleBar.rightIcon.setVisibility(View.GONE);

		if (schoolInfo!=null) {
			tvName.setText(schoolInfo.getChildName());
			tvSex.setText(schoolInfo.getSex());
			tvSchool.setText(schoolInfo.getSchool());
			tvClass.setText(schoolInfo.getClasses());
			tvTeacher.setText(schoolInfo.getTeacher());


			// The address's parentId is taken as a district-level geo id. A null id hides the
			// address row.
			Long geoId = schoolInfo.getAddress().getParentId();
			if (geoId != null) {
				// 学校地址精确到了区县级别，所以需要获取区县的上级城市信息
				tvSchoolAddr.setVisibility(View.VISIBLE);
				// Two lookups: first the district, then its parent city. The label shows the city
				// name followed by the district name.
				Geo geo = GeoHelper.getInstance(this).queryGeo(geoId);
				Long prentGeoId = geo.parentId;
				Geo parentGeo = GeoHelper.getInstance(this).queryGeo(prentGeoId);
				tvSchoolAddr.setText(parentGeo.name + geo.name);
			}else {
				tvSchoolAddr.setVisibility(View.GONE);
			}
		}
		// The reply is handled in onResponseSuccess, which tells replies apart by path and HTTP
		// method.
		SWTRequest request = newRequest("/parent/UnboundChildList");
		request.send("post");
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request,
										   SWTResponse response) {
		super.onResponseSuccess(request, response);
		if (response.matchAPI("/parent/UnboundChildList", "post")) {
			AccountUnbindChildRsp rsp = response.parseObject(AccountUnbindChildRsp.class);
			childList = rsp.getChildList();
			if (childList != null&&childList.size()>0) {
				llUnbindChildren.setVisibility(View.VISIBLE);
				btnNewChild.setVisibility(View.VISIBLE);
				// Preselecting the first child means OK links a child even if the user never taps
				// the list.
				AccountUnbindChild accountUnbindChild = childList.get(0);
				if(accountUnbindChild != null){
					accountUnbindChild.setSelect(true);
				}
				childAdapter = new AccountUnbindChildrenAdapter(childList);
				// Lays the children out in one horizontal row.
				LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
				mRecyclerView.setLayoutManager(manager);
				mRecyclerView.setAdapter(childAdapter);
				childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
						// Clears every flag, then sets only the tapped one, so exactly one child
						// stays selected.
						List<AccountUnbindChild> datas = adapter.getData();
						for (AccountUnbindChild child : datas) {
							child.setSelect(false);
						}
						AccountUnbindChild bean = (AccountUnbindChild) adapter.getItem(position);
						bean.setSelect(true);
						childAdapter.notifyDataSetChanged();
					}
				});
			}else{
				llUnbindChildren.setVisibility(View.GONE);
				btnNewChild.setVisibility(View.GONE);
			}
		} else if (response.matchAPI("/parent/ChildInfoSub", "post")) {
			// Tells other screens that subscribe to this event that the set of children has
			// changed.
			EventBus.getDefault().post(new ChildrenChangedEvent());
			ExplainDialog dialog = ExplainDialog.create(ConfirmInvitationInfoActivity.this, "已关联孩子的学校信息，可在“孩童管理”查看");
			// The screen closes only when the user dismisses the dialog with its OK button.
			dialog.onOkButtonClickListener = new ExplainDialog.OnOkButtonClickListener() {
				@Override
				public void onClick() {
					finish();
				}
			};
			dialog.dialog.show();
		}
	}

	@OnClick({R.id.btnOK, R.id.btnCancel,R.id.btnNewChild})
	public void onViewClicked(View view) {
		switch (view.getId()){
			case R.id.btnOK:
				// Result mode takes priority: the caller gets the school data back, and nothing is
				// sent to the server.
				if (getIntent().getBooleanExtra("KEY_NEED_RESULT", false)) {
					Intent it = new Intent();
					it.putExtra("school", schoolInfo);
					setResult(RESULT_OK, it);
					finish();
					return;
				}
				// A non-empty list guarantees that childAdapter was created in onResponseSuccess.
				if(childList != null && childList.size() != 0){
					//关联孩子接口
					List<AccountUnbindChild> datas = childAdapter.getData();
					boolean isChecked = false;
					// Only the first selected child is submitted; the loop stops after sending.
					for (AccountUnbindChild child : datas) {
						if(child.isSelect()){
							isChecked = true;
							SWTRequest request = newRequest("/parent/ChildInfoSub");
							request.addParam("childId",child.getId());
							request.addParam("studentID",schoolInfo.getStudentID());
							request.addParam("schoolID",schoolInfo.getShcoolID());
							request.addParam("isActivation",1);
							request.send("post");
							break;
						}
					}
					if(!isChecked){
						ToastUtils.showShortToast(this,"请选择要关联的孩童！");
					}
				}else{
					// With no unbound children, the school info is submitted without a child id.
					getRecommendTime();
				}
				break;
			case R.id.btnCancel:
				onBackPressed();
				break;
			case R.id.btnNewChild:
				getRecommendTime();
				break;
		}
	}

	/**
	 * Sends the same request as the linking path, but with no childId parameter.
	 */
	private void getRecommendTime() {
		// 不指定孩童，直接提交学校信息
		SWTRequest request = newRequest("/parent/ChildInfoSub");
		request.addParam("studentID",schoolInfo.getStudentID());
		request.addParam("schoolID",schoolInfo.getShcoolID());
		request.addParam("isActivation",1);
		request.send("post");
	}

	public static void start(Context context, SchoolInfo schoolInfo) {
		Intent intent = new Intent(context, ConfirmInvitationInfoActivity.class);
		intent.putExtra("SCHOOL", schoolInfo);
		context.startActivity(intent);
	}

	/**
	 * The caller's onActivityResult receives request code 6 and, on OK, the SchoolInfo under the
	 * "school" extra.
	 */
	public static void startForResult(Activity context, SchoolInfo schoolInfo) {
		Intent intent = new Intent(context, ConfirmInvitationInfoActivity.class);
		intent.putExtra("SCHOOL", schoolInfo);
		intent.putExtra("KEY_NEED_RESULT", true);
		context.startActivityForResult(intent, 6);
	}
}
