/*
 * Returns a health evaluation in three pairs, each a structured record beside its text report:
 * physique, eyes and teeth. The fields are independent, so any pair may be partly filled. A record
 * can be present while its report string is null, or the reverse.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.EyeRec;
import com.syraren.mcy.patriarch.business.model.children.PhysiqueInfo;
import com.syraren.mcy.patriarch.business.model.children.ToothRec;

/**
 * 健康评估结果响应消息。
 *
 */
public class HealthEvalRsp {
    private PhysiqueInfo physiqueInfo;
    /**
     * Report text paired with the physique record above; stored as given.
     */
    private String physicReport;
    private EyeRec eyeRecInfo;
    private String eyeReport;
    private ToothRec toothInfo;
    /**
     * Report text paired with the tooth record.
     */
    private String toothReport;

    public PhysiqueInfo getPhysiqueInfo() {
        return physiqueInfo;
    }

    public void setPhysiqueInfo(PhysiqueInfo physiqueInfo) {
        this.physiqueInfo = physiqueInfo;
    }

    public String getPhysicReport() {
        return physicReport;
    }

    public void setPhysicReport(String physicReport) {
        this.physicReport = physicReport;
    }

    public EyeRec getEyeRecInfo() {
        return eyeRecInfo;
    }

    public void setEyeRecInfo(EyeRec eyeRecInfo) {
        this.eyeRecInfo = eyeRecInfo;
    }

    public String getEyeReport() {
        return eyeReport;
    }

    public void setEyeReport(String eyeReport) {
        this.eyeReport = eyeReport;
    }

    public ToothRec getToothInfo() {
        return toothInfo;
    }

    public void setToothInfo(ToothRec toothInfo) {
        this.toothInfo = toothInfo;
    }

    public String getToothReport() {
        return toothReport;
    }

    public void setToothReport(String toothReport) {
        this.toothReport = toothReport;
    }
}
