/*
 * Collects a calorie intake assessment: a total eaten value with low and high bounds, an integer
 * estimate and text fields, then the same value and bound trio for breakfast, lunch and dinner.
 * Every field is independent state behind its own getter and setter, and nothing computes one
 * field from another, so a caller must fill the total and each meal separately. Unset floats and
 * the int read as 0 and unset strings as null, so a zero reading cannot tell an unset field from a
 * real zero.
 */
package com.syraren.mcy.patriarch.business.model.diet;

public class KcalEat {
    /**
     * Nothing here compares eatKcal with kcalLow and kcalHigh or keeps low below high; a range
     * check such as 1500 against 1200..1800 is left to the caller.
     */
    private float eatKcal, kcalLow, kcalHigh;
    /**
     * Numeric estimate for the whole day; each meal has only a text estimate and no matching int.
     */
    private int estimate;
    /**
     * totalEstimate is text while estimate above is an int; the two are set separately and can
     * disagree.
     */
    private String title, totalEstimate, suggetion;
    private String breakfastEstimate, lunchEstimate, dinnerEstimate;
    /**
     * Each meal keeps the same value, high and low trio as the totals; the meal values are never
     * summed into eatKcal here.
     */
    private float dinnerKcal, dinnerKcalHigh, dinnerKcalLow;
    private float breakfastKcal, breakfastKcalHigh, breakfastKcalLow;
    private float lunchKcal, lunchKcalHigh, lunchKcalLow;

    public float getEatKcal() {
        return eatKcal;
    }

    public void setEatKcal(float eatKcal) {
        this.eatKcal = eatKcal;
    }

    public float getKcalLow() {
        return kcalLow;
    }

    public void setKcalLow(float kcalLow) {
        this.kcalLow = kcalLow;
    }

    public float getKcalHigh() {
        return kcalHigh;
    }

    public void setKcalHigh(float kcalHigh) {
        this.kcalHigh = kcalHigh;
    }

    public int getEstimate() {
        return estimate;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalEstimate() {
        return totalEstimate;
    }

    public void setTotalEstimate(String totalEstimate) {
        this.totalEstimate = totalEstimate;
    }

    public String getSuggetion() {
        return suggetion;
    }

    public void setSuggetion(String suggetion) {
        this.suggetion = suggetion;
    }

    public String getBreakfastEstimate() {
        return breakfastEstimate;
    }

    public void setBreakfastEstimate(String breakfastEstimate) {
        this.breakfastEstimate = breakfastEstimate;
    }

    public String getDinnerEstimate() {
        return dinnerEstimate;
    }

    public void setDinnerEstimate(String dinnerEstimate) {
        this.dinnerEstimate = dinnerEstimate;
    }

    public String getLunchEstimate() {
        return lunchEstimate;
    }

    public void setLunchEstimate(String lunchEstimate) {
        this.lunchEstimate = lunchEstimate;
    }

    public float getDinnerKcal() {
        return dinnerKcal;
    }

    public void setDinnerKcal(float dinnerKcal) {
        this.dinnerKcal = dinnerKcal;
    }

    public float getDinnerKcalHigh() {
        return dinnerKcalHigh;
    }

    public void setDinnerKcalHigh(float dinnerKcalHigh) {
        this.dinnerKcalHigh = dinnerKcalHigh;
    }

    public float getDinnerKcalLow() {
        return dinnerKcalLow;
    }

    public void setDinnerKcalLow(float dinnerKcalLow) {
        this.dinnerKcalLow = dinnerKcalLow;
    }

    public float getBreakfastKcal() {
        return breakfastKcal;
    }

    public void setBreakfastKcal(float breakfastKcal) {
        this.breakfastKcal = breakfastKcal;
    }

    public float getBreakfastKcalHigh() {
        return breakfastKcalHigh;
    }

    public void setBreakfastKcalHigh(float breakfastKcalHigh) {
        this.breakfastKcalHigh = breakfastKcalHigh;
    }

    public float getBreakfastKcalLow() {
        return breakfastKcalLow;
    }

    public void setBreakfastKcalLow(float breakfastKcalLow) {
        this.breakfastKcalLow = breakfastKcalLow;
    }

    public float getLunchKcal() {
        return lunchKcal;
    }

    public void setLunchKcal(float lunchKcal) {
        this.lunchKcal = lunchKcal;
    }

    public float getLunchKcalHigh() {
        return lunchKcalHigh;
    }

    public void setLunchKcalHigh(float lunchKcalHigh) {
        this.lunchKcalHigh = lunchKcalHigh;
    }

    public float getLunchKcalLow() {
        return lunchKcalLow;
    }

    /**
     * Like every setter in this class, it stores the value as given, with no negative or NaN
     * check.
     */
    public void setLunchKcalLow(float lunchKcalLow) {
        this.lunchKcalLow = lunchKcalLow;
    }
}
