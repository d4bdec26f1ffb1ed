/*
 * Wraps a list of FootMaterial entries in footMaterialList as a diet suggestion response; the list
 * stays null until its setter runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;

import java.util.List;

/**
 * Description: 饮食调整-饮食建议信息响应
 */

public class DietAdjustDatailMaterialsRsp
{
    private List<FootMaterial> footMaterialList;

    public List<FootMaterial> getFootMaterialList()
    {
        return footMaterialList;
    }

    public void setFootMaterialList(List<FootMaterial> footMaterialList)
    {
        this.footMaterialList = footMaterialList;
    }
}
