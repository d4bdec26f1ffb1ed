/*
 * Bundles a list of date strings with two separate lists of Basket items. The three lists are set
 * independently, so nothing here ties their lengths or orders together.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.Basket;

import java.util.List;

public class BasketRsp
{
    private List<String> dateList;
    private List<Basket> itemList1;
    private List<Basket> itemList2;

    public List<String> getDateList()
    {
        return dateList;
    }

    public void setDateList(List<String> dateList)
    {
        this.dateList = dateList;
    }

    public List<Basket> getItemList1()
    {
        return itemList1;
    }

    public void setItemList1(List<Basket> itemList1)
    {
        this.itemList1 = itemList1;
    }

    public List<Basket> getItemList2()
    {
        return itemList2;
    }

    public void setItemList2(List<Basket> itemList2)
    {
        this.itemList2 = itemList2;
    }
}
