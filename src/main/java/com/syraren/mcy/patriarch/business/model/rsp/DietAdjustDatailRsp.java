/*
 * Carries diet advice as a list of blocks plus a list of Flags. Each block has an int type, a
 * title, a description and a list of FootMaterial entries, so readers go through the blocks first
 * and then each block's materials.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Flags;
import com.syraren.mcy.patriarch.business.model.diet.FootMaterial;

import java.util.List;

/**
 * Diet advice for a health tag: blocks of fit or taboo foods, and the tags of the group.
 */
public class DietAdjustDatailRsp {

    /**
     * Null until set; neither list is created here.
     */
    private List<Block> blockList;
    private List<Flags> flags;

    public List<Block> getBlockList() {
        return blockList;
    }

    public void setBlockList(List<Block> blockList) {
        this.blockList = blockList;
    }

    public List<Flags> getFlags() {
        return flags;
    }

    public void setFlags(List<Flags> flags) {
        this.flags = flags;
    }

    /**
     * A block of advice; type is the kind of foods it lists.
     */
    public static class Block {

        /**
         * No constants are declared for this code here, so check the code that sets it before
         * branching on it.
         */
        private int type;
        private String title;
        private String descrip;
        /**
         * FootMaterial energy figures are per 100 g, as noted on that class.
         */
        private List<FootMaterial> footMaterialList;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescrip() {
            return descrip;
        }

        public void setDescrip(String descrip) {
            this.descrip = descrip;
        }

        public List<FootMaterial> getFootMaterialList() {
            return footMaterialList;
        }

        public void setFootMaterialList(List<FootMaterial> footMaterialList) {
            this.footMaterialList = footMaterialList;
        }
    }
}
