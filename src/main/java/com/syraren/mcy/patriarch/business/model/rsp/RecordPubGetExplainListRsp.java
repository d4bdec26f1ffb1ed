package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;

/**
 * The items to choose from for a kind of health condition.
 */
public class RecordPubGetExplainListRsp {

    private ChildMedicineAllergy symptoms;

    public ChildMedicineAllergy getSymptoms() {
        return symptoms;
    }

    public void setSymptoms(ChildMedicineAllergy symptoms) {
        this.symptoms = symptoms;
    }
}
