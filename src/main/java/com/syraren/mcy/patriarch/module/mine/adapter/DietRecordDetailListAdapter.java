/*
 * Binds each Meal to a diet-record row with its name, suggested intake and actual value. The
 * actual value is colored against the suggested range, and a nested list shows the meal's dishes.
 * Each bind builds a fresh DietRecordDetailSubListAdapter, whose child clicks are passed with the
 * row's Meal to subItemClickListener, a field callers assign directly. Header clicks on rlHeader
 * go through the base adapter's child-click listener instead. Each TextView's original text colors
 * are cached in its tag, so a recycled row can return to them.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;
import com.syraren.mcy.patriarch.business.model.diet.Meal;

public class DietRecordDetailListAdapter extends BaseQuickAdapter<Meal, BaseViewHolder> {

    /**
     * Public and possibly null; each forwarded sub-item click checks it first, so clicks made
     * before it is assigned are dropped.
     */
    public OnSubItemClickListener subItemClickListener;

    public DietRecordDetailListAdapter() {
        super(R.layout.mine_item_diet_record_detail_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Meal item) {
        // Registers the header with the base adapter's OnItemChildClickListener rather than giving
        // it a listener of its own.
        helper.addOnClickListener(R.id.rlHeader);
        // Meal type 7 is shown in 毫升 with one suggested value (suggesStart). Every other type
        // shows a 千卡 range from suggesStart to suggesEnd, so 300 and 500 give "建议300~500千卡".
        if (item.getMealType() == 7) {
            helper
                    .setText(R.id.tvDietTime, item.getMealName())
                    .setText(R.id.tvAdvise, "建议" + item.getSuggesStart() + "毫升")
                    .setText(R.id.tvUnit, "毫升")
                    .setText(R.id.tvActual, item.getKcal() + "");
        } else {
            helper
                    .setText(R.id.tvDietTime, item.getMealName())
                    .setText(R.id.tvAdvise, "建议" + item.getSuggesStart() + "~" + item.getSuggesEnd() + "千卡")
                    .setText(R.id.tvUnit, "千卡")
                    .setText(R.id.tvActual, item.getKcal() + "");
        }
        // A suggesEnd of 0 means no range is compared. The advice is hidden, the arrow removed,
        // and both texts go back to the colors cached by defaultTextColors, which undoes colors a
        // recycled row may still carry.
        if (item.getSuggesEnd() == 0) {
            helper.setVisible(R.id.tvAdvise, false);
            TextView plainActual = helper.getView(R.id.tvActual);
            TextView plainUnit = helper.getView(R.id.tvUnit);
            plainActual.setTextColor(defaultTextColors(plainActual));
            plainUnit.setTextColor(defaultTextColors(plainUnit));
            helper.getView(R.id.ivArrow).setVisibility(View.GONE);
        } else {
            helper.setVisible(R.id.tvAdvise, true);
            TextView actual = helper.getView(R.id.tvActual);
            TextView unit = helper.getView(R.id.tvUnit);
            // Called for the side effect only. On a view's first bind this stores the layout's
            // colors in the tag before the branches below overwrite them, so the reset in the
            // branch above still finds the originals.
            defaultTextColors(actual);
            defaultTextColors(unit);
            ImageView arrow = helper.getView(R.id.ivArrow);
            float kcal = item.getKcal();
            // With suggesStart 300 and suggesEnd 500, a kcal of 250 gets the low color and low
            // arrow. A kcal of 600 gets the high color and arrow, except type 7, which gets the
            // in-range color and no arrow. A kcal of 400 gets the in-range color with the arrow
            // hidden.
            if (kcal < item.getSuggesStart()) {
                actual.setTextColor(0xFFF4B806);
                unit.setTextColor(0xFFF4B806);
                arrow.setImageResource(R.drawable.ic_diet_record_heat_low);
                arrow.setVisibility(View.VISIBLE);
            } else if (kcal > item.getSuggesEnd()) {
                if (item.getMealType() == 7) {
                    actual.setTextColor(0xFF60D470);
                    unit.setTextColor(0xFF60D470);
                    arrow.setVisibility(View.GONE);
                } else {
                    actual.setTextColor(0xFFE13937);
                    unit.setTextColor(0xFFE13937);
                    arrow.setImageResource(R.drawable.ic_diet_record_heat_high);
                    arrow.setVisibility(View.VISIBLE);
                }
            } else {
                arrow.setVisibility(View.GONE);
                actual.setTextColor(0xFF60D470);
                unit.setTextColor(0xFF60D470);
            }
        }
        //处理二级列表
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // The layout manager is set once per recycled view, while the adapter below is replaced on
        // every bind.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        DietRecordDetailSubListAdapter subAdapter = new DietRecordDetailSubListAdapter();
        recyclerView.setAdapter(subAdapter);
        // The listener captures this row's Meal, so each callback reports the dish together with
        // its meal. The ids are those registered in the sub adapter's convert.
        subAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position1) {
                switch (view.getId()) {
                    case R.id.content:
                        if (subItemClickListener != null) {
                            Dish dish = (Dish) adapter1.getItem(position1);
                            subItemClickListener.onContentClick(item, dish);
                        }
                        break;
                    case R.id.ivDelete:
                        if (subItemClickListener != null) {
                            Dish dish = (Dish) adapter1.getItem(position1);
                            subItemClickListener.onDeleteClick(item, dish);
                        }
                        break;
                }
            }
        });
        subAdapter.setNewData(item.getDishes());
    }

    /**
     * Returns the ColorStateList kept in the view's tag. On first use it reads the view's current
     * colors and stores them there, replacing any tag that is not a ColorStateList.
     */
    private static ColorStateList defaultTextColors(TextView view) {
        Object tag = view.getTag();
        if (tag instanceof ColorStateList) {
            return (ColorStateList) tag;
        }
        ColorStateList colors = view.getTextColors();
        view.setTag(colors);
        return colors;
    }

    /**
     * Callbacks for the two clickable parts of a dish row, each given the parent Meal and the
     * clicked Dish.
     */
    public interface OnSubItemClickListener {
        void onContentClick(Meal meal, Dish dish);

        void onDeleteClick(Meal meal, Dish dish);
    }

}
