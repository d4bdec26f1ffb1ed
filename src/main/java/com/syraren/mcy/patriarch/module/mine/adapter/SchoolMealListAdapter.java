/*
 * Shows meal stalls, each with a checkbox that writes the user's choice straight back into the
 * item's sel flag. The data list itself therefore holds the selection.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.GetSchoolDishListRsp;

/**
 * 功能描述：学校档口信息list
 */
public class SchoolMealListAdapter extends BaseQuickAdapter<GetSchoolDishListRsp.Meal, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, final GetSchoolDishListRsp.Meal item) {
        helper.setText(R.id.tvName,item.getName());
        final CheckBox cbx = helper.getView(R.id.cbx);
        // The listener is detached before setChecked; otherwise restoring this item's state on a
        // recycled checkbox would fire the old listener and overwrite another item's flag.
        cbx.setOnCheckedChangeListener(null);
        cbx.setChecked(item.isSel());
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setSel(isChecked);
            }
        });
    }

    public SchoolMealListAdapter() {
        super(R.layout.mine_item_school_meal, null);
    }
}
