/*
 * Shows a single image loaded from a URL passed in the intent, and uses an optional name from the
 * intent as the screen title.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.util.Utils;

/**
 * 大图
 */
public class DishAndFoodBigActivity extends NavBarActivity {
    @BindView(R.id.ivDishPictureBig)
    SWTImageView ivDishPictureBig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_dish_and_food_big);
        ButterKnife.bind(this);
        // The check is made on the normalized value, but the raw extra is what gets used. When the
        // value is empty, no image is loaded.
        if (Utils.normalizeString(getIntent().getStringExtra("KEY_DISH_AND_FOOD")).length() != 0) {
            String url = getIntent().getStringExtra("KEY_DISH_AND_FOOD");
            ivDishPictureBig.loadPlainImage(url);
        }
        // When the name is empty, the title set by NavBarActivity is left unchanged.
        if (Utils.normalizeString(getIntent().getStringExtra("KEY_DISH_AND_FOOD_NAME")).length() != 0) {
            setTitleText(getIntent().getStringExtra("KEY_DISH_AND_FOOD_NAME"));
        }
    }
}
