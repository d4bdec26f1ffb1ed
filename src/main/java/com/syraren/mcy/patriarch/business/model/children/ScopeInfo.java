package com.syraren.mcy.patriarch.business.model.children;

/**
 * Normal range of a height or weight and where the value lies; statusCode indexes the status backgrounds.
 */
public class ScopeInfo {

    private float low;
    private float high;
    private String status;
    private int statusCode;

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
