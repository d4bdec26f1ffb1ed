/*
 * Carries diet chart data: the calorie intake bounds and the suggested intake as ints, plus
 * per-date records from the nested ItemRec, each pairing a date string with the calories eaten as
 * a float.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * Description: 自定义健康数据 - 饮食数据返回响应
 */
public class DietRecChartRsp
{
    /**
     * 所需摄入热量下限
     */
    private int kcalLow;
    /**
     * 所需摄入热量上限
     */
    private int kcalHeight;
    /**
     * 建议摄入热量
     */
    private int suggest;

    /**
     * The field is capitalized, but its accessors are getItemRecList and setItemRecList, so the
     * bean property is itemRecList; the setter assigns without "this." because the parameter name
     * differs in case.
     */
    private List<ItemRec> ItemRecList;

    public int getKcalLow()
    {
        return kcalLow;
    }

    public void setKcalLow(int kcalLow)
    {
        this.kcalLow = kcalLow;
    }

    public int getKcalHeight()
    {
        return kcalHeight;
    }

    public void setKcalHeight(int kcalHeight)
    {
        this.kcalHeight = kcalHeight;
    }

    public int getSuggest()
    {
        return suggest;
    }

    public void setSuggest(int suggest)
    {
        this.suggest = suggest;
    }

    public List<ItemRec> getItemRecList()
    {
        return ItemRecList;
    }

    public void setItemRecList(List<ItemRec> itemRecList)
    {
        ItemRecList = itemRecList;
    }

    /**
     * This nested ItemRec is DietRecChartRsp.ItemRec, a different type from the user-model ItemRec
     * that CommodityExchRecRsp imports.
     */
    public static class ItemRec
    {
        private String recDate;
        private float eatKcal;

        public String getRecDate()
        {
            return recDate;
        }

        public void setRecDate(String recDate)
        {
            this.recDate = recDate;
        }

        public float getEatKcal()
        {
            return eatKcal;
        }

        public void setEatKcal(float eatKcal)
        {
            this.eatKcal = eatKcal;
        }
    }
}
