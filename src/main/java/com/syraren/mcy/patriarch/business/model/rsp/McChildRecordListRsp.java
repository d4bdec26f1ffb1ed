/*
 * Wraps one page of morning check records in a single list that only the setter fills.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.check.MorningCheckRecord;

import java.util.List;

/**
 * A page of morning checks.
 */
public class McChildRecordListRsp {

    /**
     * Left null unless set, so check it before iterating.
     */
    private List<MorningCheckRecord> stuRecordList;

    public List<MorningCheckRecord> getStuRecordList() {
        return stuRecordList;
    }

    public void setStuRecordList(List<MorningCheckRecord> stuRecordList) {
        this.stuRecordList = stuRecordList;
    }
}
