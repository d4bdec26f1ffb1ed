/*
 * Carries one school-meal string, set through the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

public class ChildSchoolMealAddEvent {
    public String schoolMeal;
    
    public ChildSchoolMealAddEvent(String schoolMeal) {
        this.schoolMeal = schoolMeal;
    }
}
