/*
 * Returns the unbound students listed at enrolment binding.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;

import java.util.List;

/**
 * 入学绑定时获取未绑定的学生list
 */
public class FirstCallRsp {
    private List<SchoolInfo> UnboundStudentInfoList;

    public List<SchoolInfo> getUnboundStudentInfoList() {
        return UnboundStudentInfoList;
    }

    /**
     * The parameter and the field differ only in the case of their first letter, so the bare name
     * on the left refers to the field.
     */
    public void setUnboundStudentInfoList(List<SchoolInfo> unboundStudentInfoList) {
        UnboundStudentInfoList = unboundStudentInfoList;
    }
}
