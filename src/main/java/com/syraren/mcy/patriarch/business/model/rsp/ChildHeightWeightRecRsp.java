/*
 * Wraps a list of HeightWeightRec records in recList as a response; the list stays null until
 * setRecList runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.HeightWeightRec;

import java.util.List;

/**
 * 身高体重记录列表返回响应
 */

public class ChildHeightWeightRecRsp
{
    private List<HeightWeightRec> recList;

    public List<HeightWeightRec> getRecList()
    {
        return recList;
    }

    public void setRecList(List<HeightWeightRec> recList)
    {
        this.recList = recList;
    }
}
