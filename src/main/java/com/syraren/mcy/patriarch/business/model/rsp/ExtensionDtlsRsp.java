/*
 * Returns a person's referral details as a list of ExtBean rows. Each row holds the reward,
 * identity, phone, registration time, state and a count for one referred user. The outer class
 * only stores the list, and callers build and fill the rows through the nested bean's setters.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import java.util.List;

/**
 * 查询个人推广详情
 *
 */
public class ExtensionDtlsRsp {
    /**
     * Null until set; the setter keeps the given list itself rather than a copy.
     */
    private List<ExtBean> extBean;

    public List<ExtBean> getExtBean() {
        return extBean;
    }

    public void setExtBean(List<ExtBean> extBean) {
        this.extBean = extBean;
    }


    /**
     * Static nested, so rows can be created without an outer instance. Every text field is a
     * string, the registration time included, so no date parsing or formatting happens here.
     */
    public static class ExtBean {
        private String userReward;
        private String wasUserId;
        private String wasUserName;
        private String wasUserPhone;
        private String wasUserRegTime;
        private String wasUserState;
        /**
         * Primitive int, which reads 0 when never set.
         */
        private int wasUserCnt;

        public String getUserReward() {
            return userReward;
        }

        public void setUserReward(String userReward) {
            this.userReward = userReward;
        }

        public String getWasUserId() {
            return wasUserId;
        }

        public void setWasUserId(String wasUserId) {
            this.wasUserId = wasUserId;
        }

        public String getWasUserName() {
            return wasUserName;
        }

        public void setWasUserName(String wasUserName) {
            this.wasUserName = wasUserName;
        }

        public String getWasUserPhone() {
            return wasUserPhone;
        }

        public void setWasUserPhone(String wasUserPhone) {
            this.wasUserPhone = wasUserPhone;
        }

        public String getWasUserRegTime() {
            return wasUserRegTime;
        }

        public void setWasUserRegTime(String wasUserRegTime) {
            this.wasUserRegTime = wasUserRegTime;
        }

        public String getWasUserState() {
            return wasUserState;
        }

        public void setWasUserState(String wasUserState) {
            this.wasUserState = wasUserState;
        }

        public int getWasUserCnt() {
            return wasUserCnt;
        }

        public void setWasUserCnt(int wasUserCnt) {
            this.wasUserCnt = wasUserCnt;
        }
    }
}
