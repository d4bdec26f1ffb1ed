/*
 * Shows a static explanation layout with a fixed title. Nothing else is set up beyond the layout
 * and the title.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class HeatInExplainActivity extends NavBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_heat_in_explain);
        setTitleText("热量摄入预算");

    }

}
