package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;

/**
 * A health tag (taste, symptom, disease...); titleCode is the group it belongs to.
 */
public class Flags implements Serializable {

    private String id;
    private String flag;
    private int titleCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(int titleCode) {
        this.titleCode = titleCode;
    }
}
