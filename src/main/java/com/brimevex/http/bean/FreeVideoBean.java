/*
 * Holds a free video section: its VIP type and its list of video entries.
 */
package com.brimevex.http.bean;

import java.util.List;

public class FreeVideoBean {
    private String title;
    private String information;
    private String vipType;
    private List<FreeVideoListBean> videos;

    public String getVipType() {
        return vipType;
    }

    public List<FreeVideoListBean> getVideos() {
        return videos;
    }
}
