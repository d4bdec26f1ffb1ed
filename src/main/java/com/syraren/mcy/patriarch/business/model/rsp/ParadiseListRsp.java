/*
 * Wraps a list of PubDeInfo entries under the field listens, stored and returned as the same list
 * object.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.paradise.PubDeInfo;

import java.util.List;

public class ParadiseListRsp {
    private List<PubDeInfo> listens;

    public List<PubDeInfo> getListens() {
        return listens;
    }

    public void setListens(List<PubDeInfo> listens) {
        this.listens = listens;
    }
}
