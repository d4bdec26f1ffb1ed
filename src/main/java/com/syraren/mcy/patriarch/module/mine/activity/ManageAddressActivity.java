/*
 * Lists the parent's contact addresses, lets the user toggle an entry's home-address flag or
 * delete it after confirmation, and opens the edit screen for adding or editing. getRecommendTime
 * posts /parent/AddressList, and every change goes through it to refresh. A successful AddressOp
 * or SetDefaultAddress reply triggers it, and so does an AddressUpdateSuccessEvent from the event
 * bus. The last SetDefaultAddress reply is kept and posted as a SetDefaultAddressUpdateEvent when
 * the user leaves by the title-bar back or the system back. Event-bus registration starts in
 * onCreate and ends in onDestroy.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.AddressListRsp;
import com.syraren.mcy.patriarch.business.model.user.ContactInfo;
import com.syraren.mcy.patriarch.business.model.user.SetDefaultAddress;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonDialog;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.ManageAddressListAdapter;
import com.syraren.mcy.patriarch.module.mine.event.AddressUpdateSuccessEvent;
import com.syraren.mcy.patriarch.module.mine.event.SetDefaultAddressUpdateEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageAddressActivity extends NavBarActivity {
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private ManageAddressListAdapter adapter;
	/**
	 * Null until a home-address toggle succeeds; while null, leaving the screen publishes nothing.
	 */
	private SetDefaultAddress defaultAddress;

	public static void start(Context context) {
		Intent intent = new Intent(context, ManageAddressActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_manage_address);
		ButterKnife.bind(this);
		// Registered so onMessageEvent receives update events; unregistered in onDestroy.
		EventBus.getDefault().register(this);

		titleBar.setTitle("管理联系方式");
		titleBar.setRightIcon(R.drawable.ic_title_bar_add).rightIconClickListener = new CommonTitleBar.OnRightIconClickListener() {
			@Override
			public void onRightIconClick() {
				// The add icon opens the edit screen with 1 and no contact, while a row tap below
				// passes 0 and the tapped contact.
				EditAddressActivity.start(ManageAddressActivity.this, 1, null);
			}
		};

		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new ManageAddressListAdapter();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				ContactInfo contactInfo = (ContactInfo) adapter.getItem(position);
				EditAddressActivity.start(ManageAddressActivity.this, 0, contactInfo);
			}
		});
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Final so the dialog's OK listener can read the contact after this method
				// returns.
				final ContactInfo contactInfo = (ContactInfo) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.llHomeAddr:
						SWTRequest request = newRequest("/parent/SetDefaultAddress");
						request.addTextParam("userType", "1");
						request.addParam("addrId", contactInfo.getId());
						// toggles the home-address flag
						request.addTextParam("isHomeAddr", contactInfo.getIsHomeAddr() == 1 ? "0" : "1");
						request.post();
						break;
					case R.id.tvDelete:
						// Deletion is only requested from the dialog's OK button, sending opType
						// "3" with the contact's id.
						CommonDialog commonDialog = CommonDialog.newInstance("是否删除该联系方式？");
						commonDialog.okClickListener = new CommonDialog.OnOkButtonClickListener() {
							@Override
							public void onClick() {
								SWTRequest request = newRequest("/parent/AddressOp");
								request.addTextParam("opType", "3");
								request.addParam("addrId", contactInfo.getId());
								request.post();
							}
						};
						commonDialog.show(getSupportFragmentManager());
						break;
				}
			}
		});
		adapter.bindToRecyclerView(recyclerView);
		adapter.setEmptyView(R.layout.view_empty);

		// First load of the list; later loads happen after each change.
		getRecommendTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Posts /parent/AddressList with userType "1"; every refresh of the list in this activity goes
	 * through this method.
	 */
	private void getRecommendTime() {
		SWTRequest request = newRequest("/parent/AddressList");
		request.addTextParam("userType", "1");
		request.send("post");
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		if (response.matchAPI("/parent/AddressList", "post")) {
			// The reply's data is parsed with fastjson and replaces the whole adapter list.
			AddressListRsp addressListRsp = JSON.parseObject(response.getData(), AddressListRsp.class);
			List<ContactInfo> dataList = addressListRsp.getAddressList();
			adapter.setNewData(dataList);
		} else if (response.matchAPI("/parent/AddressOp", "post")) {
			// After a delete the list is reloaded from the server instead of removing the row
			// locally.
			getRecommendTime();
		} else if (response.matchAPI("/parent/SetDefaultAddress", "post")) {
			// The reply is kept for publishing on exit, then the list is reloaded so the home flag
			// shows its new state.
			defaultAddress = response.parseObject(SetDefaultAddress.class);
			getRecommendTime();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(AddressUpdateSuccessEvent event) {
		getRecommendTime();
	}

	@Override
	protected final void onBackClick() {
		// The title-bar back publishes first and then finishes the activity itself.
		publishDefaultAddress();
		finish();
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first, then the event is posted; the activity object is
		// still alive at that point, so defaultAddress can be read.
		super.onBackPressed();
		publishDefaultAddress();
	}

	private void publishDefaultAddress() {
		// Publishes the name, phone and address from the last successful toggle reply only.
		if (defaultAddress != null) {
			EventBus.getDefault().post(new SetDefaultAddressUpdateEvent(defaultAddress.getName(),
					defaultAddress.getPhone(), defaultAddress.getAddress()));
		}
	}
}
