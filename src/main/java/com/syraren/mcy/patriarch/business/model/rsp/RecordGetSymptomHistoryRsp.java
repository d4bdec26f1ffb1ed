/*
 * Holds one page of symptom change records as a single list.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildDiseaseRecord;

import java.util.List;

/**
 * A page of symptom changes, by date.
 */
public class RecordGetSymptomHistoryRsp {

    /**
     * Each item is a ChildDiseaseRecord; the list is null until set.
     */
    private List<ChildDiseaseRecord> dateOpers;

    public List<ChildDiseaseRecord> getDateOpers() {
        return dateOpers;
    }

    public void setDateOpers(List<ChildDiseaseRecord> dateOpers) {
        this.dateOpers = dateOpers;
    }
}
