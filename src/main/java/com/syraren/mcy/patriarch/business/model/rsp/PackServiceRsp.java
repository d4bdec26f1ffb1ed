/*
 * Returns the service entries a package grants, as a list of privilege objects held under the
 * field name bean.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ServicePrivilege;

import java.util.List;

/**
 * 查询套餐包可享受服务条目
 *
 */
public class PackServiceRsp {

    private List<ServicePrivilege> bean;

    public List<ServicePrivilege> getBean() {
        return bean;
    }

    public void setBean(List<ServicePrivilege> bean) {
        this.bean = bean;
    }
}
