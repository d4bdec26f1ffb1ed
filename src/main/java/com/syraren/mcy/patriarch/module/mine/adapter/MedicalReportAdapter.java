/*
 * Adapter of String items created with layout id 0 by package or subclass code. Its empty
 * onBindViewHolder override bypasses the base binding, so no data reaches any row.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MedicalReportAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    protected MedicalReportAdapter() {
        super(0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
