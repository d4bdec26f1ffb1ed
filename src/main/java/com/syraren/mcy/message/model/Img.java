/*
 * Holds one URL string for a chat message's image, read and written through a plain getter and
 * setter.
 */
package com.syraren.mcy.message.model;

/**
 * Image of a chat message.
 */
public class Img {

    private String smallUrl;

    public String getSmallUrl() {
        return smallUrl;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }
}
