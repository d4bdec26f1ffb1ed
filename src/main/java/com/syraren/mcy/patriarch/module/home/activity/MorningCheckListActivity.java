/*
 * Lists the current child's morning-check records page by page, and a tapped record opens
 * MorningCheckDetailActivity. The paging base class obtains its adapter from createAdapter and
 * asks for pages through loadPage. Each page requests 20 records for the application's current
 * child, and onResponseSuccess hands the returned list to setPageData. getApiName returns the same
 * path that loadPage posts to. onCreate ends with refresh to start the first load.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.MCYApplication;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckRecord;
import com.syraren.mcy.patriarch.business.model.rsp.McChildRecordListRsp;
import com.syraren.mcy.patriarch.module.common.base.PaginationActivity;
import com.syraren.mcy.patriarch.module.home.adapter.MorningCheckAdapter;

/**
 * 晨检记录
 */
public class MorningCheckListActivity extends PaginationActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_morning_check_list);
		// initListView must run before adapter is used below.
		initListView();
		setTitleText("晨检记录");
		ButterKnife.bind(this);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Reads from the activity's adapter field rather than the listener parameter. The
				// cast assumes every item is a MorningCheckRecord.
				MorningCheckDetailActivity.start(MorningCheckListActivity.this, (MorningCheckRecord) MorningCheckListActivity.this.adapter.getItem(position));
			}
		});
		// Starts the first page load after the click listener is in place.
		refresh();
	}

	@Override
	protected final BaseQuickAdapter createAdapter() {
		return new MorningCheckAdapter();
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);

		McChildRecordListRsp rsp = response.parseObject(McChildRecordListRsp.class);
		// Every successful response is treated as a page of records.
		setPageData(rsp.getStuRecordList());
	}

	@Override
	protected final void loadPage(int pageNum) {
		SWTRequest request = newRequest("/parent/McChildRecordList");
		request.addTextParam("childId", MCYApplication.getInstance().getCurrentChildId());
		request.addParam("pageNum", pageNum);
		// A fixed page size of 20 records per request.
		request.addParam("pageSize", 20);
		request.send("post");
	}

	@Override
	protected final String getApiName() {
		// Must stay identical to the path posted in loadPage.
		return "/parent/McChildRecordList";
	}
}
