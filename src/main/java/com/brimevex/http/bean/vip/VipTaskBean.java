/*
 * Represents one membership task, such as a recharge or gift target, with its completion and
 * reward flags, counts and progress. It is Parcelable so it can travel inside VipTotalBean. The
 * completion and receipt flags are stored as ints and read as true only when they equal 1.
 */
package com.brimevex.http.bean.vip;

import android.os.Parcel;
import android.os.Parcelable;

public class VipTaskBean implements Parcelable {

    /** 是否完成 */
    private int isFinish;
    /** 是否领取 */
    private int alreadyReward;
    /** 任务已完成数量 */
    private int finishCount;
    /** 任务进度目标量 */
    private int reachCount;
    /** 奖励傲币 */
    private int rewardCoins;
    /** vip等级 */
    private int level;
    /** 当前进度 */
    private float progressValue;
    /** 该项任务id */
    private String tid;
    /** 该项任务名称 */
    private String name;
    /** 礼物图标地址 */
    private String icon;
    /** 该项任务状态 */
    private String statusCode;
    /** 该项任务code */
    private String taskItemCode;

    /** 是否完成 */
    public boolean hasFinish() {
        // Finished and rewarded are separate flags, so hasFinish true with hasReceive false means
        // the task is done but its reward is not yet received.
        return isFinish == 1;
    }

    /** 是否领取 */
    public boolean hasReceive() {
        return alreadyReward == 1;
    }

    /** 任务目标值 */
    public int getReachCount() {
        return reachCount;
    }

    /** 奖励的傲币数 */
    public int getRewardCoins() {
        return rewardCoins;
    }

    /** 当前进度 */
    public float getProgressValue() {
        // Returned as stored, and not computed here from finishCount and reachCount.
        return progressValue;
    }

    /** 赠送礼物图标地址 */
    public String getGiftIconUrl() {
        return icon;
    }

    /** 任务标志 */
    public String getTaskCode() {
        return taskItemCode;
    }

    /**
     * Reads six ints, one float, then five strings, in the order writeToParcel writes them. A
     * mismatch in count or type would misalign every later field.
     */
    protected VipTaskBean(Parcel in) {
        isFinish = in.readInt();
        alreadyReward = in.readInt();
        finishCount = in.readInt();
        reachCount = in.readInt();
        rewardCoins = in.readInt();
        level = in.readInt();
        progressValue = in.readFloat();
        tid = in.readString();
        name = in.readString();
        icon = in.readString();
        statusCode = in.readString();
        taskItemCode = in.readString();
    }

    public static final Creator<VipTaskBean> CREATOR = new Creator<VipTaskBean>() {
        @Override
        public VipTaskBean createFromParcel(Parcel in) {
            return new VipTaskBean(in);
        }

        @Override
        public VipTaskBean[] newArray(int size) {
            return new VipTaskBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isFinish);
        dest.writeInt(alreadyReward);
        dest.writeInt(finishCount);
        dest.writeInt(reachCount);
        dest.writeInt(rewardCoins);
        dest.writeInt(level);
        // The float sits between the ints and the strings, so moving it on only one side would
        // shift every read after it.
        dest.writeFloat(progressValue);
        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(icon);
        dest.writeString(statusCode);
        dest.writeString(taskItemCode);
    }
}
