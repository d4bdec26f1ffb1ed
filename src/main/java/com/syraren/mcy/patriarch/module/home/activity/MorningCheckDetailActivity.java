/*
 * Shows the symptom options of one morning-check record. start places the record in the intent
 * under "RECORD". onCreate reads it back, titles the screen with the first ten characters of its
 * date-time, sets up a vertical divided list and posts a detail request for that record and the
 * current child. onResponseSuccess fills the adapter from the response's symptom list.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckOption;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckRecord;
import com.syraren.mcy.patriarch.business.model.rsp.McChildRecordDetailRsp;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.home.adapter.MorningCheckDetailAdapter;

import java.util.List;

/**
 * 晨检详情
 */
public class MorningCheckDetailActivity extends NavBarActivity {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private MorningCheckRecord record;
	private MorningCheckDetailAdapter adapter;

	/**
	 * The record travels as a Serializable extra, and onCreate reads it with the same "RECORD"
	 * key.
	 */
	public static void start(Context from, MorningCheckRecord record) {
		Intent intent = new Intent(from, MorningCheckDetailActivity.class);
		intent.putExtra("RECORD", record);
		from.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_morning_check_detail);
		ButterKnife.bind(this);
		// The activity must be started with this extra. Without it, record is null and the next
		// line throws.
		record = (MorningCheckRecord) getIntent().getSerializableExtra("RECORD");
		// Keeps the first ten characters; a value shaped yyyy-MM-dd HH:mm leaves yyyy-MM-dd. A
		// string shorter than ten characters throws StringIndexOutOfBoundsException.
		setTitleText(record.getMcDateTime().substring(0,10));
		recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new MorningCheckDetailAdapter();
		// The adapter is attached empty and filled once the detail response arrives.
		recyclerView.setAdapter(adapter);

		SWTRequest request = newRequest("/parent/McChildRecordDetail");
		request.addParam("mcId", record.getMcId());
		// The child id comes from the application's current child, not from the record.
		request.addTextParam("childId", app.getCurrentChildId());
		request.send("post");
	}

	@Override
	protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
		super.onResponseSuccess(request, response);
		// Every successful response is parsed as a detail response, because this is the only
		// request the screen sends.
		McChildRecordDetailRsp rsp = response.parseObject(McChildRecordDetailRsp.class);
		List<MorningCheckOption> options = rsp.getSymptomList();
		adapter.setNewData(options);
	}
}
