/*
 * Binds food classification entries, passed in at construction, to rows with a name, an amount
 * with its unit, and a status label colored by the estimate code.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.diet.FoodType;

import java.util.List;

public class FoodTypeAdapter extends BaseQuickAdapter<FoodType.Classifies, BaseViewHolder> {

    public FoodTypeAdapter(List<FoodType.Classifies> data) {
        super(R.layout.item_food_type_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FoodType.Classifies item) {
        // The amount text is the value followed directly by the unit, with no space between them.
        helper.setText(R.id.tvName, item.getName()).setText(R.id.tvWeight, item.getValue() + item.getUnit());
        TextView tvStatus = helper.getView(R.id.tvStatus);
        // "0" reads 偏低, "1" reads 适宜, and any other string falls to 偏高. The three colors are the
        // ones DietRecordDetailListAdapter uses for low, in range and high. A null estimate
        // throws, since a switch on a null String raises NullPointerException.
        switch (item.getEstimate()) {
            case "0":
                tvStatus.setText("偏低");
                tvStatus.setTextColor(0xFFF4B806);
                break;
            case "1":
                tvStatus.setText("适宜");
                tvStatus.setTextColor(0xFF60D470);
                break;
            default:
                tvStatus.setText("偏高");
                tvStatus.setTextColor(0xFFE13937);
                break;
        }
    }
}
