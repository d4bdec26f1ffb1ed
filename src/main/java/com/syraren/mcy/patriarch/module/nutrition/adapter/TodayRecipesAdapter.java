/*
 * Shows today's recommended meals, one row per Meal with its calories and name. Each row holds a
 * nested list of that meal's dishes, bound by TodayRecipesSonAdapter. Tapping a dish opens its
 * detail screen, keyed by the dish code.
 */
package com.syraren.mcy.patriarch.module.nutrition.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

public class TodayRecipesAdapter extends BaseQuickAdapter {


    public TodayRecipesAdapter() {
        super(R.layout.nutrition_item_tobay_recipe, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        Meal meal = (Meal) item;
        // Calories are formatted to two decimals before the unit is appended, so 512.346 shows as
        // "512.35千卡".
        helper.setText(R.id.tvHeat, String.format("%.2f", meal.getKcal()).toString() + "千卡");
        helper.setText(R.id.tvMealName, meal.getMealName() + "（推荐）");
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // A recycled row keeps its layout manager, so one is created only the first time the view
        // is bound. A fresh child adapter and click listener are still built on every bind.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        TodayRecipesSonAdapter sonAdapter = new TodayRecipesSonAdapter();
        recyclerView.setAdapter(sonAdapter);
        sonAdapter.setNewData(meal.getDishes());
        sonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The position comes from the nested adapter, so the item is that meal's Dish, not
                // a Meal.
                Dish dish = (Dish) baseQuickAdapter.getItem(i);
                DishAndFoodDetailActivity.start(mContext, 371, dish.getDishCode());
            }
        });
    }
}
