/*
 * Wraps the one child record shown on the nutrition page.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.NutritionChildInfo;

/**
 * The current child for the nutrition page.
 */
public class NutritionRsp {

    /**
     * Holds a single child despite the plural name; null until set.
     */
    private NutritionChildInfo children;

    public NutritionChildInfo getChildren() {
        return children;
    }

    public void setChildren(NutritionChildInfo children) {
        this.children = children;
    }
}
