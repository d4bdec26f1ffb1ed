/*
 * Binds each icon entry of a ParadiseRsp into an item_paradise_list row, setting its name and
 * loading its icon from the entry's URL.
 */
package com.syraren.mcy.patriarch.module.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.rsp.ParadiseRsp;

public class ParadiseAdapter  extends BaseQuickAdapter{

    public ParadiseAdapter() {
        super(R.layout.item_paradise_list,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be IconsBean instances; any other type throws ClassCastException here.
        ParadiseRsp.IconsBean bean = (ParadiseRsp.IconsBean) item;
        helper.setText(R.id.tvName,bean.getName());
        SWTImageView svg = (SWTImageView) helper.getView(R.id.ivIcon);
        svg.loadImage(bean.getIconUrl());
    }

}
