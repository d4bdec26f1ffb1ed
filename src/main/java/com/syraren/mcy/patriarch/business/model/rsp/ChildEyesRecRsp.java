/*
 * Wraps a list of EyeRec records in eyeRecInfoList as a response; the list stays null until its
 * setter runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.EyeRec;

import java.util.List;

/**
 * Description: 孩子眼睛记录列表返回响应
 */

public class ChildEyesRecRsp
{
    private List<EyeRec> eyeRecInfoList;

    public List<EyeRec> getEyeRecInfoList()
    {
        return eyeRecInfoList;
    }

    public void setEyeRecInfoList(List<EyeRec> eyeRecInfoList)
    {
        this.eyeRecInfoList = eyeRecInfoList;
    }
}
