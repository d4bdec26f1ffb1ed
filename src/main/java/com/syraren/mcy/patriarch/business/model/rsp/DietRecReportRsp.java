/*
 * Carries a diet recommendation report back to the caller as a plain bean. Each of the six fields
 * is set by its setter and read back by its getter, with no checks, conversion or defaults, so any
 * field left unset reads as null. The calorie, meal-split, nutrient-ratio and food-type parts are
 * separate objects held by reference, while the grade and the advice are free strings.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.FoodType;
import com.syraren.mcy.patriarch.business.model.diet.KcalEat;
import com.syraren.mcy.patriarch.business.model.diet.ThreeNutriRatio;
import com.syraren.mcy.patriarch.business.model.diet.ThreeRatio;

/**
 * 会员饮食摄入推荐响应对象。
 *
 */
public class DietRecReportRsp {
    private KcalEat kcalEat;        // 热量摄入
    private ThreeRatio threeRatio;  // 三餐比例
    private ThreeNutriRatio threeNutriRatio; // 三大营养素比例

    /**
     * Kept as free text; no set of allowed grades is enforced here.
     */
    private String level;// 结果等级判断
    private String eatSuggetion;// 推荐信息
    private FoodType foodType; //类型占比

    public String getEatSuggetion() {
        return eatSuggetion;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setEatSuggetion(String eatSuggetion) {
        this.eatSuggetion = eatSuggetion;
    }

    public KcalEat getKcalEat() {
        return kcalEat;
    }

    public void setKcalEat(KcalEat kcalEat) {
        this.kcalEat = kcalEat;
    }

    public ThreeRatio getThreeRatio() {
        return threeRatio;
    }

    public void setThreeRatio(ThreeRatio threeRatio) {
        this.threeRatio = threeRatio;
    }

    public ThreeNutriRatio getThreeNutriRatio() {
        return threeNutriRatio;
    }

    public void setThreeNutriRatio(ThreeNutriRatio threeNutriRatio) {
        this.threeNutriRatio = threeNutriRatio;
    }

    public FoodType getFoodType() {
        return foodType;
    }

    public void setFoodType(FoodType foodType) {
        this.foodType = foodType;
    }
}
