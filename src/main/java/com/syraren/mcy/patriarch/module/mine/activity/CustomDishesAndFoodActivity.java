/*
 * Shows the detail of one custom dish or custom food, chosen by the type and id extras that start
 * puts on the intent. onCreate reads those extras, shows the ingredient list, divider and
 * more-elements link only for type 1, and posts a detail request. onResponseSuccess parses the
 * reply into the dish field and fills the views. The edit action and the image and more-elements
 * clicks do nothing while dish is still null. Editing passes the loaded dish to the matching add
 * screen and closes this one.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.syraren.common.network.Model.SWTResponse;
import com.syraren.common.network.SWTRequest;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.CustomDish;
import com.syraren.mcy.patriarch.module.common.base.NavBarActivity;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;
import com.syraren.mcy.patriarch.module.mine.adapter.CustomDishesParticularsAdapter;

import java.util.ArrayList;

/**
 * 自定义菜肴详情，自定义食物详情
 */

public class CustomDishesAndFoodActivity extends NavBarActivity {

    @BindView(R.id.imgCustom)
    SWTImageView imgCustom;
    @BindView(R.id.tvCustomName)
    TextView tvCustomName;
    @BindView(R.id.tvCustomWeight)
    TextView tvCustomWeight;
    @BindView(R.id.tvCustomUnit)
    TextView tvCustomUnit;
    @BindView(R.id.customRecyclerView)
    RecyclerView customRecyclerView;
    @BindView(R.id.viewCustomLine)
    View viewCustomLine;
    @BindView(R.id.tvCustomMoreElement)
    TextView tvCustomMoreElement;
    @BindView(R.id.llCustomNutritionElement)
    LinearLayout llCustomNutritionElement;
    @BindView(R.id.tvCarbohydrate)
    TextView tvCarbohydrate;
    @BindView(R.id.tvFat)
    TextView tvFat;
    @BindView(R.id.tvProtein)
    TextView tvProtein;
    @BindView(R.id.tvCustomRemark)
    TextView tvCustomRemark;

    /**
     * 1 means a dish. Any other value, including the default 0 when the extra is absent, is shown
     * as a food.
     */
    int dishType;
    private String dishId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_custom_dishes_and_food);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // These keys must match the ones written in start.
        dishType = intent.getIntExtra("KEY_DISHES_AND_FOOD", 0);
        dishId = intent.getStringExtra("KEY_DISHES_AND_FOOD_ID");
        if (dishType == 1) {
            setTitleText("自定义菜肴详情");
            customRecyclerView.setVisibility(View.VISIBLE);
            viewCustomLine.setVisibility(View.VISIBLE);
            tvCustomMoreElement.setVisibility(View.VISIBLE);
        } else {
            setTitleText("自定义食物详情");
            customRecyclerView.setVisibility(View.GONE);
            viewCustomLine.setVisibility(View.GONE);
            tvCustomMoreElement.setVisibility(View.GONE);
        }
        // The layout manager is set for both types, but an adapter is attached only when a type 1
        // reply arrives.
        customRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        titleBar.setRightText("编辑").rightTextClickListener = new CommonTitleBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Ignores taps until the detail reply has filled dish.
                if (dish == null) return;
                Intent intent = new Intent();
                if(dishType==1){
                    intent.setClass(CustomDishesAndFoodActivity.this,AddCustomDietActivity.class);
                }else{
                    intent.setClass(CustomDishesAndFoodActivity.this,AddCustomFoodActivity.class);
                }
                // The loaded dish is handed to the editor along with a true flag under
                // IS_KEY_DISHES_DATA.
                intent.putExtra("KEY_DISHES_DATA",dish);
                intent.putExtra("IS_KEY_DISHES_DATA",true);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so leaving the editor does
                // not return to the detail as it was before the edit.
                finish();
            }
        };
        // Both the type and the id are sent, so the server can return the right kind of record.
        SWTRequest request = newRequest("/parent/CustFreeDishDetail");
        request.addParam("type", dishType);
        request.addTextParam("freeDishId", dishId);
        request.post();
    }

    public static void start(Context context, int dishType, String dishId) {
        Intent intent = new Intent(context, CustomDishesAndFoodActivity.class);
        intent.putExtra("KEY_DISHES_AND_FOOD", dishType);
        intent.putExtra("KEY_DISHES_AND_FOOD_ID", dishId);
        context.startActivity(intent);
    }

    /**
     * Holds the last parsed detail reply; it is null until that reply arrives.
     */
    CustomDish dish;

    @Override
    protected final void onResponseSuccess(SWTRequest request, SWTResponse response) {
        super.onResponseSuccess(request, response);
        // This activity issues only the detail request, so every successful reply is parsed as a
        // CustomDish.
        dish = JSON.parseObject(response.getData(), CustomDish.class);
        imgCustom.loadImage(dish.getPic());
        tvCustomName.setText(dish.getName());
        // For example, kcal 120 and unit "kcal" display as "120kcal/", which reads as a prefix to
        // the weight shown next to it.
        tvCustomWeight.setText(dish.getKcal() + dish.getUnit() + "/");
        // The int cast drops any fraction, so a weight of 100.6 shows as "100克".
        tvCustomUnit.setText((int) dish.getWgt() + "克");
        if (dishType == 1) {
            // The ingredient list adapter is built only for dishes, matching the list being
            // visible only for type 1.
            CustomDishesParticularsAdapter dishesParticularsAdapter = new CustomDishesParticularsAdapter(dish.getMaters());
            customRecyclerView.setAdapter(dishesParticularsAdapter);
        }
        tvCarbohydrate.setText(dish.getCarbohydrate() + "克");
        tvFat.setText(dish.getFat() + "克");
        tvProtein.setText(dish.getProtein() + "克");
        tvCustomRemark.setText(dish.getRemake());
    }


    /**
     * Both views share this handler, and the view id decides the action.
     */
    @OnClick({R.id.imgCustom, R.id.tvCustomMoreElement})
    public void onClick(View view) {
        if (dish == null) return;
        switch (view.getId()) {
            case R.id.imgCustom:
                Intent intent = new Intent(this, DishAndFoodBigActivity.class);
                intent.putExtra("KEY_DISH_AND_FOOD", dish.getPic());
                intent.putExtra("KEY_DISH_AND_FOOD_NAME", dish.getName());
                startActivity(intent);
                break;
            case R.id.tvCustomMoreElement:
                // The raw cast to ArrayList succeeds only if the getter's list really is an
                // ArrayList; any other List class throws ClassCastException here.
                NutrientElementsActivity.start(this, (ArrayList) dish.getCountNutrientElem());
                break;
        }
    }
}
