/*
 * Carries a nutrient assessment: a title, an integer overall estimate, a good-protein ratio, a
 * source string, a suggestion, and two lists, one of NutriRatio ratio entries and one of
 * NutritionElem intake entries. The outer class and both nested classes are Serializable, so the
 * whole graph can go through Java serialization as long as the runtime lists allow it. No method
 * computes or validates anything; values come back as set, and the lists are handed out by
 * reference.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ThreeNutriRatio implements Serializable {
    private String title;
    private int totalEstimate;
    /**
     * No scale is fixed here, so whether 0.6 or 60 means sixty percent depends on whoever sets it.
     */
    private float goodProteinRatio;
    private String srcStr;
    /**
     * Declared as List, so any implementation can be set; Java serialization of this object fails
     * if the list set here is not Serializable.
     */
    private List<NutriRatio> nutriRatioList;
    private String suggetion;
    /**
     * Typed ArrayList in the field, getter and setter, so callers must pass an ArrayList; another
     * List must first be copied into one.
     */
    private ArrayList<NutritionElem> nutritionElemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalEstimate() {
        return totalEstimate;
    }

    public float getGoodProteinRatio() {
        return goodProteinRatio;
    }

    public String getSrcStr() {
        return srcStr;
    }

    public void setSrcStr(String srcStr) {
        this.srcStr = srcStr;
    }

    public List<NutriRatio> getNutriRatioList() {
        return nutriRatioList;
    }

    public void setNutriRatioList(List<NutriRatio> nutriRatioList) {
        this.nutriRatioList = nutriRatioList;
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

    public void setGoodProteinRatio(float goodProteinRatio) {
        this.goodProteinRatio = goodProteinRatio;
    }

    public ArrayList<NutritionElem> getNutritionElemList() {
        return nutritionElemList;
    }

    public void setNutritionElemList(ArrayList<NutritionElem> nutritionElemList) {
        this.nutritionElemList = nutritionElemList;
    }

    /**
     * One nutrient's ratio against a low to high range, plus an integer estimate; the ratio field
     * raio is stored as given and never compared with the bounds here.
     */
    public static class NutriRatio implements Serializable {
        private String elemName;
        private float ratioLow, ratioHigh;
        private float raio;
        private int estimate;

        public String getElemName() {
            return elemName;
        }

        public void setElemName(String elemName) {
            this.elemName = elemName;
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
    }

    /**
     * One nutrient's intake line; the bounds and the eaten amount are kept as display strings, so
     * any numeric comparison needs parsing first.
     */
    public static class NutritionElem implements Serializable {
        //        [name:蛋白质 unit:g low:50 high:58 estimate:0 eatStr:实际摄入65 ]
        private String unit;
        private String elemName;
        private String low;
        private String high;
        private String eatStr;
        /**
         * Integer code beside the text fields; this class defines no meaning for its values.
         */
        private int estimate;

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getElemName() {
            return elemName;
        }

        public void setElemName(String elemName) {
            this.elemName = elemName;
        }

        public String getLow() {
            return low;
        }

        public void setLow(String low) {
            this.low = low;
        }

        public String getHigh() {
            return high;
        }

        public void setHigh(String high) {
            this.high = high;
        }

        public String getEatStr() {
            return eatStr;
        }

        public void setEatStr(String eatStr) {
            this.eatStr = eatStr;
        }

        public int getEstimate() {
            return estimate;
        }

        public void setEstimate(int estimate) {
            this.estimate = estimate;
        }
    }
}
