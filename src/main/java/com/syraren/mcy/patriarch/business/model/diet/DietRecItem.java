/*
 * Holds one day's diet summary: a raw date, two display strings and a float energy total.
 */
package com.syraren.mcy.patriarch.business.model.diet;

/**
 * The diet record of one day, with the energy eaten.
 */
public class DietRecItem {

    /**
     * recDate, dateStr and weekStr are independent strings, and no setter derives one from
     * another, so callers must keep them consistent.
     */
    private String recDate;
    private String dateStr;
    private String weekStr;
    private float kcal;

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }
}
