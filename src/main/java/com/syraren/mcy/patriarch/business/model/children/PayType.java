/*
 * Describes one purchasable package: its id and name, a standard price and a separate iOS price, a
 * period with its description, description text, and recommended and selected flags, all behind
 * plain accessors.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class PayType {
    private String packId; //套餐ID 
    private String packName;          //套餐名
    /**
     * Prices are doubles, so binary rounding applies: 0.1 + 0.2 evaluates to 0.30000000000000004,
     * and sums or comparisons for display need rounding.
     */
    private double packPrice;       //套餐原价
    /**
     * Held apart from packPrice, so the two prices may differ for the same package.
     */
    private double packIosPrice;    //套餐ios价
    /**
     * A String here, so the period is neither parsed nor checked in this class.
     */
    private String packPeriod;      //套餐周期
    private String packPeriodDesc;  //套餐周期描述
    private String packDesc;        //套餐说明
    private boolean isRecommend;    //是否推荐
    /**
     * False until setIsSelected is called.
     */
    private boolean isSelected;

    public String getPackId() {
        return packId;
    }

    public void setPackId(String packId) {
        this.packId = packId;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public double getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(double packPrice) {
        this.packPrice = packPrice;
    }

    public double getPackIosPrice() {
        return packIosPrice;
    }

    public void setPackIosPrice(double packIosPrice) {
        this.packIosPrice = packIosPrice;
    }

    public String getPackPeriod() {
        return packPeriod;
    }

    public void setPackPeriod(String packPeriod) {
        this.packPeriod = packPeriod;
    }

    public String getPackPeriodDesc() {
        return packPeriodDesc;
    }

    public void setPackPeriodDesc(String packPeriodDesc) {
        this.packPeriodDesc = packPeriodDesc;
    }

    public String getPackDesc() {
        return packDesc;
    }

    public void setPackDesc(String packDesc) {
        this.packDesc = packDesc;
    }

    /**
     * The accessor keeps the is prefix of the field, so bean tools see isIsRecommend and
     * setIsRecommend as a property named isRecommend, not recommend.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public boolean isIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
