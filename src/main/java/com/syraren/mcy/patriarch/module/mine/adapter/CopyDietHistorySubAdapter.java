/*
 * Shows the dishes of one meal inside a CopyDietHistoryAdapter row: name, energy and a check image
 * from the Dish's own checked flag. It holds no state of its own. Taps are handled by the parent's
 * item click listener, which toggles the flag and refreshes.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

import java.util.List;

public class CopyDietHistorySubAdapter extends BaseQuickAdapter<Dish, BaseViewHolder> {

    public CopyDietHistorySubAdapter(List<Dish> dishes) {
        super(R.layout.mine_item_copy_diet_history_sub, dishes);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dish item) {
        // getKcal gets "千卡" appended, so 120 shows as "120千卡".
        helper.setText(R.id.tvDishName, item.getDishName())
                .setText(R.id.tvKcal, item.getKcal() + "千卡");
        final ImageView ivDishCheck = helper.getView(R.id.ivDishCheck);
        if (item.isChecked()) {
            ivDishCheck.setImageResource(R.drawable.mine_ic_copy_checked);
        } else {
            ivDishCheck.setImageResource(R.drawable.mine_ic_copy_uncheck);
        }
    }
}
