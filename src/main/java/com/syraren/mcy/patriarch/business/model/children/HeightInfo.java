/*
 * Pairs a float height with a ScopeInfo; CurHeightRecInfo and HeightRec both wrap this object.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class HeightInfo {
    /**
     * A float that reads 0.0f until set; no unit is fixed here.
     */
    private float height;
    private ScopeInfo scopeInfo;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public ScopeInfo getScopeInfo() {
        return scopeInfo;
    }

    public void setScopeInfo(ScopeInfo scopeInfo) {
        this.scopeInfo = scopeInfo;
    }
}
