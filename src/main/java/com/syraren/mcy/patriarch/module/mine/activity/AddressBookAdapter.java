/*
 * Renders each PhoneContact from the given list as an item_address_book row showing the contact's
 * name and phone number.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.common.PhoneContact;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<PhoneContact, BaseViewHolder> {

    public AddressBookAdapter(List<PhoneContact> data) {
        super(R.layout.item_address_book, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneContact phoneContact) {
        helper.setText(R.id.tvName, phoneContact.getContactName())
                .setText(R.id.tvPhoneNum, phoneContact.getPhoneNum());
    }
}
