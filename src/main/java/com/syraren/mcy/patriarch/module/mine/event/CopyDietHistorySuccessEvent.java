/*
 * Carries a single DietRecDetailRsp as the copied record, set once by the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.mcy.patriarch.business.model.rsp.DietRecDetailRsp;

/**
 * 复制饮食记录事件
 */
public class CopyDietHistorySuccessEvent {
    
    public DietRecDetailRsp copiedRecord;

    public CopyDietHistorySuccessEvent(DietRecDetailRsp copiedRecord) {
        this.copiedRecord = copiedRecord;
    }
}
