package com.syraren.mcy.patriarch.business.model.user;

import java.io.Serializable;

/**
 * An address: the detail text and the id of its county (geo parentId).
 */
public class Address implements Serializable {

    private String name;
    private long parentId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }
}
