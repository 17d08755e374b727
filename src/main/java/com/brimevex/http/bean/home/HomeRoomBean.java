/*
 * Describes one room card on the home page: id, name, cover, anchor and a heat count, with the
 * type string deciding whether the room counts as live and whether it plays video.
 */
package com.brimevex.http.bean.home;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;

import java.math.BigDecimal;

public class HomeRoomBean {
    private String roomId;
    private String type;
    private String cover;
    private String roomName;
    private int hotCount;
    private int isSubscribe;
    private UserBean anchor;

    /**
     * 取出房间热度
     */
    public String getHotCount() {
        // Above 10000 the count is shown in thousands to one decimal: 15678 becomes 15.678 and
        // rounds to "15.7K". Lower values print in full.
        if (hotCount > 10000) {
            BigDecimal b = BigDecimal.valueOf(hotCount, 3);
            return b.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(hotCount);
    }

    public boolean isLive() {
        // TextUtils.equals tolerates null, so a null type makes both this and isVideo false, while
        // "liveVideo" makes both true.
        return TextUtils.equals("liveVideo", type) || (TextUtils.equals("liveVoice", type));//直播，私密直播
    }

    public boolean isVideo() {
        return TextUtils.equals("liveVideo", type) || (TextUtils.equals("hisVideo", type));//直播，回看
    }



    /**
     * 取出直播间的封面
     */
    public String getCoverUrl() {
        return cover;
    }

    /**
     * 取出房间id
     */
    public String getRoomId() {
        return roomId;
    }

    /**
     * 取出直播间的名字
     */
    public String getRoomName() {
        return roomName;
    }

    /**
     * 取出主播数据
     */
    public UserBean getAnchorData() {
        return anchor;
    }
}
