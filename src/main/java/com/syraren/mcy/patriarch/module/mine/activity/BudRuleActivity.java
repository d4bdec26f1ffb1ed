/*
 * Shows the static bud rules screen: it sets the layout and title and loads nothing. start opens
 * it from any context, while BudGrowthActivity opens it with its own intent.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class BudRuleActivity extends NavBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bud_rule);
        ButterKnife.bind(this);
        setTitleText("\u6625\u82bd\u89c4\u5219");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BudRuleActivity.class);
        context.startActivity(intent);
    }
}
