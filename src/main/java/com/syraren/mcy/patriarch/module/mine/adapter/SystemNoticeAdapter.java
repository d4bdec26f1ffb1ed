/*
 * String adapter constructed by passing null to the base. Both convert and onBindViewHolder are
 * empty, so bound rows receive no content.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 功能描述：系统通知==》系统消息 列表
 */
public class SystemNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SystemNoticeAdapter() {
        super(null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

    }
}
