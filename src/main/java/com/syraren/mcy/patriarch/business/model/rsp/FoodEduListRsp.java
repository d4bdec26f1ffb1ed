/*
 * Holds the list of PubDeInfo entries parsed from a response, storing and returning the given list
 * reference directly with no checks.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;

import java.util.List;

public class FoodEduListRsp {
    private List<PubDeInfo> cyclopedias;            //科普文章列表

    public List<PubDeInfo> getCyclopedias() {
        return cyclopedias;
    }

    public void setCyclopedias(List<PubDeInfo> cyclopedias) {
        this.cyclopedias = cyclopedias;
    }
}
