/*
 * Returns the user's current spring bud count together with the task groups, where each RankTask
 * holds its own list of tasks.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.RankTask;

import java.util.List;

/**
 * Spring bud tasks and the buds of the user.
 */
public class ScoreTaskRsp {

    /**
     * Kept as a String, not a number, so parse it before doing arithmetic.
     */
    private String curSpringBuds;
    /**
     * Null until set.
     */
    private List<RankTask> rankTaskList;

    public String getCurSpringBuds() {
        return curSpringBuds;
    }

    public void setCurSpringBuds(String curSpringBuds) {
        this.curSpringBuds = curSpringBuds;
    }

    public List<RankTask> getRankTaskList() {
        return rankTaskList;
    }

    public void setRankTaskList(List<RankTask> rankTaskList) {
        this.rankTaskList = rankTaskList;
    }
}
