package com.syraren.mcy.patriarch.business.model.children;

/**
 * Explanation of a health tag: its name and HTML text.
 */
public class RecordPubGetExplain {

    private String name;
    private String context;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}
