/*
 * Renders a morning check option as its name plus either a text value or a status icon, chosen by
 * the option's type.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.check.MorningCheckOption;

public class MorningCheckDetailAdapter extends BaseQuickAdapter {

    public MorningCheckDetailAdapter() {
        super(R.layout.home_morning_check_detail_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        MorningCheckOption option = (MorningCheckOption) item;
        TextView txtOptionName = (TextView) helper.getView(R.id.txtOptionName);
        ImageView ivState = (ImageView) helper.getView(R.id.ivState);
        TextView txtValue = (TextView) helper.getView(R.id.txtValue);
        txtOptionName.setText(option.getSyName());
        // Type "text" shows the raw value and hides the icon; any other type hides the value and
        // shows the icon, so each row shows exactly one of the two.
        if (option.getSyType().equals("text")) {
            txtValue.setText(option.getSyValue());
            txtValue.setVisibility(View.VISIBLE);
            ivState.setVisibility(View.GONE);
        } else {
            txtValue.setVisibility(View.GONE);
            ivState.setVisibility(View.VISIBLE);
            // Only the string "0" gives the green indicator; any other value, including null,
            // gives the yellow one.
            if ("0".equals(option.getSyValue())) {
                ivState.setImageResource(R.drawable.mine_ic_nutrition_report_indicator_green);
            } else {
                ivState.setImageResource(R.drawable.mine_ic_nutrition_report_indicator_yellow);
            }
        }
    }
}
