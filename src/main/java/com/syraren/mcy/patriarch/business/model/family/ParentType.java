package com.syraren.mcy.patriarch.business.model.family;

/**
 * A relation to the child (father, mother...) with its code.
 */
public class ParentType {

    private String parentTypeCode;
    private String name;

    public String getParentTypeCode() {
        return parentTypeCode;
    }

    public void setParentTypeCode(String parentTypeCode) {
        this.parentTypeCode = parentTypeCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
