/*
 * Wraps groups of Flags, each group being an int id with its own Flags list.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Flags;

import java.util.List;

/**
 * Health tags of the child, in groups.
 */
public class DietAdjustFlagsRsp {

    private List<Item> itemList;

    public List<Item> getItemList() {
        return itemList;
    }

    public void setItemList(List<Item> itemList) {
        this.itemList = itemList;
    }

    /**
     * A group: id 1 label, 2 symptom, 3 function, 4 disease, 5 nutrition.
     */
    public static class Item {

        /**
         * A plain int with no enum or check, so an id not listed in the class comment is kept as
         * it is.
         */
        private int id;
        /**
         * Each Flags also carries a titleCode, and nothing here checks that it matches this
         * group's id.
         */
        private List<Flags> flags;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Flags> getFlags() {
            return flags;
        }

        public void setFlags(List<Flags> flags) {
            this.flags = flags;
        }
    }
}
