/*
 * Live rectification notice from the server carrying image, content, modification type and lock
 * status, reporting LIVE_RECTIFIOATION as both type and sub type.
 */
package com.brimevex.im.attach;

import android.text.TextUtils;

public class RectificationAttach extends ServerAttach {

    @Override
    public String getSubType() {
        return AttachType.LIVE_RECTIFIOATION;
    }

    @Override
    public String getType() {
        return AttachType.LIVE_RECTIFIOATION;
    }

    private String rectificationImg;

    public String getRectificationImg() {
        return rectificationImg;
    }

    private String modifType;
    private String modifTypeStatus;
    private String rectificationContent;

    public String getModifType() {
        return modifType;
    }

    public String getModifTypeStatus() {
        return modifTypeStatus;
    }

    public String getRectificationContent() {
        return rectificationContent;
    }

    public boolean isTimeLimit() {
        return TextUtils.equals("timeOpt", modifType);
    }

    private int sec;

    public int getSec() {
        // Only a timeOpt rectification uses sec; any other modifType gives 5, e.g. timeOpt with
        // sec 30 gives 30.
        return isTimeLimit() ? sec : 5;
    }

    public boolean isUnLock() {
        // Exact, case-sensitive matches, so a status that is neither makes isUnLock and isLock
        // both false.
        return TextUtils.equals("unLock", modifTypeStatus);
    }

    public boolean isLock() {
        return TextUtils.equals("lock", modifTypeStatus);
    }
}
