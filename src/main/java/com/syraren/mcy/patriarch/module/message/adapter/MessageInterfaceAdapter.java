/*
 * Subclasses BaseQuickAdapter with layout resource 0 and empty convert and onBindViewHolder
 * bodies, so bound rows get no data; the protected constructor keeps creation to subclasses and
 * this package.
 */
package com.syraren.mcy.patriarch.module.message.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageInterfaceAdapter extends BaseQuickAdapter {

    protected MessageInterfaceAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
