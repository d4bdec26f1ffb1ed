/*
 * Binds each NutriRatio row: a swatch cycling through the first three NutrientsRatioColors entries
 * by position, the element name, its suitable range as whole percentages, the actual ratio as a
 * percentage, and a coloured estimate label.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;
import com.syraren.mcy.patriarch.module.common.util.MathOperation;

import java.util.List;

/**
 * 功能描述：营养素占比
 */
public class NutrientsProportionAdapter extends BaseQuickAdapter<ThreeNutriRatio.NutriRatio, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ThreeNutriRatio.NutriRatio item) {
        int[] colors = mContext.getResources().getIntArray(R.array.NutrientsRatioColors);
        helper.getView(R.id.viewRect).setBackgroundColor(colors[helper.getAdapterPosition() % 3]);
        int lowPer = (int) (item.getRatioLow() * 100);
        int highPer = (int) (item.getRatioHigh() * 100);
        helper.setText(R.id.tvName, item.getElemName())
                .setText(R.id.tvRange, lowPer + "%-" + highPer + "%")
                .setText(R.id.tvRatio, (int) MathOperation.multiplyScaled(item.getRaio(), 100f, 2) + "%");
        TextView tvState = helper.getView(R.id.tvState);
        // Codes 1, 2 and 3 map to green, amber and red labels. Unknown codes keep the view's
        // previous text and colour.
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
            default:
                break;
        }
    }

    public NutrientsProportionAdapter(List data) {
        super(R.layout.mine_item_nutrient_proportion,data);
    }
}
