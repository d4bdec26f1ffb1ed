/*
 * Combines the child header in csimInfo with the current symptom choices and the list of diseases,
 * each held in its own nested model.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildDisease;
import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;

/**
 * Symptoms and diseases of the child.
 */
public class RecordGetSymptomDetailRsp {

    /**
     * Same child header type that the perinatal and constitution responses use.
     */
    private ChildHealthInfo csimInfo;
    /**
     * Symptoms use ChildMedicineAllergy, the type also used by the perinatal and explain-list
     * responses.
     */
    private ChildMedicineAllergy symptom;
    /**
     * Diseases use ChildDisease instead, so these two fields are read through different types.
     */
    private ChildDisease sicks;

    public ChildHealthInfo getCsimInfo() {
        return csimInfo;
    }

    public void setCsimInfo(ChildHealthInfo csimInfo) {
        this.csimInfo = csimInfo;
    }

    public ChildMedicineAllergy getSymptom() {
        return symptom;
    }

    public void setSymptom(ChildMedicineAllergy symptom) {
        this.symptom = symptom;
    }

    public ChildDisease getSicks() {
        return sicks;
    }

    public void setSicks(ChildDisease sicks) {
        this.sicks = sicks;
    }
}
