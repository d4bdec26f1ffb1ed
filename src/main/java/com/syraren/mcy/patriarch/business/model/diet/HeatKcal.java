/*
 * Pairs an integer precision with a cached string; the two are stored separately, so setting one
 * never updates or clears the other.
 */
package com.syraren.mcy.patriarch.business.model.diet;

public class HeatKcal {
    private int precision;
    private String stringCache;

    public int getPrecision() {
        return precision;
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public String getStringCache() {
        return stringCache;
    }

    public void setStringCache(String stringCache) {
        this.stringCache = stringCache;
    }
}
