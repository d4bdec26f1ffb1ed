/*
 * Returns a child's height and weight series as two chart-axis objects, one for each measure, each
 * set and read independently.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.HeightCharAxis;
import com.syraren.mcy.patriarch.business.model.children.WeightCharAxis;

/**
 * 获取学生所有体测记录返回数据。
 */
public class HeightWeightRsp {
    private HeightCharAxis heightCharAxis;
    /**
     * Set separately from the height axis, so one may be present without the other.
     */
    private WeightCharAxis weightCharAxis;

    public HeightCharAxis getHeightCharAxis() {
        return heightCharAxis;
    }

    public void setHeightCharAxis(HeightCharAxis heightCharAxis) {
        this.heightCharAxis = heightCharAxis;
    }

    public WeightCharAxis getWeightCharAxis() {
        return weightCharAxis;
    }

    public void setWeightCharAxis(WeightCharAxis weightCharAxis) {
        this.weightCharAxis = weightCharAxis;
    }
}
