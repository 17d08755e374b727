/*
 * Holds what the server returns when a shared content id is exchanged for a token. It carries the
 * sharer's data and the room's id, name and cover, plus its type and live status, a deleted flag
 * and optional video data. getShareType maps the string type and liveStatus onto the int TYPE_
 * constants. The video getters fall back to false or an empty string when videoData is absent.
 */
package com.brimevex.http.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 文件描述：id 换 token 数据对象
 */
public class ShareTokenBean {

    /**
     * 1 直播 2 回放 3 VR 4 视频
     */
    @Retention(RetentionPolicy.SOURCE)
    protected @interface Type {
    }


    /**
     * Values returned by getShareType; 0 means the type could not be resolved.
     */
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_REPLAY = 2;
    public static final int TYPE_VR = 3;
    public static final int TYPE_VIDEO = 4;

    /**
     * userId 用户id
     */
    private String userId;
    /**
     * userNmae 用户名
     */
    private String userNmae;
    /**
     * avatar 用户头像
     */
    private String avatar;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 房间图片
     */
    private String roomImage;
    /**
     * 房间名称
     */
    private String roomName;
    /**
     * 房间类型 1 直播 2 回放 3 VR 4 视频
     */
    @Type
    private String type;
    /**
     * 直播状态，"2" 时按回放处理
     */
    private String liveStatus;
    /**
     * 资源是否已被删除
     */
    private boolean sourceDelete;
    /**
     * 视频直播信息
     */
    private VideoData videoData;

    public boolean hasDelete() {
        return sourceDelete;
    }

    public int getShareType() {
        // A liveStatus of "2" takes precedence over type, so a room of any type with that status
        // is reported as a replay.
        if ("2".equals(liveStatus)) {
            return TYPE_REPLAY;
        }
        if (type == null) {
            return TYPE_UNKNOWN;
        }
        switch (type) {
            // Both "1" and "2" map to TYPE_LIVE, so a replay is reported only through liveStatus;
            // for example, type "2" with liveStatus "1" gives TYPE_LIVE.
            case "1":
            case "2":
                return TYPE_LIVE;
            case "3":
                return TYPE_VR;
            case "4":
                return TYPE_VIDEO;
            default:
                return TYPE_UNKNOWN;
        }
    }

    public boolean isVideoLive() {
        // True only for type "1", which getShareType also reports as TYPE_LIVE.
        return "1".equals(type);
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userNmae;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getContentId() {
        return roomId;
    }

    public String getContentText() {
        return roomName;
    }

    public String getCoverUrl() {
        return roomImage;
    }

    public boolean isFansMember() {
        return videoData != null && videoData.fans;
    }

    public boolean isOnlyFans() {
        return videoData != null && videoData.ifFans == 1;
    }

    public String getVideoPrice() {
        if (videoData == null) {
            return "";
        }
        // The fans flag chooses the fan price; for example, fans true, payMoney 30 and
        // payMoneyFans 20 give "20".
        return String.valueOf(videoData.fans ? videoData.payMoneyFans : videoData.payMoney);
    }

    public String getPlayUrl() {
        if (videoData == null) {
            return "";
        }
        return videoData.productionUrl;
    }

    /**
     * Optional video section: ifFans equal to 1 drives isOnlyFans, while fans drives isFansMember
     * and the price choice.
     */
    private static class VideoData {

        private int ifFans;
        private boolean fans;
        private int payMoney;
        private int payMoneyFans;
        private String productionUrl;
    }
}
