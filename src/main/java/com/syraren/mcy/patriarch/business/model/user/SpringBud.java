/*
 * Holds the user's spring bud standing: a level, current and total experience, and the bud count.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * Spring bud level, experience and buds of the user.
 */
public class SpringBud {

    private int level;
    /**
     * Experience held alongside totalExp; nothing here keeps curExp at or below totalExp.
     */
    private int curExp;
    private int totalExp;
    /**
     * Bud count as a String, as in ScoreTaskRsp.
     */
    private String curSpringBuds;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurExp() {
        return curExp;
    }

    public void setCurExp(int curExp) {
        this.curExp = curExp;
    }

    public int getTotalExp() {
        return totalExp;
    }

    public void setTotalExp(int totalExp) {
        this.totalExp = totalExp;
    }

    public String getCurSpringBuds() {
        return curSpringBuds;
    }

    public void setCurSpringBuds(String curSpringBuds) {
        this.curSpringBuds = curSpringBuds;
    }
}
