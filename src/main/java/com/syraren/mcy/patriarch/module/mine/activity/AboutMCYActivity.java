/*
 * Shows a static about screen for the app by setting its layout, then the nav-bar title through
 * NavBarActivity's setTitleText.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

/**
 * 关于应用
 */

public class AboutMCYActivity extends NavBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_about_mcy);
        setTitleText("关于青禾");
    }
}
