/*
 * Returns a student's current taste flags beside the full configured flag library, plus an id
 * string. Both lists are stored as given and read back unchanged.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Flags;

import java.util.List;

/**
 * 获取学生口味爱好
 *
 */
public class FlagsGetRsp {
    /**
     * Plain string passed through as set; no format is checked.
     */
    private String id;
    private List<Flags> curFlagList;// 当前学生口味爱好
    private List<Flags> flagList;// 系统配置口味爱好库

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Flags> getCurFlagList() {
        return curFlagList;
    }

    public void setCurFlagList(List<Flags> curFlagList) {
        this.curFlagList = curFlagList;
    }

    public List<Flags> getFlagList() {
        return flagList;
    }

    public void setFlagList(List<Flags> flagList) {
        this.flagList = flagList;
    }
}
