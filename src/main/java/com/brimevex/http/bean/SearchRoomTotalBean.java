/*
 * Holds one page of live and replay search results with page and element totals. It also derives a
 * highlight colour from the emStyle text sent by the server.
 */
package com.brimevex.http.bean;

import java.util.List;

/**
 * 文件描述：房间直播/回放搜索列表的数据对象
 */
public class SearchRoomTotalBean {

    private List<SearchRoomBean> content;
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
        // Computed once, then cached in emColor. emStyle loses its first three characters and its
        // last one, is split on ';', and the first trimmed "color:value" pair supplies the colour;
        // for example, "color:#f00" yields "#f00". If no pair matches, the result is "red".
        // emStyle itself is overwritten with the cut text.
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

    public List<SearchRoomBean> getLiveReplayList() {
        return content;
    }
}
