/*
 * Wraps a list of tabs, each one a code and a display name held as strings.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * Tabs of a paradise section.
 */
public class GetParadiseTitlesRsp {

    /**
     * Null until set, so callers should check it before counting or iterating tabs.
     */
    private List<TitlesBean> titles;

    public List<TitlesBean> getTitles() {
        return titles;
    }

    public void setTitles(List<TitlesBean> titles) {
        this.titles = titles;
    }

    /**
     * A tab.
     */
    public static class TitlesBean {

        /**
         * A string code, so compare it with equals, not ==.
         */
        private String titleCode;
        /**
         * Display text only, shown together with titleCode.
         */
        private String titleName;

        public String getTitleCode() {
            return titleCode;
        }

        public void setTitleCode(String titleCode) {
            this.titleCode = titleCode;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
