/*
 * Binds ServicePrivilege items into privilege rows, each showing the item's icon and name, through
 * BaseQuickAdapter's single-layout convert callback.
 */
package com.syraren.mcy.patriarch.module.mine.pay.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.business.model.children.ServicePrivilege;

import java.util.List;

public class ServicePrivilegeAdapter extends BaseQuickAdapter {

    public ServicePrivilegeAdapter(List data) {
        super(R.layout.mine_pay_privilege_service_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw-typed, so every item in data must be a ServicePrivilege or this cast
        // throws.
        ServicePrivilege servicePrivilege = (ServicePrivilege) item;
        SWTImageView imageView = helper.getView(R.id.imgServiceIc);
        imageView.loadPlainImage(servicePrivilege.getFuncIcon());
        helper.setText(R.id.tvServiceName, servicePrivilege.getFuncName());
    }
}
