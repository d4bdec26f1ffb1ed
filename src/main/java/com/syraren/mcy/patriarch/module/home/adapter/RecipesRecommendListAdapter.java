/*
 * Lists meals, each with its energy, a label chosen by meal type and a nested list of dishes. Type
 * 0 meals show a change button, and their dishes can be switched. Clicks reach the owner through
 * the two public listener fields, which the owner assigns and which may stay null. Tapping a dish
 * opens its detail screen.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

public class RecipesRecommendListAdapter extends BaseQuickAdapter {

    /**
     * Both fields are read at click time, so a value assigned later still applies to rows that are
     * already bound.
     */
    public OnChangeClickListener changeListener;
    public OnSwitchDishClickListener switchListener;

    public RecipesRecommendListAdapter() {
        super(R.layout.home_item_recipes_recommend_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        final Meal meal = (Meal) item;

        // Energy is formatted to two decimals, so 523.456 becomes "523.46" plus the unit;
        // String.format uses the default locale, so the decimal separator can differ.
        helper.setText(R.id.tvHeat, String.format("%.2f", meal.getKcal()).toString() + "千卡");

        // Both branches reset the button's visibility and listener, since a recycled holder may
        // have shown the other meal type.
        if (meal.getType() == 0) {//推荐餐
            helper.setText(R.id.tvMealName, meal.getMealName() + "（推荐）");
            helper.getView(R.id.tvChange).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvChange).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (RecipesRecommendListAdapter.this.changeListener != null) {
                        changeListener.onChangeClick(meal);
                    }
                }
            });
        } else {
            helper.setText(R.id.tvMealName, meal.getMealName() + "（校餐）");
            helper.getView(R.id.tvChange).setVisibility(View.GONE);
            helper.getView(R.id.tvChange).setOnClickListener(null);
        }

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // The nested RecyclerView survives recycling, so the layout manager is created only on
        // first bind.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // A new sub-adapter is made on every bind; mealType is set before setNewData so rows bound
        // from that data see the right type.
        RecipesRecommendSubListAdapter adapter = new RecipesRecommendSubListAdapter();
        recyclerView.setAdapter(adapter);
        adapter.mealType = meal.getType();
        adapter.setNewData(meal.getDishes());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // ivSwitch clicks come from addOnClickListener in the sub-adapter, and the meal is
                // captured from this bind, so the name passed on is that of the meal shown.
                switch (view.getId()) {
                    case R.id.ivSwitch:
                        if (switchListener != null) {
                            Dish dish = (Dish) adapter.getItem(position);
                            switchListener.onSwitchDishClick(meal.getMealName(), dish);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dish dish = (Dish) adapter.getItem(position);
                DishAndFoodDetailActivity.start(mContext, 371, dish.getDishCode());
            }
        });

    }

    public interface OnChangeClickListener {
        void onChangeClick(Meal meal);
    }

    public interface OnSwitchDishClickListener {
        void onSwitchDishClick(String mealName, Dish dish);
    }
}
