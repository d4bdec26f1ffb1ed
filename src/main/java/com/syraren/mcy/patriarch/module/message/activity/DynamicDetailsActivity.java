/*
 * Shows the dynamic-details layout under a navigation bar titled "动态详情"; it loads no data and
 * reads no intent extras.
 */
package com.syraren.mcy.patriarch.module.message.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class DynamicDetailsActivity extends NavBarActivity{


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_dynamic_details);
        setTitleText("动态详情");

    }
}
