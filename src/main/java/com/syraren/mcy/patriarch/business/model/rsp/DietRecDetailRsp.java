/*
 * Holds one day's diet detail: whether meals come from the school, the calories allowed and
 * already eaten, the recommended lower and upper calorie bounds as floats, whether diet advice
 * exists, and the day's MealRec.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.MealRec;

import java.io.Serializable;

/**
 * Description:自定义健康记录 - 饮食 - 一天饮食信息返回响应
 */
public class DietRecDetailRsp implements Serializable
{
    /**
     * 是否是学校统一配餐
     */
    private int isSchoolMeal;
    /**
     * 可以吃的热量
     */
    private float canEatKcal;
    /**
     * 当前吃了的热量
     */
    private float eatKacl;
    /**
     * 推荐热量值下限
     */
    private float lowKacl;
    /**
     * 推荐热量值上限
     */
    private float highKacl;
    /**
     * 是否有饮食建议
     */
    private int isReport;
    /**
     * 一天饮食记录
     */
    private MealRec mealRec;

    /**
     * isSchoolMeal is an int flag rather than a boolean, so its meaning depends on the values the
     * caller sets.
     */
    public int getIsSchoolMeal()
    {
        return isSchoolMeal;
    }

    public void setIsSchoolMeal(int isSchoolMeal)
    {
        this.isSchoolMeal = isSchoolMeal;
    }

    /**
     * No value here is derived: canEatKcal is stored as given and is not computed from the eaten
     * amount or the bounds.
     */
    public float getCanEatKcal()
    {
        return canEatKcal;
    }

    public void setCanEatKcal(float canEatKcal)
    {
        this.canEatKcal = canEatKcal;
    }

    public float getEatKacl()
    {
        return eatKacl;
    }

    public void setEatKacl(float eatKacl)
    {
        this.eatKacl = eatKacl;
    }

    public float getLowKacl()
    {
        return lowKacl;
    }

    public void setLowKacl(float lowKacl)
    {
        this.lowKacl = lowKacl;
    }

    public float getHighKacl()
    {
        return highKacl;
    }

    public void setHighKacl(float highKacl)
    {
        this.highKacl = highKacl;
    }

    public int getIsReport()
    {
        return isReport;
    }

    public void setIsReport(int isReport)
    {
        this.isReport = isReport;
    }

    /**
     * The class implements Serializable, so Java serialization of a response with a non-null
     * mealRec also needs MealRec to be serializable.
     */
    public MealRec getMealRec()
    {
        return mealRec;
    }

    public void setMealRec(MealRec mealRec)
    {
        this.mealRec = mealRec;
    }
}
