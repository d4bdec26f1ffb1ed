/*
 * Carries the DietRecDetailRsp parsed from a successful /parent/DietRecDishAdd call when
 * AddDietRecordListFragment posts it.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.mcy.patriarch.business.model.rsp.DietRecDetailRsp;

/**
 * 添加饮食记录成功事件
 */
public class AddDietRecordSuccessEvent {
    
    public DietRecDetailRsp dietRecord;

    public AddDietRecordSuccessEvent(DietRecDetailRsp dietRecord) {
        this.dietRecord = dietRecord;
    }
}
