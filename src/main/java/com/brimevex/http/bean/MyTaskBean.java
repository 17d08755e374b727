/*
 * Models one headline task with progress, plus a nested list of task series. The progress getters
 * rebase curProgress and maxProgress onto minProgress, and getButtonState maps statusCode onto the
 * four BUTTON_STATE constants. getTaskList flattens the series into one list on its first call. It
 * tags each item with its series name, its first or last position and whether the series code is
 * "bind", then caches the result in taskList.
 */
package com.brimevex.http.bean;

import java.util.ArrayList;
import java.util.List;

public class MyTaskBean {

    public static final int BUTTON_STATE_NO_SIGN = 0;
    public static final int BUTTON_STATE_HAS_SIGN = 1;
    public static final int BUTTON_STATE_NO_RECEIVE = 2;
    public static final int BUTTON_STATE_HAS_RECEIVE = 3;

    private BaseData  task;
    private List<TaskSeries> tasks;
    /**
     * This is a cache filled by getTaskList; once it is non-null it is returned as is, without
     * being rebuilt from tasks.
     */
    private List<TaskData> taskList;

    public String getTitle() {
        if (task == null) {
            return null;
        }
        return task.name;
    }

    public String getImageUrl() {
        if (task == null) {
            return "";
        }
        return task.icon;
    }

    public String getDescribe() {
        if (task == null) {
            return null;
        }
        return task.description;
    }

    /**
     * With min 0 the raw max is returned; otherwise the span is returned, so min 100 and max 300
     * give 200. A missing task gives 1 rather than 0.
     */
    public int getProgressMax() {
        if (task == null) {
            return 1;
        }
        if (task.minProgress == 0) {
            return task.maxProgress;
        }
        return task.maxProgress - task.minProgress;
    }

    /**
     * Rebased the same way as getProgressMax, so min 100 and current 150 give 50 out of 200.
     */
    public int getProgressCurrent() {
        if (task == null) {
            return 0;
        }
        if (task.minProgress == 0) {
            return task.curProgress;
        }
        return task.curProgress - task.minProgress;
    }

    /**
     * Appends progressUnit directly after the number, so 100 and "km" give "100km".
     */
    public String getProgressMinStr() {
        if (task == null) {
            return null;
        }
        return task.minProgress + task.progressUnit;
    }

    public String getProgressMaxStr() {
        if (task == null) {
            return null;
        }
        return task.maxProgress + task.progressUnit;
    }

    /**
     * A missing task, a null statusCode and any unknown code all count as already signed.
     */
    public int getButtonState() {
        if (task == null || task.statusCode == null) {
            return BUTTON_STATE_HAS_SIGN;
        }
        switch (task.statusCode) {
            case "unsign":
                return BUTTON_STATE_NO_SIGN;
            case "untake_prize":
                return BUTTON_STATE_NO_RECEIVE;
            case "take_prize":
                return BUTTON_STATE_HAS_RECEIVE;
            default:
                return BUTTON_STATE_HAS_SIGN;
        }
    }

    /**
     * The list is built once, and later calls return the same list even if tasks changes. The
     * TaskData objects themselves are modified here. In a series of three items, the first is
     * marked head and the third foot; a lone item is both. Series with null or empty items are
     * skipped.
     */
    public List<TaskData> getTaskList() {
        if (taskList == null) {
            taskList = new ArrayList<>();
            if (tasks == null) {
                return taskList;
            }
            for (TaskSeries series : tasks) {
                if (series.items == null || series.items.size() == 0) {
                    continue;
                }
                for (int j = 0; j < series.items.size(); j++) {
                    TaskData data = series.items.get(j);
                    data.seriesName = series.name;
                    data.isHead = j == 0;
                    data.isFoot = j == series.items.size() - 1;
                    data.isBindTask = "bind".equals(series.taskCode);
                    taskList.add(data);
                }
            }
        }
        return taskList;
    }

    private class TaskSeries {
        private String taskCode, name;
        private List<TaskData> items;
    }

    /**
     * isFinish and alreadyReward count as true only when they are 1. seriesName, isHead, isFoot
     * and isBindTask are filled in only by MyTaskBean.getTaskList.
     */
    public static class TaskData {
        private String icon, name, taskItemCode, otherInfo, rewardInfo, taskInfo;
        private int isFinish, alreadyReward, level, reachCount, rewardCoins, isLastSubtask;
        private String statusCode;
        private String seriesName;
        private boolean isHead, isFoot, isBindTask;

        public boolean hasFinish() {
            return isFinish == 1;
        }

        public boolean hasReceive() {
            return alreadyReward == 1;
        }

        public String getTaskUrl() {
            return icon;
        }

        public String getTaskDesc() {
            return taskInfo;
        }

        public String getTaskGold() {
            return otherInfo;
        }

        public String getTaskCode() {
            return taskItemCode;
        }

        public boolean isHead() {
            return isHead;
        }

        public boolean isFoot() {
            return isFoot;
        }

        public boolean isBindTask() {
            return isBindTask;
        }

        public String getSeriesName() {
            return seriesName;
        }
    }

    private class BaseData {
        private String icon, name, description, progressUnit, statusCode;
        private int curProgress, minProgress, maxProgress;
    }

}
