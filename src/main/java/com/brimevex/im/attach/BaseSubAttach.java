/*
 * Base for attachments that also have a sub type, fan-group level, content and sender, holding
 * shared visibility flags for fan-screen privacy, red rain and the administrator marker.
 */
package com.brimevex.im.attach;

import com.brimevex.http.bean.UserBean;

public abstract class BaseSubAttach extends BaseAttach {
    public abstract String getSubType();

    public abstract int getFansType();

    public abstract String getContent();

    public abstract UserBean getFromUser();

    public int ifPrivate;
    /**
     * 是否可以显示到粉丝团公屏
     * 0恢复原来设置展示方式，1粉丝群可以看到，2粉丝群不可以看到
     *
     * @param ifPrivate
     */
    public void setIfPrivate(int ifPrivate) {
        this.ifPrivate = ifPrivate;
    }

    public boolean isFansVisible() {
        // Only 2 hides the message; 0, 1 and any other value count as visible.
        return ifPrivate != 2;
    }

    private int isRedRain;

    public boolean isRedRain() {
        return isRedRain == 1;
    }

    public boolean isSuperManager;

    public boolean isAdministrators() {
        return isSuperManager;
    }
}
