/*
 * Shows a static screen: onCreate only sets the layout and the title, with no view binding, extras
 * or requests, so all content comes from the layout file.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;

public class ReckonFoodsWeightActivity extends NavBarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_reckon_foods_weight);
        setTitleText("估算食物重量");
    }
}
