/*
 * Returns a child's per-day health symptoms as a list of morning check options, stored as given
 * and read back unchanged by the getter.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.check.MorningCheckOption;

import java.util.List;

/**
 * 家长端获取子女健康的详细记录数据返回信息。
 *
 */
public class McChildRecordDetailRsp {
    private List<MorningCheckOption> symptomList; // 当天子女各项的身体症状信息

    public List<MorningCheckOption> getSymptomList() {
        return symptomList;
    }

    public void setSymptomList(List<MorningCheckOption> symptomList) {
        this.symptomList = symptomList;
    }
}
