/*
 * Binds each meal-ratio row of a daily intake breakdown. The row named "饮水" gets a white swatch, a
 * range and intake in ml, and no sub-row. Every other row shows its fractional low/high bounds and
 * actual ratio as percentages, plus a swatch colour chosen by position. An optional nested
 * MealRatio fills a secondary sub-row. setEstimateState labels both the main row and the sub-row.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.ThreeRatio;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;

import java.util.List;

/**
 * 功能描述： 三餐一饮日摄入量适宜占比对应adapter
 */
public class MealsProportionAdapter extends BaseQuickAdapter<ThreeRatio.MealRatio, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ThreeRatio.MealRatio item) {
        // getMealName() must not be null here, since equals is called on it directly.
        if(item.getMealName().equals("饮水")){
            helper.getView(R.id.viewRect).setBackgroundColor(Color.WHITE);
            helper.setText(R.id.tvName, item.getMealName())
                    .setText(R.id.tvRange, item.getRatioLow() + "-" + item.getRatioHigh() + "ml")
                    .setText(R.id.tvRatio,item.getRaio()+"ml");
            setEstimateState(item,helper.getView(R.id.tvState));
            helper.setVisible(R.id.llAdd,false)
                    .setVisible(R.id.viewAddBottom,false);
        }else {
            int[] colors = mContext.getResources().getIntArray(R.array.MealRatioColors);
            // Only the first three MealRatioColors entries are used: positions 0, 1, 2 take
            // indexes 0, 1, 2, and position 3 wraps back to index 0.
            helper.getView(R.id.viewRect).setBackgroundColor(colors[helper.getAdapterPosition() % 3]);
            // The int cast truncates toward zero, so a bound of 0.255 shows as 25%.
            int lowPer = (int) (item.getRatioLow() * 100);
            int highPer = (int) (item.getRatioHigh() * 100);
            helper.setText(R.id.tvName, item.getMealName())
                    .setText(R.id.tvRange, lowPer + "%-" + highPer + "%")
                    .setText(R.id.tvRatio, (int) MathOperation.multiplyScaled(item.getRaio(), 100f, 0) + "%");
            setEstimateState(item, helper.getView(R.id.tvState));
            ThreeRatio.MealRatio next = item.getMealRatio();
            // The sub-row and its divider appear only for a nested ratio with a non-empty name.
            // Otherwise both are hidden explicitly, which also clears visibility left on a
            // recycled holder.
            if (next != null && !TextUtils.isEmpty(next.getMealName())) {
                helper.setVisible(R.id.llAdd, true)
                        .setVisible(R.id.viewAddBottom, true);
                int nextLowPer = (int) (next.getRatioLow() * 100);
                int nextHighPer = (int) (next.getRatioHigh() * 100);
                helper.setText(R.id.tvAddName, next.getMealName())
                        .setText(R.id.tvAddRange, nextLowPer + "%-" + nextHighPer + "%")
                        .setText(R.id.tvAddRatio, MathOperation.multiplyScaled(next.getRaio(), 100f, 2) + "%");
                setEstimateState(next, helper.getView(R.id.tvAddState));
            } else {
                helper.setVisible(R.id.llAdd, false)
                        .setVisible(R.id.viewAddBottom, false);
            }
        }

    }

    public MealsProportionAdapter(List data) {
        super(R.layout.mine_item_meals_proportion, data);
    }

    /**
     * Codes 1, 2 and 3 map to suitable, low and high with green, amber and red text. Any other
     * code leaves the TextView's previous text and colour, which on a recycled view belong to
     * another row.
     */
    private static void setEstimateState(ThreeRatio.MealRatio item, TextView tvState){
        switch (item.getEstimate()) {
            case 1:
                tvState.setText("适宜");
                tvState.setTextColor(0xff60d470);
                break;
            case 2:
                tvState.setText("偏低");
                tvState.setTextColor(0xfff4b806);
                break;
            case 3:
                tvState.setText("偏高");
                tvState.setTextColor(0xffe13937);
                break;
            default:break;
        }
    }
}
