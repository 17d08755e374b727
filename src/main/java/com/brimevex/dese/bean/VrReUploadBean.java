/*
 * Wraps a nested VideoBean that describes a room, plus a string named authTimeInfoVr. Both are
 * plain fields with getters and setters and no checks, so video may be null.
 */
package com.brimevex.dese.bean;

public class VrReUploadBean {
    private VideoBean video;
    private String authTimeInfoVr;

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public String getAuthTimeInfoVr() {
        return authTimeInfoVr;
    }

    public void setAuthTimeInfoVr(String authTimeInfoVr) {
        this.authTimeInfoVr = authTimeInfoVr;
    }


    /**
     * A static nested class, so it holds no reference to an outer bean and can be created on its
     * own.
     */
    public static class VideoBean{

        private String roomId;//房间id
        private String ownerId;///所属主播id ==userId
        private String roomName;//房间名称
        private String roomImage;//封面图
        private String roomAnnouncement;//公告
        /**
         * Stored as a String, so a check must compare with "0" or "1" as text. A null or any other
         * text matches neither.
         */
        private String isNeedPay;//是否需要付费观看  0-免费 1-需要
        private int payMoney;//所需邦币
        private int ifFans;//是否粉丝团成员
        private String cityName;//所在城市
        /**
         * Also a String code ("1" or "2" as text), unlike auditStatus just below, which is an int.
         */
        private String contentType;//内容类型  1- 图片 2- 视频

        /**
         * As an int, an unset value reads as 0, which the comment maps to under review.
         */
        private int auditStatus;//审核状态 0审核中 1审核通过 2审核失败
        /**
         * 主播粉丝团可观看门票
         */
        private int payMoneyFans;
        public int getPayMoneyFans() {
            return payMoneyFans;
        }
        public void setPayMoneyFans(int payMoneyFans) {
            this.payMoneyFans = payMoneyFans;
        }
        public String getRoomId() {
            return roomId;
        }
        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }
        public String getOwnerId() {
            return ownerId;
        }
        public void setOwnerId(String ownerId) {
            this.ownerId = ownerId;
        }
        public String getRoomName() {
            return roomName;
        }
        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }
        public String getRoomImage() {
            return roomImage;
        }
        public void setRoomImage(String roomImage) {
            this.roomImage = roomImage;
        }
        public String getRoomAnnouncement() {
            return roomAnnouncement;
        }

        public void setRoomAnnouncement(String roomAnnouncement) {
            this.roomAnnouncement = roomAnnouncement;
        }

        public String getIsNeedPay() {
            return isNeedPay;
        }

        public void setIsNeedPay(String isNeedPay) {
            this.isNeedPay = isNeedPay;
        }

        public int getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(int payMoney) {
            this.payMoney = payMoney;
        }

        public int getIfFans() {
            return ifFans;
        }

        public void setIfFans(int ifFans) {
            this.ifFans = ifFans;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }
    }

}
