/*
 * Wraps a list of AccountUnbindChild entries in childList as a response; the list stays null until
 * setChildList is called.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.AccountUnbindChild;

import java.util.List;

/**
 * Description:待领养孩子列表返回响应
 */

public class AccountUnbindChildRsp
{
    private List<AccountUnbindChild> childList;

    public List<AccountUnbindChild> getChildList()
    {
        return childList;
    }

    public void setChildList(List<AccountUnbindChild> childList)
    {
        this.childList = childList;
    }
}
