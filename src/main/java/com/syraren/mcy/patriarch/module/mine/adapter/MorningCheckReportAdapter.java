/*
 * String-item adapter built with layout id 0 and reachable only from package or subclass code.
 * Because onBindViewHolder is overridden empty, the base binding and convert never fill a row.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MorningCheckReportAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    protected MorningCheckReportAdapter() {
        super(0);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
