/*
 * Carries a version record: a numeric code, a display name, release notes, a download link and an
 * update kind, all through unchecked getters and setters.
 */
package com.syraren.mcy.patriarch.business.model.common;

/**
 * The latest app version on the server; action FORCE means the update is required.
 */
public class AppVersion {

    /**
     * A plain int that can be compared numerically, while versionName is only free text.
     */
    private int versionCode;
    private String versionName;
    private String descrip;
    private String downLoadUrl;
    /**
     * Either null or FORCE, the only constant of UpdateType, so anything other than FORCE shows up
     * here as null.
     */
    private UpdateType action;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDescrip() {
        return descrip;
    }

    public void setDescrip(String descrip) {
        this.descrip = descrip;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public UpdateType getAction() {
        return action;
    }

    public void setAction(UpdateType action) {
        this.action = action;
    }

    /**
     * How an update is offered.
     */
    public enum UpdateType {
        FORCE
    }
}
