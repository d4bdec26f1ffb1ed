/*
 * Describes one exchangeable commodity: a single picture address plus a list of RemotePhoto
 * pictures, its price in spring buds and the user's current balance. Carrying both price and
 * balance lets a page compare them without a second request.
 */
package com.syraren.mcy.patriarch.business.model.user;

import com.syraren.photomanager.model.RemotePhoto;

import java.util.List;

/**
 * A commodity to exchange for spring buds, and the buds the user has.
 */
public class CommodityDetail {

    private String id;
    private String name;
    private String descrip;
    /**
     * Single picture address, separate from the picArr list.
     */
    private String picURL;
    /**
     * Null until set; it may hold more pictures than picURL.
     */
    private List<RemotePhoto> picArr;
    /**
     * Price as a String, while curSpringBuds is an int, so parse the price before comparing, e.g.
     * "300" against 250 shows the balance falls short.
     */
    private String exSprintBuds;
    /**
     * Int balance; 0 when unset.
     */
    private int curSpringBuds;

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

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public List<RemotePhoto> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<RemotePhoto> picArr) {
        this.picArr = picArr;
    }

    public String getExSprintBuds() {
        return exSprintBuds;
    }

    public void setExSprintBuds(String exSprintBuds) {
        this.exSprintBuds = exSprintBuds;
    }

    public int getCurSpringBuds() {
        return curSpringBuds;
    }

    public void setCurSpringBuds(int curSpringBuds) {
        this.curSpringBuds = curSpringBuds;
    }
}
