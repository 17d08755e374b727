/*
 * Replay variant of the gift dialog. Room and anchor ids come from setBaseData and fans-group
 * state from setUserFansInfoBean. Until those are called, the ids are null and both fans checks
 * return false. The send button routes through onClick to gift sending only, and the dark style is
 * fixed when the dialog is constructed.
 */
package com.brimevex.dese.dialog.ware;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.UserFansInfoBean;

public class WareReplayDialog extends WareBaseGiftDialog {
    private String roomId;
    private String anchorId;
    private UserFansInfoBean userFansInfoBean;
    /**
     * Chosen per instance at construction, whereas the live dialog always answers true.
     */
    private final boolean isBlackStyle;


    public WareReplayDialog(Context mContext, boolean isBlackStyle) {
        super(mContext);
        this.isBlackStyle = isBlackStyle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvSend.setOnClickListener(this);

    }


    @Override
    protected boolean isBlackStyle() {
        return isBlackStyle;
    }

    @Override
    protected String getRoomId() {
        return roomId;
    }

    @Override
    protected String getAnchorId() {
        return anchorId;
    }

    @Override
    protected boolean hasFansGroup() {
        return userFansInfoBean == null ? false : userFansInfoBean.hasFansGroup();
    }

    @Override
    protected boolean isFansMember() {
        return userFansInfoBean == null ? false : userFansInfoBean.isFansMember();
    }


    @Override
    protected void handleFansStateChange(boolean isFansMember) {
        // A null bean means the fans-state change is not recorded anywhere.
        if (userFansInfoBean != null) {
            userFansInfoBean.setFansMember(isFansMember);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_send) {
            // With no selection, a toast is shown and sending is skipped.
            if (currentSelectView == null) {
                showToast(context.getString(R.string.toast124));
                return;
            }
            handleGiftSend();
        }
    }

    public void setBaseData(String roomId, String anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public void setUserFansInfoBean(UserFansInfoBean userFansInfoBean) {
        this.userFansInfoBean = userFansInfoBean;
    }

    @Override
    protected int getPageSize() {
        // Fixed page size of 3, whatever the viewer's role.
        return 3;
    }
}
