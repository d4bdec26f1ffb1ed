/*
 * Lists past Meal entries for copying, each with a check mark and a nested list of its Dish items.
 * The check state lives on the Meal and Dish objects themselves. Tapping a dish toggles it and
 * recomputes its meal's mark; tapping the meal header toggles the meal and its dishes;
 * setAllChecked applies one value to everything. After each change the list is redrawn and the
 * optional checkedChangeListener is told.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;

import java.util.List;

public class CopyDietHistoryAdapter extends BaseQuickAdapter<Meal, BaseViewHolder> {

    /**
     * Optional; it is called after every check change made here, and null means no callback.
     */
    public OnItemCheckedChangeListener checkedChangeListener;

    public CopyDietHistoryAdapter() {
        super(R.layout.mine_item_copy_diet_history, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Meal item) {
        helper.setText(R.id.tvMealName, item.getMealName());
        final ImageView ivMealCheck = helper.getView(R.id.ivMealCheck);
        // Meal type 7 shows an extra line from getKcal in millilitres, so 250 gives "250毫升". All
        // other types hide that line.
        if (item.getMealType() == 7) {
            helper.setText(R.id.tvDrink, item.getKcal() + "毫升")
                    .setVisible(R.id.tvDrink, true);
        } else {
            helper.setVisible(R.id.tvDrink, false);
        }

        if (item.isChecked()) {
            ivMealCheck.setImageResource(R.drawable.mine_ic_copy_checked);
        } else {
            ivMealCheck.setImageResource(R.drawable.mine_ic_copy_uncheck);
        }
        final RecyclerView recyclerView = helper.getView(R.id.rvDish);
        // The nested RecyclerView is recycled along with its row, so the layout manager is set
        // only the first time.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        // A new sub adapter is bound on every convert so the nested list always shows this meal's
        // dishes.
        final CopyDietHistorySubAdapter subAdapter = new CopyDietHistorySubAdapter(item.getDishes());
        recyclerView.setAdapter(subAdapter);
        subAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Dish dish = (Dish) adapter.getItem(position);
                dish.setChecked(!dish.isChecked());
                List<Dish> dishes = item.getDishes();
                // The meal ends checked only if every dish is checked, because the loop unchecks
                // the meal and stops at the first unchecked dish. A null or empty list leaves the
                // meal flag unchanged.
                if (dishes != null && dishes.size() > 0) {
                    for (Dish dish1 : dishes) {
                        if (!dish1.isChecked()) {
                            item.setChecked(false);
                            break;
                        } else {
                            item.setChecked(true);
                        }
                    }
                }
                // Refreshing the outer adapter rebinds the meal mark and, through the new sub
                // adapter, every dish mark.
                notifyDataSetChanged();
                if (checkedChangeListener != null) {
                    checkedChangeListener.onItemCheckedChanged();
                }
            }
        });

        helper.getView(R.id.llMeal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int mealType = item.getMealType();
                item.setChecked(!item.isChecked());
                // For type 7 only the meal flag flips and its dishes keep their own state.
                // Otherwise each dish copies the meal's new value.
                if (mealType != 7) {
                    List<Dish> dishes = item.getDishes();
                    for (Dish dish : dishes) {
                        dish.setChecked(item.isChecked());
                    }
                }
                notifyDataSetChanged();
                if (checkedChangeListener != null) {
                    checkedChangeListener.onItemCheckedChanged();
                }
            }
        });
    }

    /**
     * Sets every meal to isChecked, and also every dish of any meal not of type 7.
     */
    public final void setAllChecked(boolean isChecked) {
        List<Meal> data = getData();
        for (Meal meal : data) {
            meal.setChecked(isChecked);
            if (meal.getMealType() != 7) {
                List<Dish> dishes = meal.getDishes();
                for (Dish dish : dishes) {
                    dish.setChecked(isChecked);
                }
            }

            // This runs inside the loop, so the listener fires once per meal, and not at all when
            // there are no meals.
            notifyDataSetChanged();
            if (checkedChangeListener != null) {
                checkedChangeListener.onItemCheckedChanged();
            }
        }

    }

    /**
     * Signals any change to meal or dish check state. It carries no arguments, so receivers read
     * the flags back through getData.
     */
    public interface OnItemCheckedChangeListener {
        void onItemCheckedChanged();
    }
}
