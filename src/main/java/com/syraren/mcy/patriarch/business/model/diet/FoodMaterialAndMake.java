/*
 * Bundles a dish's preparation text with a list of raw materials, each one a name, an amount and a
 * unit held as strings. Both levels are Serializable, so the whole structure can go through Java
 * serialization.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;
import java.util.List;

/**
 * Raw materials of a dish and how it is made.
 */
public class FoodMaterialAndMake implements Serializable {

    private String make;
    /**
     * May be null; the list is not created here.
     */
    private List<FoodRawMaterials> foodRawMaterials;

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public List<FoodRawMaterials> getFoodRawMaterials() {
        return foodRawMaterials;
    }

    public void setFoodRawMaterials(List<FoodRawMaterials> foodRawMaterials) {
        this.foodRawMaterials = foodRawMaterials;
    }

    /**
     * One raw material with its amount.
     */
    public static class FoodRawMaterials implements Serializable {

        private String name;
        /**
         * Held as text, so any arithmetic needs parsing first, and parsing can fail on non-numeric
         * text.
         */
        private String value;
        private String unit;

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
    }
}
