/*
 * Holds one achievement task as parsed from JSON by Gson in AddAchievementFragment. isSelect is
 * the only field with a setter; the fragment sets it to 1 for achievements the user has already
 * chosen, and the grid reads it to decide whether a tap sends check or uncheck.
 */
package com.brimevex.dese.ui.me.bean;

import java.util.List;

public class AchievementBean {
    private String name;
    private String taskId;
    private String taskCode;
    private String icon;
    private String isFinish;
    private String itemCode;
    private String itemName;
    /**
     * 1 marks the achievement as selected. Any value left unset by parsing stays 0.
     */
    private int isSelect;

    /**
     * Nested sub-task entries belonging to this achievement.
     */
    private List<AchievementItemBean> items;

    public String getName() {
        return name;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getIcon() {
        return icon;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }


    public List<AchievementItemBean> getItems() {
        return items;
    }


}
