/*
 * Groups three lists for a child listing: confirmed children and unconfirmed ones, both as
 * ChildBase, and student info not yet bound, as SchoolInfo.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildBase;
import com.syraren.mcy.patriarch.business.model.children.SchoolInfo;

import java.util.List;

/**
 * Description:孩子列表响应对象，包含已确认宝贝列表和未确认宝贝列表
 */
public class ChildListRsp
{
    /**
     * 已确认的人
     */
    private List<ChildBase> childList;
    /**
     * 未确认的人
     */
    private List<ChildBase> invitInfList;
    /**
     * 还没有绑定的宝贝信息
     */
    private List<SchoolInfo> UnboundStudentInfoList;

    public List<SchoolInfo> getUnboundStudentInfoList()
    {
        return UnboundStudentInfoList;
    }

    /**
     * The field name starts with a capital letter, so this setter assigns it without "this."; the
     * lowercase parameter name keeps the two apart, and JavaBean naming still exposes the property
     * as unboundStudentInfoList.
     */
    public void setUnboundStudentInfoList(List<SchoolInfo> unboundStudentInfoList)
    {
        UnboundStudentInfoList = unboundStudentInfoList;
    }

    public List<ChildBase> getChildList()
    {
        return childList;
    }

    public void setChildList(List<ChildBase> childList)
    {
        this.childList = childList;
    }

    public List<ChildBase> getInvitInfList()
    {
        return invitInfList;
    }

    public void setInvitInfList(List<ChildBase> invitInfList)
    {
        this.invitInfList = invitInfList;
    }
}
