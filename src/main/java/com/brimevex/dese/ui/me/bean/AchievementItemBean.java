/*
 * Holds one sub-task of an achievement, with the sample values shown in the field comment. Fields
 * are only read through getters; nothing here sets them. The numeric counters and flags have no
 * accessors in this class.
 */
package com.brimevex.dese.ui.me.bean;

public class AchievementItemBean {

    /**
     * taskItemCode : 456
     * icon : xjk
     * name : 充值xx元
     * reachCount : 0
     * taskInfo : 新注册的用户才能领取该任务
     * statusCode : OPEN
     * alreadyReward : 0
     * rewardInfo : 测试数据
     * isLastSubtask : 0
     */

    private String taskItemCode;
    private String icon;
    private String name;
    /**
     * reachCount, alreadyReward, isLastSubtask and isFinish are ints with no getter here, so code
     * outside this class cannot read them through this type.
     */
    private int reachCount;
    private String taskInfo;
    /**
     * A status string; the sample value is OPEN.
     */
    private String statusCode;
    private int alreadyReward;
    private String rewardInfo;
    private int isLastSubtask;
    private int isFinish;


    public String getRewardInfo() {
        return rewardInfo;
    }

    public String getTaskInfo() {
        return taskInfo;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getTaskItemCode() {
        return taskItemCode;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
