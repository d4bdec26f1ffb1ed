/*
 * Opens a screen that inflates the medical report layout and sets its title. It takes no extras
 * and sends no requests.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class MedicalDetailsReportActivity extends NavBarActivity {
	public static void start(Context context) {
		Intent intent = new Intent(context, MedicalDetailsReportActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity_medical_report);
		setTitleText("体检报告");
	}
}
