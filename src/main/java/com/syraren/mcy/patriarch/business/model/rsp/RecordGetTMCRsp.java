/*
 * Pairs the child header with a list of constitution types. Each type is a nested Tizhi that holds
 * a code and a description.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;

import java.util.List;

/**
 * Constitution (TCM) of the child.
 */
public class RecordGetTMCRsp {

    private ChildHealthInfo csimInfo;
    /**
     * A list, so one child can have more than one type; null until set.
     */
    private List<Tizhi> zhyTizhis;

    public ChildHealthInfo getCsimInfo() {
        return csimInfo;
    }

    public void setCsimInfo(ChildHealthInfo csimInfo) {
        this.csimInfo = csimInfo;
    }

    public List<Tizhi> getZhyTizhis() {
        return zhyTizhis;
    }

    public void setZhyTizhis(List<Tizhi> zhyTizhis) {
        this.zhyTizhis = zhyTizhis;
    }

    /**
     * A constitution type.
     */
    public static class Tizhi {

        /**
         * Code string compared by value; this class defines no fixed set of codes.
         */
        private String tizhiCode;
        /**
         * Description text that goes with tizhiCode.
         */
        private String tizhiDesc;

        public String getTizhiCode() {
            return tizhiCode;
        }

        public void setTizhiCode(String tizhiCode) {
            this.tizhiCode = tizhiCode;
        }

        public String getTizhiDesc() {
            return tizhiDesc;
        }

        public void setTizhiDesc(String tizhiDesc) {
            this.tizhiDesc = tizhiDesc;
        }
    }
}
