/*
 * Groups tasks under a rank type and a name; each Task in taskList carries its own progress.
 */
package com.syraren.mcy.patriarch.business.model.user;

import java.util.List;

/**
 * A group of spring bud tasks; rankType 1 daily, 2 for beginners, 3 for growing.
 */
public class RankTask {

    /**
     * Int code; values outside 1 to 3 have no meaning here.
     */
    private int rankType;
    private String name;
    /**
     * Null until set.
     */
    private List<Task> taskList;

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Task> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<Task> taskList) {
        this.taskList = taskList;
    }
}
