/*
 * Returns the week's ingredient list, handed back as the same list object the setter was given.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Mater;

import java.util.List;

/**
 * 获取当周食材列表（食材素材库）响应信息
 *
 */
public class MaterListRsp {
    private List<Mater> maters;

    public List<Mater> getMaters() {
        return maters;
    }

    public void setMaters(List<Mater> maters) {
        this.maters = maters;
    }
}
