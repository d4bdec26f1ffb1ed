/*
 * Returns the child id together with the bad-tooth and changed-tooth counts after a tooth record
 * is added or edited. All three are held as strings, so the counts arrive as text and are not
 * checked as numbers here.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * Description:添加或编辑牙齿记录后返回的数据
 */

public class ChildToothAddOrAlterRsp
{
    private String childID;
    /**
     * 坏牙数目
     */
    private String badNum;
    /**
     * 换牙数目
     */
    private String changeNum;

    public String getChildID()
    {
        return childID;
    }

    public void setChildID(String childID)
    {
        this.childID = childID;
    }

    public String getBadNum()
    {
        return badNum;
    }

    public void setBadNum(String badNum)
    {
        this.badNum = badNum;
    }

    public String getChangeNum()
    {
        return changeNum;
    }

    public void setChangeNum(String changeNum)
    {
        this.changeNum = changeNum;
    }
}
