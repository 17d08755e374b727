/*
 * Holds one page of user search results with page and element totals. It also derives a highlight
 * colour from the server's emStyle text.
 */
package com.brimevex.http.bean;

import java.util.List;

/**
 * 文件描述：搜索 - 用户列表的数据对象
 */
public class SearchUserBean {
    private List<UserBean> content;
    private int totalPages;
    private int totalElements;
    private String emStyle;
    private String emColor;
    private int upgradeAlert;

    public int getUpgradeAlert() {
        return upgradeAlert;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalSize() {
        return totalElements;
    }

    public String getEmColor() {
        // Cached after the first call. Drops three leading characters and the last character of
        // emStyle, splits the rest on ';', and returns the value of the first "color:value" entry;
        // e.g. "color:blue" gives "blue". With no match it falls back to "red".
        if (emColor == null) {
            emStyle = emStyle.substring(3, emStyle.length() - 1);
            String[] colorArrays = emStyle.split(";");
            for (String color : colorArrays) {
                color = color.trim();
                if (color.startsWith("color")) {
                    String[] c = color.split(":");
                    if (c.length == 2) {
                        return emColor = c[1];
                    }
                }
            }
            emColor = "red";
        }
        return emColor;
    }

    public List<UserBean> getUserList() {
        return content;
    }
}
