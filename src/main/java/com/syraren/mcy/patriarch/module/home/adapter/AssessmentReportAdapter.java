/*
 * Adapter subclass that passes layout id 0 to BaseQuickAdapter and binds nothing for its items.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AssessmentReportAdapter extends BaseQuickAdapter {
    protected AssessmentReportAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }
}
