package com.syraren.mcy.patriarch.business.model.check;

/**
 * One item of a morning check: its name, kind ("text" or a yes/no flag) and value.
 */
public class MorningCheckOption {

    private String syName;
    private String syType;
    private String syValue;

    public String getSyName() {
        return syName;
    }

    public void setSyName(String syName) {
        this.syName = syName;
    }

    public String getSyType() {
        return syType;
    }

    public void setSyType(String syType) {
        this.syType = syType;
    }

    public String getSyValue() {
        return syValue;
    }

    public void setSyValue(String syValue) {
        this.syValue = syValue;
    }
}
