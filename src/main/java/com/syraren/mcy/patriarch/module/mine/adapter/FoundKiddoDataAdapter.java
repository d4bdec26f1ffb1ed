/*
 * Binds found child records to rows with a gender icon, name and school. It registers the neglect
 * and examine buttons as child clicks for the adapter's OnItemChildClickListener.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;

import java.util.List;

public class FoundKiddoDataAdapter extends BaseQuickAdapter<SchoolInfo, BaseViewHolder> {

    public FoundKiddoDataAdapter(List<SchoolInfo> mainContentList) {
        super(R.layout.found_kiddo_data_item_layout, mainContentList);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolInfo item) {
        ImageView ivIcon = helper.getView(R.id.genderImg);
        // Only the exact string 男 selects the male icon. Any other value shows the female icon,
        // null included, since equals is called on the literal.
        if ("男".equals(item.getSex())) {
            ivIcon.setImageResource(R.drawable.ic_male);
        } else {
            ivIcon.setImageResource(R.drawable.ic_female);
        }
        helper
                .setText(R.id.nameTv, item.getChildName())
                .setText(R.id.schoolName, item.getSchool())
                .addOnClickListener(R.id.neglectTv)
                .addOnClickListener(R.id.examineTv);
    }
}
