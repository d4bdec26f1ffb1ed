/*
 * Holds a per-meal ratio summary: a title, an integer overall estimate, a suggestion and a list of
 * MealRatio entries, each with one meal's ratio, its low and high bounds and an estimate. Unlike
 * ThreeNutriRatio in this package, neither class here implements Serializable. Values are stored
 * as set, with no checks or computation.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.util.List;

public class ThreeRatio {
    private String title;
    private int totalEstimate;
    private String suggetion;
    private List<MealRatio> mealRatioList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalEstimate() {
        return totalEstimate;
    }

    public void setTotalEstimate(int totalEstimate) {
        this.totalEstimate = totalEstimate;
    }

    public String getSuggetion() {
        return suggetion;
    }

    public void setSuggetion(String suggetion) {
        this.suggetion = suggetion;
    }

    public List<MealRatio> getMealRatioList() {
        return mealRatioList;
    }

    public void setMealRatioList(List<MealRatio> mealRatioList) {
        this.mealRatioList = mealRatioList;
    }

    /**
     * Same shape as ThreeNutriRatio.NutriRatio, keyed by meal name instead of nutrient name, plus
     * a link to another MealRatio.
     */
    public static class MealRatio {
        private String mealName;
        private float ratioLow, ratioHigh;
        private float raio;
        private int estimate;
        /**
         * Points to a further MealRatio, null unless set; nothing here prevents a chain that leads
         * back to an earlier entry, so a walk along getMealRatio needs its own stop condition.
         */
        private MealRatio mealRatio;

        public String getMealName() {
            return mealName;
        }

        public void setMealName(String mealName) {
            this.mealName = mealName;
        }

        public float getRatioLow() {
            return ratioLow;
        }

        public void setRatioLow(float ratioLow) {
            this.ratioLow = ratioLow;
        }

        public float getRatioHigh() {
            return ratioHigh;
        }

        public void setRatioHigh(float ratioHigh) {
            this.ratioHigh = ratioHigh;
        }

        public float getRaio() {
            return raio;
        }

        public void setRaio(float raio) {
            this.raio = raio;
        }

        public int getEstimate() {
            return estimate;
        }

        public void setEstimate(int estimate) {
            this.estimate = estimate;
        }

        public MealRatio getMealRatio() {
            return mealRatio;
        }

        public void setMealRatio(MealRatio mealRatio) {
            this.mealRatio = mealRatio;
        }
    }
}
