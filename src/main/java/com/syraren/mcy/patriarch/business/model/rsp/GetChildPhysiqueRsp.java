/*
 * Wraps a single PhysiqueInfo object as the response body, set and read with no checks.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.PhysiqueInfo;

/**
 * 获取学生单个或多个体测数据返回数据。
 */
public class GetChildPhysiqueRsp {
    private PhysiqueInfo physique;

    public PhysiqueInfo getPhysique() {
        return physique;
    }

    public void setPhysique(PhysiqueInfo physique) {
        this.physique = physique;
    }
}
