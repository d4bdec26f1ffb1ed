/*
 * Lists the entries of the paradise page, each a nested IconsBean with a code, a display name, an
 * icon address and a page address.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * Entries of the paradise page.
 */
public class ParadiseRsp {

    /**
     * Entries in the order they were given; null until set.
     */
    private List<IconsBean> icons;

    public List<IconsBean> getIcons() {
        return icons;
    }

    public void setIcons(List<IconsBean> icons) {
        this.icons = icons;
    }

    /**
     * An entry; code 20 is the bud school, others open htmlurl.
     */
    public static class IconsBean {

        /**
         * Branch on this int by comparing with 20; the class defines no constants for any other
         * code.
         */
        private int code;
        private String name;
        /**
         * Image address for the entry's icon, kept apart from the page address in htmlurl.
         */
        private String iconUrl;
        /**
         * Its accessors are getHtmlurl and setHtmlurl, so the property keeps this lower-case
         * spelling.
         */
        private String htmlurl;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getHtmlurl() {
            return htmlurl;
        }

        public void setHtmlurl(String htmlurl) {
            this.htmlurl = htmlurl;
        }
    }
}
