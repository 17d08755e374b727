/*
 * Live-room variant of the prop dialog. It reads room id, anchor id and fans-group state from the
 * LiveBean given to setLiveBean, and returns null or false until one is set. Clicks on the send
 * button come to onClick, which runs the base handling first. It then sends a selected PropView as
 * a prop and any other selection as a gift.
 */
package com.brimevex.dese.dialog.ware;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.live.LiveBean;

public class WareLiveDialog extends WareBasePropDialog {
    private LiveBean liveBean;


    public WareLiveDialog(Context mContext, boolean isAnchor) {
        super(mContext, isAnchor);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.tvSend.setOnClickListener(this);

        // The recharge entry is hidden for the anchor and shown to viewers.
        binding.tvRecharge.setVisibility(isAnchor ? View.GONE : View.VISIBLE);

    }


    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    @Override
    protected int getPageSize() {
        // Anchors get a page size of 1, viewers 4.
        return isAnchor ? 1 : 4;
    }

    @Override
    protected String getRoomId() {
        // The LiveBean field is read through its RoomCreateBean type; a missing bean or missing
        // room data yields a null id.
        RoomCreateBean liveBean = this.liveBean;
        return liveBean == null || liveBean.getRoomData() == null ? null : liveBean.getRoomData().getRoomId();
    }

    @Override
    protected String getAnchorId() {
        RoomCreateBean liveBean = this.liveBean;
        return liveBean == null || liveBean.getRoomData() == null ? null : liveBean.getRoomData().getAnchorId();
    }

    @Override
    protected boolean hasFansGroup() {
        return liveBean == null ? false : liveBean.hasFansGroup();
    }

    @Override
    protected boolean isFansMember() {
        return liveBean == null ? false : liveBean.isFansMember();
    }


    @Override
    protected void handleFansStateChange(boolean isFansMember) {
        // Keeps the cached fans flag in step after a change; with no bean set the change is
        // dropped.
        if (liveBean != null) {
            liveBean.setIsFansMember(isFansMember);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_send) {
            // With nothing selected, a toast is shown and nothing is sent.
            if (currentSelectView == null) {
                showToast(context.getString(R.string.toast124));
                return;
            }
            if (currentSelectView instanceof WareBaseDialog.PropView) {
                handlePropSend();
            } else {
                handleGiftSend();
            }
        }
    }


    @Override
    protected boolean isBlackStyle() {
        return true;
    }
}
