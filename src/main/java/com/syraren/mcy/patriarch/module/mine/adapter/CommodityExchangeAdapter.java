/*
 * Binds Commodity items to exchange rows. An SWTImageView shows the picture with a default
 * background, and text views show the name, the getExSpringBuds value and an exchange-count line.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.Commodity;

import java.util.List;

/**
 * 兑换商品列表
 */

public class CommodityExchangeAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public CommodityExchangeAdapter(List<Commodity> data) {
        super(R.layout.mine_item_commodity_exchange, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Commodity item) {
        SWTImageView imgIcon = helper.getView(R.id.imgCommodityIcon);
        // The placeholder is set before loadPlainImage so that this load uses it.
        imgIcon.setPlaceholderResourceId(R.drawable.mine_bud_exchange_default_bg);

        imgIcon.loadPlainImage(item.getPicURL());
        // getPreStringBuds fills the count text; for example, 12 gives "已有12人兑换".
        helper.setText(R.id.tvCommodityName, item.getName())
                .setText(R.id.tvBud, item.getExSpringBuds())
                .setText(R.id.tvBudDiscount, "已有" + item.getPreStringBuds() + "人兑换");
    }
}
