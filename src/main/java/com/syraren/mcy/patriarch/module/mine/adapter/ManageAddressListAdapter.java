/*
 * Renders each ContactInfo as an address row with linkman, phone, full address and a check icon
 * that is set when isHomeAddr equals 1. The delete button and home-address area are registered as
 * child click targets, so taps on them reach the host's item-child click listener.
 */
package com.syraren.mcy.patriarch.module.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.geo.model.Geo;
import com.syraren.mcy.business.geo.dao.GeoHelper;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.user.ContactInfo;

public class ManageAddressListAdapter extends BaseQuickAdapter<ContactInfo, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, ContactInfo item) {
        // The full address is built as province + city + region + detail name by walking up two
        // parent levels from the geo entry of the address's parent id. The lookup must yield a
        // node that has two ancestors.
        Geo region = GeoHelper.getInstance(mContext.getApplicationContext()).queryGeo(item.getAddress().getParentId());
        Geo city = region.getParent();
        Geo province = city.getParent();
        helper.setText(R.id.tvName, item.getLinkman())
                .setText(R.id.tvPhoneNum, item.getPhoneNumber())
                .setText(R.id.tvAddress, province.name + city.name + region.name + item.getAddress().getName())
                .setImageResource(R.id.ivCheck, item.getIsHomeAddr() == 1 ? R.drawable.mine_ic_address_checked : R.drawable.mine_ic_address_uncheck)
                .addOnClickListener(R.id.tvDelete)
                .addOnClickListener(R.id.llHomeAddr);
    }

    public ManageAddressListAdapter() {
        super(R.layout.mine_item_manage_address,null);
    }
}
