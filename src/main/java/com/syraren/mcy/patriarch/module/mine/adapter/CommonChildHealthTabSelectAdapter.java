/*
 * Renders each CommonChildHealthCondition as a name plus an image that acts as a checkbox, whose
 * background reflects getIsSel.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.CommonChildHealthCondition;

import java.util.List;

public class CommonChildHealthTabSelectAdapter extends BaseQuickAdapter<CommonChildHealthCondition, BaseViewHolder> {

    public CommonChildHealthTabSelectAdapter(List<CommonChildHealthCondition> data) {
        super(R.layout.common_child_health_tab_select_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonChildHealthCondition item) {
        ImageView imgContent = helper.getView(R.id.imgContent);
        // The image is a child click target, so the owner's listener handles selection. convert
        // only reads isSel, so the owner must update that flag and refresh the list before the
        // image changes.
        helper.setText(R.id.tvName, item.getName()).addOnClickListener(R.id.imgContent);
        if (item.getIsSel()) {
            imgContent.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_ic_address_checked));
        } else {
            imgContent.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.mine_ic_address_uncheck));
        }
    }
}
