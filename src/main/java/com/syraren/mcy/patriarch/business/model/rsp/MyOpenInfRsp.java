/*
 * Returns a member's sharing information as four strings: a summary, a share address, an openId
 * and a cover picture. Each is set and read with no format check.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * 查询会员分享信息返回消息。
 *
 */
public class MyOpenInfRsp {
    private String fxCount; // 会员分享概要（视图）
    private String mcyUrl; //会员分享地址（视图）
    /**
     * Stored as the raw string given; nothing here checks its form.
     */
    private String userOpenId; // 会员分享微信openId（视图）
    private String userPic; //分享信息封面（视图）

    public String getUserOpenId() {
        return userOpenId;
    }

    public void setUserOpenId(String userOpenId) {
        this.userOpenId = userOpenId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getMcyUrl() {
        return mcyUrl;
    }

    public void setMcyUrl(String mcyUrl) {
        this.mcyUrl = mcyUrl;
    }

    public String getFxCount() {
        return fxCount;
    }

    public void setFxCount(String fxCount) {
        this.fxCount = fxCount;
    }
}
