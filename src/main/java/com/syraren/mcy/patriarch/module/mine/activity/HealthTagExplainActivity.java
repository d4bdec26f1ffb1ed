/*
 * Displays a fixed health tag explanation layout under a nav bar with a literal title. It reads no
 * extras and makes no requests.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class HealthTagExplainActivity extends NavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_health_tag_explain);
        setTitleText("健康标签说明");

    }
}
