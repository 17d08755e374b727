/*
 * Read-only medal record (level, icon path, and the task code, info, name and name with level)
 * passed between Android components as a Parcelable.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserMedalBean implements Parcelable {

    private int level;  //勋章等级
    private String icon; //勋章路径 （后面拼上域名）
    private String taskCode;
    private String taskInfo;
    private String taskName;
    private String taskNameLevel;

    public int getLevel() {
        return level;
    }

    public String getIcon() {
        return icon;
    }
    public String getTaskCode() {
        return taskCode;
    }
    public String getTaskInfo() {
        return taskInfo;
    }
    public String getTaskName() {
        return taskName;
    }
    public String getTaskNameLevel() {
        return taskNameLevel;
    }

    /**
     * Rebuilds through the implicit no-arg constructor and assigns the six fields in the same
     * order writeToParcel writes them; a new field has to be added at the same position in both
     * places, or every later field is read from the wrong slot.
     */
    public static final Creator<UserMedalBean> CREATOR = new Creator<UserMedalBean>() {
        @Override
        public UserMedalBean createFromParcel(Parcel in) {
            final UserMedalBean bean = new UserMedalBean();
            bean.level = in.readInt();
            bean.icon = in.readString();
            bean.taskCode = in.readString();
            bean.taskInfo = in.readString();
            bean.taskName = in.readString();
            bean.taskNameLevel = in.readString();
            return bean;
        }

        @Override
        public UserMedalBean[] newArray(int size) {
            return new UserMedalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes level first as an int, then the five strings, matching the read order in
     * createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(icon);
        dest.writeString(taskCode);
        dest.writeString(taskInfo);
        dest.writeString(taskName);
        dest.writeString(taskNameLevel);
    }
}
