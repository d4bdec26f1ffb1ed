/*
 * Holds one page of spring bud changes as BudDetail items.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.BudDetail;

import java.util.List;

/**
 * A page of spring bud changes.
 */
public class ScoreRecRsp {

    /**
     * Null until set; each item's type tells an earning apart from a spend.
     */
    private List<BudDetail> itemRecList;

    public List<BudDetail> getItemRecList() {
        return itemRecList;
    }

    public void setItemRecList(List<BudDetail> itemRecList) {
        this.itemRecList = itemRecList;
    }
}
