/*
 * Reports a child's water intake: a maximum, the current amount and the shortfall as doubles, plus
 * a list of Water records that each hold an id, a record time string and an amount. The three
 * totals are set separately, and nothing here derives lackWater from the other two.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * Description: 自定义健康记录-孩子饮水数据返回响应
 */

public class DietDayWaterRsp
{
    private double maxWater;
    private double curWater;
    private double lackWater;

    private List<Water> waters;

    public double getMaxWater()
    {
        return maxWater;
    }

    public void setMaxWater(double maxWater)
    {
        this.maxWater = maxWater;
    }

    public double getCurWater()
    {
        return curWater;
    }

    public void setCurWater(double curWater)
    {
        this.curWater = curWater;
    }

    public double getLackWater()
    {
        return lackWater;
    }

    public void setLackWater(double lackWater)
    {
        this.lackWater = lackWater;
    }

    /**
     * This overload takes an int and widens it to double: setLackWater(300) picks it and stores
     * 300.0. A long or float argument cannot go to int, so it widens to double and selects the
     * double overload instead.
     */
    public void setLackWater(int lackWater)
    {
        this.lackWater = lackWater;
    }

    public List<Water> getWaters()
    {
        return waters;
    }

    public void setWaters(List<Water> waters)
    {
        this.waters = waters;
    }

    /**
     * Each Water entry is a plain holder; its recTime is kept as text and is not parsed.
     */
    public static class Water
    {
        private String id;
        private String recTime;
        private double water;

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        public String getRecTime()
        {
            return recTime;
        }

        public void setRecTime(String recTime)
        {
            this.recTime = recTime;
        }

        public double getWater()
        {
            return water;
        }

        public void setWater(double water)
        {
            this.water = water;
        }
    }
}
