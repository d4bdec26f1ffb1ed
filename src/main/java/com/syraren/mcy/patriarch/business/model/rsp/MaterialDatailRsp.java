/*
 * Wraps one ingredient detail object. The getter returns what the setter stored, or null if
 * nothing was set.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.MaterailDetail;

/**
 * 获取单个食材详情响应消息。
 *
 */
public class MaterialDatailRsp {
    private MaterailDetail materailDetail;

    public MaterailDetail getMaterailDetail() {
        return materailDetail;
    }

    public void setMaterailDetail(MaterailDetail materailDetail) {
        this.materailDetail = materailDetail;
    }
}
