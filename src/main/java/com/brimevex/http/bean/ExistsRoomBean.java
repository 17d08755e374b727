/*
 * Holds the server's answer on whether a live room still exists, together with that room's data,
 * beauty settings, notice, line and CDN codes and bitrate options. Flags arrive as the string "1"
 * or the int 1. getLiveBitrateBean joins the bitrate name from the beauty settings to the bitrate
 * list.
 */
package com.brimevex.http.bean;

import com.brimevex.http.bean.live.LiveBitrateBean;
import com.brimevex.http.bean.live.LiveNoticeBean;
import com.brimevex.http.constant.BitrateType;

import java.util.List;

public class ExistsRoomBean {
    private String isExists;
    private RoomBean liveRoom;
    private FaceBeautyBean faceBeautyParams;
    private LiveNoticeBean notice;
    private String roomImage;
    private String lineCode;
    private String measureType;
    private String avCdn;
    private int hasNotice;
    private int liveMaxTimeout;
    private List<LiveBitrateBean> bitrateList;
    private List<LiveMaxTips> liveMaxTips;

    public int getLiveMaxTimeout() {
        //直播时长未设置时，默认值为 4
        if (liveMaxTimeout == 0) {
            return 4;
        } else {
            return liveMaxTimeout;
        }
    }

    public List<LiveMaxTips> getLiveMaxTips() {
        return liveMaxTips;
    }

    /**
     * Only exactly 1 counts; 0 or any other value means no notice.
     */
    public boolean hasNotice() {
        return hasNotice == 1;
    }

    public String getLineCode() {
        return lineCode;
    }

    public String getMeasureType() {
        return measureType;
    }

    /**
     * True only for the string "1"; null, "0" or "true" all give false.
     */
    public boolean hasNotCloseRoom() {
        return "1".equals(isExists);
    }

    public String getCDNTypeStr() {
        return avCdn;
    }

    public RoomBean getRoomData() {
        return liveRoom;
    }

    public LiveNoticeBean getNoticeBean() {
        return notice;
    }

    public FaceBeautyBean getFaceBeautyParams() {
        return faceBeautyParams;
    }

    /**
     * faceBeautyParams must be non-null here or this throws NullPointerException. The entry is
     * then chosen from bitrateList by BitrateType.
     */
    public LiveBitrateBean getLiveBitrateBean() {
        return BitrateType.getBitrateBean(faceBeautyParams.getBitrateType(), bitrateList);
    }
}
