/*
 * Shows the daily morning-check screen and makes its title bar's right icon open the morning-check
 * record list.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 今日晨检
 */
public class MorningCheckActivity extends NavBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity_morning_check);
		setTitleText("今日晨检");
		// Made visible here so the user can reach onRightIconClick, which opens the record list.
		titleBar.rightIcon.setVisibility(View.VISIBLE);

	}

	@Override
	protected final void onRightIconClick() {
		super.onRightIconClick();
		// Opens a new list screen on every tap and leaves this screen on the back stack.
		startActivity(new Intent(MorningCheckActivity.this, MorningCheckListActivity.class));
	}
}
