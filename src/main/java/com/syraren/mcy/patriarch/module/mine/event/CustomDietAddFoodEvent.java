/*
 * Carries one Mater value as the food, set through the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.mcy.patriarch.business.model.diet.Mater;

/**
 * 自定义创建饮食添加食材
 */
public class CustomDietAddFoodEvent {
    
    public Mater food;

    public CustomDietAddFoodEvent(Mater food) {
        this.food = food;
    }
}
