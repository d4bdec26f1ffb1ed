/*
 * Records one spread score change with its time, amount, direction flag and type, the flags kept
 * as Strings.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * A change of the spread score; adFlag "1" adds, adType "01" is a spread.
 */
public class SpreadScoreDetail {

    private String adTime;
    /**
     * Amount as an int; take the direction from adFlag, not from the sign.
     */
    private int adAmount;
    /**
     * A String, so test it with equals("1") rather than ==.
     */
    private String adFlag;
    /**
     * Also a String code, compared by value like adFlag.
     */
    private String adType;

    public String getAdTime() {
        return adTime;
    }

    public void setAdTime(String adTime) {
        this.adTime = adTime;
    }

    public int getAdAmount() {
        return adAmount;
    }

    public void setAdAmount(int adAmount) {
        this.adAmount = adAmount;
    }

    public String getAdFlag() {
        return adFlag;
    }

    public void setAdFlag(String adFlag) {
        this.adFlag = adFlag;
    }

    public String getAdType() {
        return adType;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }
}
