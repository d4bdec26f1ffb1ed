/*
 * Data holder for one function of a service package: an icon string and a display name, both
 * stored with no checks.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * A function of a service package.
 */
public class ServicePrivilege {

    private String funcIcon;
    private String funcName;

    public String getFuncIcon() {
        return funcIcon;
    }

    public void setFuncIcon(String funcIcon) {
        this.funcIcon = funcIcon;
    }

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }
}
