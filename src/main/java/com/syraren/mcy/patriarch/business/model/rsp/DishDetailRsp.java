/*
 * Wraps a single DishDetail that describes one dish: name, picture, comment, float energy and
 * macronutrients, a nutrient list, a FoodMaterialAndMake and a collected flag. Readers call
 * getDishDetail first, which returns null until the field is set, and then go into the nested
 * lists and materials. All figures share the per-100 g basis stated on the nested class.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.FoodMaterialAndMake;
import com.syraren.mcy.patriarch.business.model.diet.NutrientElems;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a dish.
 */
public class DishDetailRsp {

    /**
     * The only field, so a missing detail makes getDishDetail return null.
     */
    private DishDetail dishDetail;

    public DishDetail getDishDetail() {
        return dishDetail;
    }

    public void setDishDetail(DishDetail dishDetail) {
        this.dishDetail = dishDetail;
    }

    /**
     * A dish per 100 g, how it is made, and whether the user collected it.
     */
    public static class DishDetail {

        private String dishName;
        private String picURL;
        private String comment;
        /**
         * Per 100 g, so a 200 g portion of a dish at 150 comes to 300; scaling is left to callers.
         */
        private float kcal;
        private float carbohydrate;
        private float fat;
        private float protein;
        /**
         * ArrayList rather than List, so the setter needs that concrete type; NutrientElems
         * amounts are strings and must be parsed before any arithmetic.
         */
        private ArrayList<NutrientElems> nutrientElems;
        /**
         * Holds the preparation text and the raw materials; it may be null, so check it before
         * reading its list.
         */
        private FoodMaterialAndMake foodMaterialAndMake;
        /**
         * setCollect only changes this object's flag.
         */
        private boolean collect;

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getPicURL() {
            return picURL;
        }

        public void setPicURL(String picURL) {
            this.picURL = picURL;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public float getKcal() {
            return kcal;
        }

        public void setKcal(float kcal) {
            this.kcal = kcal;
        }

        public float getCarbohydrate() {
            return carbohydrate;
        }

        public void setCarbohydrate(float carbohydrate) {
            this.carbohydrate = carbohydrate;
        }

        public float getFat() {
            return fat;
        }

        public void setFat(float fat) {
            this.fat = fat;
        }

        public float getProtein() {
            return protein;
        }

        public void setProtein(float protein) {
            this.protein = protein;
        }

        public ArrayList<NutrientElems> getNutrientElems() {
            return nutrientElems;
        }

        public void setNutrientElems(ArrayList<NutrientElems> nutrientElems) {
            this.nutrientElems = nutrientElems;
        }

        public FoodMaterialAndMake getFoodMaterialAndMake() {
            return foodMaterialAndMake;
        }

        public void setFoodMaterialAndMake(FoodMaterialAndMake foodMaterialAndMake) {
            this.foodMaterialAndMake = foodMaterialAndMake;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }
    }
}
