package com.syraren.mcy.patriarch.business.model.paradise;

/**
 * A banner: its image and the page it opens.
 */
public class Advertisement {

    private String adImage;
    private String adUrl;

    public String getAdImage() {
        return adImage;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }
}
