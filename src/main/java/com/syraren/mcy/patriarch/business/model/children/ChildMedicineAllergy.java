/*
 * Groups health-condition items under one type, given by a code and a display name. Each item in
 * explains is a CommonChildHealthCondition with its own selection flag.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

/**
 * One kind of health condition (allergy, symptom, disease...) with the items recorded for it.
 */
public class ChildMedicineAllergy {

    private String typeCode;
    private String typeName;
    /**
     * Null until set. The class keeps no count, so finding out whether any item is selected means
     * scanning the items' isSel flags.
     */
    private List<CommonChildHealthCondition> explains;

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<CommonChildHealthCondition> getExplains() {
        return explains;
    }

    public void setExplains(List<CommonChildHealthCondition> explains) {
        this.explains = explains;
    }
}
