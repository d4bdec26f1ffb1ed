/*
 * Lists promoted users. Each ExtBean row shows the user's name, or the label "匿名" when the name is
 * null or empty, plus phone and registration time. A fixed caption is followed by the user count
 * on a second line. The adapter starts empty and the caller fills it.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ExtensionDtlsRsp;

/**
 * 功能描述：我的推广二级 - 推广信息列表
 */
public class MySpreadAdapter extends BaseQuickAdapter<ExtensionDtlsRsp.ExtBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, ExtensionDtlsRsp.ExtBean item) {
        helper.setText(R.id.tvName, TextUtils.isEmpty(item.getWasUserName()) ? "匿名" : item.getWasUserName())
                .setText(R.id.tvPhone, item.getWasUserPhone())
                .setText(R.id.tvTime, item.getWasUserRegTime())
                .setText(R.id.tvCount, "推广用户数\n" + item.getWasUserCnt());
    }

    public MySpreadAdapter() {
        super(R.layout.item_my_spread_list,null);
    }
}
