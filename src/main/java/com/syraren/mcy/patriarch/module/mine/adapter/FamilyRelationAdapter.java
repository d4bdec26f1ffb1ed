/*
 * Binds each ParentType to a single-text row showing its name, in a list of family relations.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.family.ParentType;

public class FamilyRelationAdapter extends BaseQuickAdapter<ParentType, BaseViewHolder> {

    public FamilyRelationAdapter() {
        super(R.layout.item_family_relation, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParentType item) {
        helper.setText(R.id.tvRelation, item.getName());
    }
}
