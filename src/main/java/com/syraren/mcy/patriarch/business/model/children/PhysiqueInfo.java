/*
 * Bundles one height record, one weight record and a BmiInfo. The fields named heightInfo and
 * weightInfo hold full HeightRec and WeightRec objects, each with its own date and age, not bare
 * HeightInfo or WeightInfo.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class PhysiqueInfo {
    /**
     * Each part is null until set, and they are set independently, so readers check each one.
     */
    private HeightRec heightInfo;
    private WeightRec weightInfo;
    private BmiInfo bmiInfo;

    public HeightRec getHeightInfo() {
        return heightInfo;
    }

    public void setHeightInfo(HeightRec heightInfo) {
        this.heightInfo = heightInfo;
    }

    public WeightRec getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(WeightRec weightInfo) {
        this.weightInfo = weightInfo;
    }

    public BmiInfo getBmiInfo() {
        return bmiInfo;
    }

    public void setBmiInfo(BmiInfo bmiInfo) {
        this.bmiInfo = bmiInfo;
    }
}
