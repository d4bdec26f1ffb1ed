/*
 * Shows the physical report screen with a two-button switch labelled 晨检报告 and 体检报告, and the
 * activity listens to both buttons itself.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

public class PhysicaReportActivity extends NavBarActivity implements View.OnClickListener {

	@BindView(R.id.commonTitleBar)
	CommonTitleBar commonTitleBar;
	@BindView(R.id.rvPhysical)
	RecyclerView rvPhysical;
	@BindView(R.id.btCommon1)
	Button btCommon1;
	@BindView(R.id.btCommon2)
	Button btCommon2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_physica_report);
		ButterKnife.bind(this);

		// 设置标题
		setTitleText("体检报告");

		btCommon1.setText("晨检报告");
		btCommon2.setText("体检报告");
		btCommon1.setOnClickListener(this);
		btCommon2.setOnClickListener(this);
	}

	/**
	 * A click on btCommon1 gives it the left normal background with white text, dims btCommon2 and
	 * opens MorningCheckReportActivity. Any other click, here btCommon2, swaps both buttons to the
	 * pressed backgrounds with btCommon2 in white and opens MedicalDetailsReportActivity.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btCommon1) {
			btCommon1.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_left_normal));
			btCommon1.setTextColor(getResources().getColor(R.color.white));
			btCommon2.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_right_normal));
			btCommon2.setTextColor(getResources().getColor(R.color.text_mine_515151));
			MorningCheckReportActivity.start(this);
		} else {
			btCommon1.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_left_pressed));
			btCommon1.setTextColor(getResources().getColor(R.color.text_mine_515151));
			btCommon2.setBackground(getResources().getDrawable(R.drawable.common_btn_bg_right_pressed));
			btCommon2.setTextColor(getResources().getColor(R.color.white));
			MedicalDetailsReportActivity.start(this);
		}
	}

}
