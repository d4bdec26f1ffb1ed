/*
 * Groups an operation date with two lists of CommonChildHealthCondition entries, one in explains
 * and one in delExplains. Both lists are stored and returned by reference, so edits made through
 * either side show up in the other.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

public class ChildDiseaseRecord {
    /**
     * The date is kept as a plain String, so no format is enforced here.
     */
    private String operDate;
    private List<CommonChildHealthCondition> explains;
    /**
     * Starts null, not empty, until setDelExplains is called.
     */
    private List<CommonChildHealthCondition> delExplains;

    public String getOperDate() {
        return operDate;
    }

    public void setOperDate(String operDate) {
        this.operDate = operDate;
    }
    public List<CommonChildHealthCondition> getExplains() {
        return explains;
    }

    public void setExplains(List<CommonChildHealthCondition> explains) {
        this.explains = explains;
    }

    public List<CommonChildHealthCondition> getDelExplains() {
        return delExplains;
    }

    public void setDelExplains(List<CommonChildHealthCondition> delExplains) {
        this.delExplains = delExplains;
    }
}
