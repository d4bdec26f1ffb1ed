/*
 * Shows one dish's raw materials and its preparation text, which start passes in as a serializable
 * FoodMaterialAndMake under the extra key "DATAS". onCreate reads the object back, puts the
 * preparation text into tvRecipe and hands the material list to a RawListAdapter on a vertical
 * list.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FoodMaterialAndMake;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.mine.adapter.RawListAdapter;

public class RawAndRecipeActivity extends NavBarActivity {
    public static void start(Context context, FoodMaterialAndMake material) {
        Intent intent = new Intent(context, RawAndRecipeActivity.class);
        intent.putExtra("DATAS", material);
        context.startActivity(intent);
    }

    @BindView(R.id.rvRaw)
    RecyclerView rvRaw;
    @BindView(R.id.tvRecipe)
    TextView tvRecipe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_raw_and_recipe);
        ButterKnife.bind(this);
        setTitleText("原料与做法");
        // If the extra is missing, both views keep their layout defaults; the recipe view also
        // keeps its default when the preparation text is empty.
        FoodMaterialAndMake data = (FoodMaterialAndMake) getIntent().getSerializableExtra("DATAS");
        if (data != null) {
            if (!TextUtils.isEmpty(data.getMake())) {
                tvRecipe.setText(data.getMake());
            }
            // The list is set up only inside the null check, so a missing extra leaves the
            // recycler view without a layout manager or adapter.
            rvRaw.setLayoutManager(new LinearLayoutManager(this));
            rvRaw.setAdapter(new RawListAdapter(data.getFoodRawMaterials()));
        }
    }
}
