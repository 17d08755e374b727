/*
 * Describes one selectable notice skin by code and name, with integer flags for the selected and
 * VIP-only states that read true only when equal to 1.
 */
package com.brimevex.http.bean.live;

public class LiveNoticeSkinBean {
    private int isSelect;//是否选中
    private int isVipSkin;//尊贵皮肤
    private String code;//皮肤code
    private String name;//皮肤名字

    /**
     * 是否选中
     */
    public boolean hasSelect() {
        return isSelect == 1;
    }

    /**
     * 尊贵皮肤
     */
    public boolean isOnlyVip() {
        return isVipSkin == 1;
    }

    /**
     * 皮肤code
     */
    public String getSkinCode() {
        return code;
    }

    /**
     * 皮肤名字
     */
    public String getSkinName() {
        return name;
    }
}
