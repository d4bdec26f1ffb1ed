/*
 * Wraps a list of ItemRec records from the user model in itemRecList; the list stays null until
 * its setter runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.ItemRec;

import java.util.List;

/**
 * 视图-智慧商品兑换记录响应
 */

public class CommodityExchRecRsp
{
    private List<ItemRec> itemRecList;

    public List<ItemRec> getItemRecList()
    {
        return itemRecList;
    }

    public void setItemRecList(List<ItemRec> itemRecList)
    {
        this.itemRecList = itemRecList;
    }
}
