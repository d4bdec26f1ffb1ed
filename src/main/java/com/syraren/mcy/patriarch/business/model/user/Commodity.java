/*
 * Carries one exchangeable item as a plain bean whose six fields, including the bud cost, earlier
 * bud value and exchanged count, are all held as strings with matching getters and setters and no
 * checks or conversions.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * 商品 Model.
 */
public class Commodity {

    /**
     * 商品Id.
     */
    private String id;

    /**
     * 商品名称.
     */
    private String name;

    /**
     * 兑换所需芽苞.
     */
    private String exSpringBuds;

    /**
     * 图片地址.
     */
    private String picURL;

    /**
     * 之前的芽苞值.
     */
    private String preStringBuds;

    /**
     * 已兑换数量.
     */
    private String exchNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the bud cost as text, so a caller comparing it with a bud balance has to parse it
     * first; a null or non-numeric value is not rejected here.
     */
    public String getExSpringBuds() {
        return exSpringBuds;
    }

    public void setExSpringBuds(String exSpringBuds) {
        this.exSpringBuds = exSpringBuds;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getPreStringBuds() {
        return preStringBuds;
    }

    public void setPreStringBuds(String preStringBuds) {
        this.preStringBuds = preStringBuds;
    }

    public String getExchNum() {
        return exchNum;
    }

    public void setExchNum(String exchNum) {
        this.exchNum = exchNum;
    }

    
}
