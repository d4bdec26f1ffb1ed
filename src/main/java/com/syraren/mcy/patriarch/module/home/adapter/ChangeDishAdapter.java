/*
 * Shows dishes as fixed-width tiles with a name and a rounded picture, marking checked dishes with
 * a coloured name and a visible border.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

import java.util.List;

public class ChangeDishAdapter extends BaseQuickAdapter {

    private int itemWidth;

    public ChangeDishAdapter(List<Dish> data, int itemWidth) {
        super(R.layout.home_item_change_dish, data);
        this.itemWidth = itemWidth;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        // The width comes from the constructor argument rather than the layout file. The params
        // are non-null because inflate was given the parent with attachToRoot false.
        view.getLayoutParams().width = itemWidth;
        view.requestLayout();
        return view;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Dish dish = (Dish) item;

        TextView name = (TextView) helper.getView(R.id.tvName);
        SWTImageView foodPic = (SWTImageView) helper.getView(R.id.ivFoodPic);
        View foodPicStroke = helper.getView(R.id.ivFoodBorder);
        // Both branches set the colour and the border visibility, so a recycled tile never keeps a
        // previous dish's checked look.
        if (dish.isChecked()) {
            name.setTextColor(0xFF23C7AE);
            foodPicStroke.setVisibility(View.VISIBLE);
        } else {
            name.setTextColor(0xFFDCDCE0);
            foodPicStroke.setVisibility(View.GONE);
        }

        name.setText(dish.getDishName());

        foodPic.setPlaceholderResourceId(R.drawable.common_ic_default_picture_rec);
        foodPic.loadRoundImage(dish.getIconURL(), 5);
    }
}
