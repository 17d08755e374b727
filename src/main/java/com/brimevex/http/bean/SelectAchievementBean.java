/*
 * Holds the currently selected achievement entry returned by the server: its icon, task code and
 * level, exposed through plain getters.
 */
package com.brimevex.http.bean;

/**
 * description：当前选择的成就条目数据对象
 */
public class SelectAchievementBean {

    private String icon;
    private String taskCode;
    private int level;

    public String getIcon() {
        return icon;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public int getLevel() {
        return level;
    }
}
