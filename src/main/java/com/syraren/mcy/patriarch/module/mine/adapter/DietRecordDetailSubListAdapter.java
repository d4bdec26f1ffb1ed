/*
 * Binds one Dish to a row of the nested dish list: an icon loaded through SWTImageView with a
 * circular placeholder, the name, the 千卡 value and the weight in 克. The content area and the
 * delete icon are registered as child clicks, which DietRecordDetailListAdapter forwards along
 * with the parent meal.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.Dish;

public class DietRecordDetailSubListAdapter extends BaseQuickAdapter<Dish, BaseViewHolder> {


    public DietRecordDetailSubListAdapter() {
        super(R.layout.mine_item_diet_record_detail_list_body, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Dish item) {
        SWTImageView imageView = helper.getView(R.id.ivDish);
        imageView.setPlaceholderResourceId(R.drawable.common_ic_default_picture_circle);
        imageView.loadImage(item.getIconURL());
        // The weight is cast to int, so its fraction is dropped and 85.7 shows as "85克".
        helper.setText(R.id.tvDishName, item.getDishName())
                .setText(R.id.tvHeat, item.getKcal() + "千卡")
                .setText(R.id.tvWeight, ((int) item.getWgt()) + "克")
                .addOnClickListener(R.id.content)
                .addOnClickListener(R.id.ivDelete);
    }
}
