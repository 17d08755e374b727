/*
 * Describes a tip shown when going live, with a title, content, id and stay time.
 */
package com.brimevex.http.bean.live;

import android.text.TextUtils;

public class LiveOpenTipBean {
    private int id;
    private int openFlag;//是否显示0-不显示，1-显示
    private int stayTime;//停留时间
    private String tipsContent;
    private String tipsTitle;

    public boolean isShow() {
        // Even with openFlag 1, a null or empty content hides the tip; the title is not checked.
        return openFlag == 1 && !TextUtils.isEmpty(tipsContent);
    }
    public int getId() {
        return id;
    }

    public int getStayTime() {
        return stayTime;
    }

    public String getTipsContent() {
        return tipsContent;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }
}
