package com.brimevex.http.bean;

/**
 * Data for the partner poster: the user and the content of the QR code.
 */
public class SharePartnerBean {

    private String userName;
    private String avatarUrl;
    private String qrCodeContent;

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getQRCodeContent() {
        return qrCodeContent;
    }
}
