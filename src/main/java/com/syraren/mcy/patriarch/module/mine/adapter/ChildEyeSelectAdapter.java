/*
 * Shows each ChildEye row with a name and two check icons, one per eye, drawn from the item's left
 * and right selection flags. Taps on either icon are reported as child clicks; this adapter only
 * reads the flags.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ChildEye;

import java.util.List;

/**
 * 儿童视力左右眼选择适配器
 */
public class ChildEyeSelectAdapter extends BaseQuickAdapter<ChildEye, BaseViewHolder> {

    public ChildEyeSelectAdapter(List<ChildEye> data) {
        super(R.layout.mine_child_eye_select, data);
    }

    @Override protected void convert(BaseViewHolder helper, ChildEye item) {
        helper.setText(R.id.tvLeftVision, item.getName())
                .addOnClickListener(R.id.imgLeftVision)
                .addOnClickListener(R.id.imgRightVision);

        ImageView imgLeftVision = helper.getView(R.id.imgLeftVision);
        ImageView imgRightVision = helper.getView(R.id.imgRightVision);

        boolean LIsSel = item.getLIsSel();
        boolean RIsSel = item.getRIsSel();

        // Both icons are set on every bind, checked or unchecked, so a recycled row never keeps a
        // stale mark.
        if(LIsSel){
            imgLeftVision.setImageResource(R.drawable.mine_ic_address_checked);
        }else{
            imgLeftVision.setImageResource(R.drawable.mine_ic_address_uncheck);

        }
        if(RIsSel){
            imgRightVision.setImageResource(R.drawable.mine_ic_address_checked);
        }else{
            imgRightVision.setImageResource(R.drawable.mine_ic_address_uncheck);

        }
    }
}
