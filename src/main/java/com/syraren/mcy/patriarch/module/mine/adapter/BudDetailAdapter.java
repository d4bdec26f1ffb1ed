/*
 * Shows one bud history entry per row: the operation name, its time and a signed bud count.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.BudDetail;

public class BudDetailAdapter extends BaseQuickAdapter<BudDetail, BaseViewHolder> {

    public BudDetailAdapter() {
        super(R.layout.mine_item_bud_detail, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BudDetail item) {
        // Type 2 prefixes a minus and type 1 a plus, so 5 buds of type 2 reads "- 5". Other types
        // leave tvBudCount untouched, so a recycled row keeps its earlier text.
        if(item.getType()==2){
            helper.setText(R.id.tvBudCount, "- " + item.getSpringBuds());
        }else if(item.getType()==1){
            helper.setText(R.id.tvBudCount, "+ " + item.getSpringBuds());
        }
        helper.setText(R.id.tvBudName, item.getOperName())
              .setText(R.id.tvBudDate, item.getOperTime());

    }
}
