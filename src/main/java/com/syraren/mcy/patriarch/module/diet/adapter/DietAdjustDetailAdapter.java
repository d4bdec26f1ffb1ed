/*
 * Renders each diet-adjustment block as a title, a description and a preview of at most four food
 * materials. A block without foods hides the whole food area. Otherwise a nested grid adapter is
 * built for the preview, tapping a food opens its detail screen, and the more icon is shown only
 * when the block has four or more foods.
 */
package com.syraren.mcy.patriarch.module.diet.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;
import com.syraren.mcy.patriarch.business.model.rsp.DietAdjustDatailRsp;
import com.syraren.mcy.patriarch.module.mine.activity.DishAndFoodDetailActivity;

import java.util.List;

public class DietAdjustDetailAdapter extends BaseQuickAdapter<DietAdjustDatailRsp.Block, BaseViewHolder> {

    public DietAdjustDetailAdapter() {
        super(R.layout.diet_item_diet_adjust_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DietAdjustDatailRsp.Block item) {
        holder.setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvDesc, item.getDescrip())
                .addOnClickListener(R.id.ivMore);

        List<FootMaterial> list = item.getFootMaterialList();

        if (list != null && list.size() > 0) {
            holder.setVisible(R.id.llFood, true);
            holder.setVisible(R.id.llFitFoodTitle, true);
            holder.setVisible(R.id.viewBottomLine, true);
            View ivMore = holder.getView(R.id.ivMore);
            // INVISIBLE rather than GONE keeps the icon's space in the header. With 3 foods the
            // icon is hidden and its click listener removed; with 4 or more it shows.
            if (list.size() < 4) {
                ivMore.setVisibility(View.INVISIBLE);
                ivMore.setOnClickListener(null);
            } else {
                ivMore.setVisibility(View.VISIBLE);
            }
            List<FootMaterial> foodsList;
            // For example, 6 foods give subList(0, 4), a view of the first four, while exactly 4
            // foods are shown whole.
            if (list.size() > 4) {
                foodsList = list.subList(0, 4);
            } else {
                foodsList = list;
            }
            RecyclerView rvFood = holder.getView(R.id.rvFood);
            // A new four-column layout manager and adapter are set on every bind, so the preview
            // fits one row and never keeps a recycled row's foods.
            rvFood.setLayoutManager(new GridLayoutManager(mContext, 4));
            DietAdjustDetailFoodsAdapter adapter = new DietAdjustDetailFoodsAdapter(foodsList);
            rvFood.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    FootMaterial footMaterial = (FootMaterial) adapter.getItem(position);
                    DishAndFoodDetailActivity.start(mContext, 31, footMaterial.getMaterialCode());
                }
            });
        } else {
            holder.setVisible(R.id.llFood, false);
            holder.setVisible(R.id.llFitFoodTitle, false);
            holder.setVisible(R.id.viewBottomLine, false);
        }
    }
}
