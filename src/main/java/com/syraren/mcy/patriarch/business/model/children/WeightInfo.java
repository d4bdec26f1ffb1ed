/*
 * Pairs a float weight with a ScopeInfo through plain getters and setters that do no checks, so
 * the weight may stay at 0 and the range may stay null.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * A weight with its normal range.
 */
public class WeightInfo {

    private float weight;
    private ScopeInfo scopeInfo;

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public ScopeInfo getScopeInfo() {
        return scopeInfo;
    }

    public void setScopeInfo(ScopeInfo scopeInfo) {
        this.scopeInfo = scopeInfo;
    }
}
