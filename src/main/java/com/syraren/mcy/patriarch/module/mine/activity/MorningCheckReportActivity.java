/*
 * Opens a fixed morning-check report screen; onCreate only inflates its layout and sets the title,
 * and no data is requested.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 功    能：晨检报告
 */

public class MorningCheckReportActivity extends NavBarActivity{
    public static void start(Context context) {
        context.startActivity(new Intent(context, MorningCheckReportActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_morning_check_report);
        setTitleText("晨检报告");
    }
}
