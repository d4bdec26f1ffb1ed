/*
 * Shows the points-order screen under a fixed title. A static start method opens it, and onCreate
 * only inflates its layout, so the layout alone sets the content.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class MySpreadScoreOrderActivity extends NavBarActivity {

    /**
     * Needs no extras, so a bare Intent to this class is enough.
     */
    public static void start(Context context){   //启动activity方法
        Intent intent = new Intent(context, MySpreadScoreOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread_score_order);
        setTitleText("积分订单");
    }
}
