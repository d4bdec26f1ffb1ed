/*
 * Plain data holder for one basket row: the food's name, icon address and two amounts. All are
 * kept as strings exactly as set, with no parsing or checks.
 */
package com.syraren.mcy.patriarch.business.model;

/**
 * One food material of the shopping basket, with the amounts to eat and to buy.
 */
public class Basket {

    private String name;
    private String iconURL;
    /**
     * Amount the child can eat, held as text, so any unit or formatting set with it is kept
     * unchanged.
     */
    private String canEatAmount;
    /**
     * Amount to buy at market; like canEatAmount it is free text, and nothing here relates the
     * two.
     */
    private String marketAmount;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getCanEatAmount() {
        return canEatAmount;
    }

    public void setCanEatAmount(String canEatAmount) {
        this.canEatAmount = canEatAmount;
    }

    public String getMarketAmount() {
        return marketAmount;
    }

    public void setMarketAmount(String marketAmount) {
        this.marketAmount = marketAmount;
    }
}
