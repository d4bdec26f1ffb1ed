/*
 * Holds one day of a sign-in calendar as a plain mutable bean: a date string, a bud count, a times
 * count and a checked flag, each read and written through its own accessor pair with no
 * validation.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * 签到日历 Model.
 */
public class CalenderRecord {

    private String signinDate;

    private int winBuds;

    /**
     * 签到日期.
     *
     * @return signinDate
     */
    public String getSigninDate() {
        return signinDate;
    }

    public void setSigninDate(String signinDate) {
        this.signinDate = signinDate;
    }

    /**
     * 芽苞值.
     *
     * @return 芽苞值
     */
    public int getWinBuds() {
        return winBuds;
    }

    public void setWinBuds(int winBuds) {
        this.winBuds = winBuds;
    }

    /**
     * Kept as an int, so it reads 0 until setTimes is called.
     */
    private int times;

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }


    /**
     * Defaults to false until setIsChecked is called.
     */
    private boolean isChecked;


    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }


}
