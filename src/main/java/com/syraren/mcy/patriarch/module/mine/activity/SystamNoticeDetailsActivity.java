/*
 * Shows a fixed system notice detail layout under a nav bar titled for system notices.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class SystamNoticeDetailsActivity extends NavBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_systam_notice_details);
        setTitleText("系统通知");
    }
}
