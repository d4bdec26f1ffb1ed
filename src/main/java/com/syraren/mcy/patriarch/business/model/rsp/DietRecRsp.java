/*
 * Wraps a list of diet recommendation items. The setter keeps the caller's own list, so later
 * changes to that list show through the getter.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.DietRecItem;

import java.util.List;

public class DietRecRsp {
    private List<DietRecItem> itemRecList;

    public List<DietRecItem> getItemRecList() {
        return itemRecList;
    }

    public void setItemRecList(List<DietRecItem> itemRecList) {
        this.itemRecList = itemRecList;
    }
}
