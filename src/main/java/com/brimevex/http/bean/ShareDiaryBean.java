/*
 * Holds the data for a shared diary card. This covers an account name and the following, follower,
 * replay and diary counts. It also covers QR code fields, homepage text, a remark and a qq field.
 */
package com.brimevex.http.bean;

import java.math.BigDecimal;

/**
 * 文件描述：晒日记数据对象
 */
public class ShareDiaryBean {
    private String name;
    private int fansCount;
    private int attentionCount;
    private int liveHisCount;
    private int travelCount;
    private String qrCode;
    private String qrCodeUrl;
    private String homePage;
    private String remark;
    private String qq;

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public String getReplayCount() {
        // Replay counts above 10000 are shortened to thousands with one decimal; for example,
        // 10051 becomes 10.051, which rounds half-up to "10.1K".
        if (liveHisCount > 10000) {
            String count = BigDecimal.valueOf(liveHisCount, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            return count + "K";
        } else {
            return String.valueOf(liveHisCount);
        }
    }

    public int getDiaryCount() {
        return travelCount;
    }

    public String getQRCodeUrl() {
        // Returns the qrCode field, while getQRCodeContent returns qrCodeUrl.
        return qrCode;
    }

    public String getQRCodeContent() {
        return qrCodeUrl;
    }

    public String getAPPName() {
        return name;
    }

    public String getHomePageText() {
        return homePage;
    }

    public String getRemarkText() {
        return remark;
    }
}
