package com.syraren.mcy.patriarch.business.model.children;

/**
 * A child of the account that is not bound yet; select marks it for binding.
 */
public class AccountUnbindChild {

    private String id;
    private String name;
    private String picURL;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
