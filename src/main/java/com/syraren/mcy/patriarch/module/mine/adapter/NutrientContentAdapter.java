/*
 * Binds each NutritionElem row with its name, the eaten amount with unit, and the upper
 * recommended amount after a fixed caption. A state label with a leading icon is picked from the
 * estimate code.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;

import java.util.List;

/**
 * 功能描述：三大营养素 营养成分list
 */
public class NutrientContentAdapter extends BaseQuickAdapter<ThreeNutriRatio.NutritionElem, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ThreeNutriRatio.NutritionElem item) {
        helper.setText(R.id.tvName, item.getElemName())
                .setText(R.id.tvContain, item.getEatStr() + item.getUnit())
                .setText(R.id.tvSuggetion, "推荐：" + item.getHigh() + item.getUnit());
        TextView mTvState = helper.getView(R.id.tvState);
        // Codes 1, 2 and 3 give met, short and over labels, each with its own icon. Other codes
        // leave the recycled TextView's earlier text and icon in place.
        switch (item.getEstimate()) {
            case 1:
                mTvState.setText("达标");
                Drawable stateNormal = mContext.getResources().getDrawable(R.drawable.mine_ic_nutrition_report_state_normal);
                // setCompoundDrawables draws nothing for a drawable without bounds, so each icon
                // is sized to its intrinsic minimum width and height before it is attached on the
                // left.
                stateNormal.setBounds(0, 0, stateNormal.getMinimumWidth(), stateNormal.getMinimumHeight());
                mTvState.setCompoundDrawables(stateNormal, null, null, null);
                break;
            case 2:
                mTvState.setText("不足");
                Drawable stateLow = mContext.getResources().getDrawable(R.drawable.mine_ic_nutrition_report_state_low);
                stateLow.setBounds(0, 0, stateLow.getMinimumWidth(), stateLow.getMinimumHeight());
                mTvState.setCompoundDrawables(stateLow, null, null, null);
                break;
            case 3:
                mTvState.setText("超标");
                Drawable stateHigh = mContext.getResources().getDrawable(R.drawable.mine_ic_nutrition_report_state_high);
                stateHigh.setBounds(0, 0, stateHigh.getMinimumWidth(), stateHigh.getMinimumHeight());
                mTvState.setCompoundDrawables(stateHigh, null, null, null);
                break;
            default:
                break;
        }
    }

    public NutrientContentAdapter(List data) {
        super(R.layout.mine_item_nutrient_content, data);
    }
}
