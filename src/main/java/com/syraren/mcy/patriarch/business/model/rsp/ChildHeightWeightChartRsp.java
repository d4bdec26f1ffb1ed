/*
 * Holds the data for a child's height or weight chart: the norm-reached text, a status text with
 * an integer status index, an operation type, the current value as a float and a date-time string.
 * It also holds two lists, one of CusIndexInfo entries and one of CharAxis points.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.CharAxis;
import com.syraren.mcy.patriarch.business.model.children.CusIndexInfo;

import java.util.List;

/**
 * Description: 孩子身高体重图表返回响应
 */

public class ChildHeightWeightChartRsp
{
    /**
     * 是否达标
     */
    private String normaReach;
    /**
     * status is plain text and statusIndex is a separate int; the class does not keep the two in
     * step.
     */
    private String status;
    /**
     * 所属状态
     */
    private int statusIndex;
    private int operType;

    /**
     * nowValue is a float, while resDateTime stays a string that nothing here parses or checks.
     */
    private float nowValue;
    private String resDateTime;

    /**
     * Both lists stay null until their setters run, so a reader checks for null before iterating.
     */
    private List<CusIndexInfo> cusIndexInfo;
    private List<CharAxis> charAxis;


    public int getOperType()
    {
        return operType;
    }

    public void setOperType(int operType)
    {
        this.operType = operType;
    }

    public int getStatusIndex()
    {
        return statusIndex;
    }

    public void setStatusIndex(int statusIndex)
    {
        this.statusIndex = statusIndex;
    }

    public String getNormaReach()
    {
        return normaReach;
    }

    public void setNormaReach(String normaReach)
    {
        this.normaReach = normaReach;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public float getNowValue()
    {
        return nowValue;
    }

    public void setNowValue(float nowValue)
    {
        this.nowValue = nowValue;
    }

    public String getResDateTime()
    {
        return resDateTime;
    }

    public void setResDateTime(String resDateTime)
    {
        this.resDateTime = resDateTime;
    }

    public List<CusIndexInfo> getCusIndexInfo()
    {
        return cusIndexInfo;
    }

    public void setCusIndexInfo(List<CusIndexInfo> cusIndexInfo)
    {
        this.cusIndexInfo = cusIndexInfo;
    }

    public List<CharAxis> getCharAxis()
    {
        return charAxis;
    }

    public void setCharAxis(List<CharAxis> charAxis)
    {
        this.charAxis = charAxis;
    }
}
