/*
 * Shows the promotion rules page, a static layout under the nav bar with a fixed title, holding no
 * state and opened through start from any Context.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class SpreadRuleActivity extends NavBarActivity {

    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, SpreadRuleActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread_rule);
        setTitleText("活动规则");
    }
}
