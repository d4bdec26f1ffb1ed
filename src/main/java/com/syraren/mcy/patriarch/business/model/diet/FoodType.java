/*
 * Wraps a list of food groups, each with a name, an amount and unit, and an estimate code, all
 * held as strings.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.util.List;

/**
 * Food groups eaten in a report period.
 */
public class FoodType {

    /**
     * Null until set; no empty list is created here.
     */
    private List<Classifies> classifies;

    public List<Classifies> getClassifies() {
        return classifies;
    }

    public void setClassifies(List<Classifies> classifies) {
        this.classifies = classifies;
    }

    /**
     * One food group: amount eaten and estimate ("0" low, "1" suitable, else high).
     */
    public static class Classifies {

        private String name;
        /**
         * Amount as text, meant to be read together with unit.
         */
        private String value;
        private String unit;
        /**
         * A string code rather than an int, so compare it with equals; null or any unlisted value
         * falls into the last case of the nested class comment.
         */
        private String estimate;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getEstimate() {
            return estimate;
        }

        public void setEstimate(String estimate) {
            this.estimate = estimate;
        }
    }
}
