package com.brimevex.http.bean;

/**
 * 文件描述：晒海报信息对象
 */
public class SharePosterBean {

    // app：使用自家APP打开
    private static final String USE_APP = "app";
    // close 按钮置灰不可点击
    private static final String CLOSE = "close";

    /**
     * 打开方式 app：使用自家APP打开 close 按钮置灰不可点击
     */
    private String openType;
    /**
     * 跳转的 h5 链接
     */
    private String openUrl;

    /**
     * True only for the exact lowercase "close". A null openType makes both checks false.
     */
    public boolean isHideButton() {
        return CLOSE.equals(openType);
    }

    public boolean isUseApp() {
        return USE_APP.equals(openType);
    }

    public String getH5Url() {
        return openUrl;
    }
}
