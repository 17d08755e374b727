/*
 * Profile dialog variant that carries either a room or a skin id and returns them through the
 * parent's getRoomBean and getSkinId hooks. Its setters let one instance be pointed at another
 * room or skin.
 */
package com.brimevex.dese.dialog;

import android.content.Context;

import com.brimevex.http.bean.RoomBean;

public class PersonInfoDialog extends PersonBaseDialog {

    private String skinId;
    private RoomBean roomBean;

    public PersonInfoDialog(Context context, String targetUserId, RoomBean bean) {
        super(context, targetUserId);
        roomBean = bean;
    }

    public void setRoomBean(RoomBean roomBean) {
        this.roomBean = roomBean;
    }

    @Override
    protected RoomBean getRoomBean() {
        return roomBean;
    }

    public PersonInfoDialog(Context context, String targetUserId, int findTabType) {
        super(context, targetUserId);
    }

    public PersonInfoDialog(Context context, String targetUserId, String skinId) {
        super(context, targetUserId);
        this.skinId = skinId;
    }


    public void setSkinId(String skinId) {
        this.skinId = skinId;
    }

    @Override
    protected String getSkinId() {
        return skinId;
    }

    /**
     * Overwrites the inherited targetUserId field, so one dialog instance can be pointed at
     * another user.
     */
    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setFindTabType(int findTabType) {

    }
}
