/*
 * Carries two file link strings, a large one and a small one, plus an update time; each getter and
 * setter pair stores any value, null included, with no checks.
 */
package com.syraren.mcy.patriarch.business.model.common;

/**
 * 上传/下载的文件信息
 *
 */
public class FileInfo {

    private String bigUrl;
    private String smallURL;
    private String updateTime;

    public String getBigUrl() {
        return bigUrl;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }

    public String getSmallURL() {
        return smallURL;
    }

    public void setSmallURL(String smallURL) {
        this.smallURL = smallURL;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
