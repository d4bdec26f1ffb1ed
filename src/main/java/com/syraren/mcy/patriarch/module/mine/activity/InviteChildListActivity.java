/*
 * Shows the parent's children as a checkable list and passes the ids of the checked ones to the
 * relative-invite screen. onCreate sets up an adapter whose row taps flip a checked flag on each
 * ChildBase item, then posts /parent/ChildList. onResponseSuccess drops children whose
 * getParentRigth() is 2, shows or hides the invite button depending on whether any remain, and
 * hands the rest to the adapter. The invite button reads the checked flags back from the adapter's
 * data, joins the ids with commas and starts InviteFamilyMemberActivity.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.utils.ToastUtils;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.business.model.rsp.ChildListRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.InviteChildListAdapter;

import java.util.ArrayList;
import java.util.List;

public class InviteChildListActivity extends NavBarActivity {
	@BindView(R.id.rvChildList)
	RecyclerView rvChildList;
	@BindView(R.id.btnInvite)
	Button btnInvite;

	/**
	 * Holds the displayed children, and through them each row's checked state, so onViewClicked
	 * reads selections from here rather than from a separate set.
	 */
	InviteChildListAdapter adapter;

	public static void start(Context context) {
		Intent intent = new Intent(context, InviteChildListActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite_child_list);
		ButterKnife.bind(this);
		setTitleText("孩童列表");

		rvChildList.setLayoutManager(new LinearLayoutManager(this));

		adapter = new InviteChildListAdapter();
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the typed adapter field rather than the callback parameter, so
				// getItem returns a ChildBase without a cast; the check state is stored on the
				// item itself, and notifyDataSetChanged redraws every row so the tapped one shows
				// its new state.
				ChildBase childBase = InviteChildListActivity.this.adapter.getItem(position);
				childBase.setChecked(!childBase.isChecked());
				InviteChildListActivity.this.adapter.notifyDataSetChanged();
			}
		});
		adapter.bindToRecyclerView(rvChildList);
		adapter.setEmptyView(R.layout.view_empty);

		// The reply arrives in onResponseSuccess, which fills the adapter bound just above.
		newRequest("/parent/ChildList").send("post");
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		if (response.matchAPI("/parent/ChildList", "post")) {
			ChildListRsp rsp = response.parseObject(ChildListRsp.class);
			List<ChildBase> childBaseList = rsp.getChildList();
			List<ChildBase> newList = new ArrayList<>();
			if (childBaseList != null) {
				for (ChildBase item : childBaseList) {
					// Children whose getParentRigth() is 2 are left out; a null list from the
					// reply leaves newList empty, so the button is hidden and the empty view
					// shows.
					if (item.getParentRigth() != 2) {
						newList.add(item);
					}
				}
			}
			if (newList.size() == 0) {
				btnInvite.setVisibility(View.GONE);
			} else {
				btnInvite.setVisibility(View.VISIBLE);
			}
			adapter.setNewData(newList);
		}
	}

	@OnClick(R.id.btnInvite)
	public void onViewClicked() {
		List<ChildBase> childList = adapter.getData();
		// With no rows there is nothing to collect, so the tap does nothing and shows no toast.
		if (childList == null || childList.size() == 0) {
			return;
		}
		StringBuilder ids = new StringBuilder();
		for (int i = 0; i < childList.size(); i++) {
			ChildBase childBase = childList.get(i);
			if (childBase.isChecked()) {
				ids.append(childBase.getId());
				ids.append(",");
			}
		}

		// An empty builder means no row was checked, because every checked row appends at least a
		// comma.
		if (ids.length() == 0) {
			ToastUtils.showShortToast(this, "请至少选择一名小孩");
		} else {
			// Drops the trailing comma; with ids 5 and 9 checked the builder holds "5,9," and is
			// passed on as "5,9".
			ids.deleteCharAt(ids.length() - 1);
			InviteFamilyMemberActivity.start(this, ids.toString());
		}
	}
}
