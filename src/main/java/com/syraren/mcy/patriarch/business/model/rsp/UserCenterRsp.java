/*
 * Gathers the user center data: the nickname, the spring bud level and counts held in a SpringBud,
 * and the list of commodities open for exchange.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.Commodity;
import com.syraren.mcy.patriarch.business.model.user.SpringBud;

import java.util.List;

/**
 * Spring bud growth of the user and the commodities to exchange.
 */
public class UserCenterRsp {

    private String nickName;
    /**
     * Named binf; it holds the SpringBud model, which keeps curSpringBuds as a String.
     */
    private SpringBud binf;
    /**
     * Null until set.
     */
    private List<Commodity> commodityList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public SpringBud getBinf() {
        return binf;
    }

    public void setBinf(SpringBud binf) {
        this.binf = binf;
    }

    public List<Commodity> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<Commodity> commodityList) {
        this.commodityList = commodityList;
    }
}
