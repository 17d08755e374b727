/*
 * Shows a broadcaster's end-of-live summary from intent extras: initViews fills popularity, gold
 * received, audience count, live time and a blurred cover, then opens a StarsLevelDialog for the
 * room. onViewClick either closes the screen or opens ReplayModifyActivity with the room data kept
 * from initViews, so initViews must have found extras first.
 */
package com.brimevex.dese.activity.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.replay.ReplayModifyActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLiveOverAnchorBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.StarsLevelDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RoomCloseAnchorBean;
import com.brimevex.http.bean.RoomCreateBean;

public class LiveOverAnchorActivity extends BaseActivity<ActivityLiveOverAnchorBinding> {

    /**
     * Kept from the ROOM_CREATE_BEAN extra so the edit click can forward its fans-group flag and
     * room data.
     */
    private RoomCreateBean roomCreateBean;

    @Override
    protected ActivityLiveOverAnchorBinding setViewBinding(ViewGroup container) {
        return ActivityLiveOverAnchorBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // With no extras nothing is filled in, no dialog is shown and roomCreateBean stays null.
        if (bundle == null)
            return;
        roomCreateBean = bundle.getParcelable("ROOM_CREATE_BEAN");
        String closeCode = bundle.getString("CLOSE_CODE");
        // Only close code "3" swaps the reason label for a fixed string; any other code, or none,
        // keeps the layout's text.
        if ("3".equals(closeCode))
            mBinding.tvOverReason.setText(getString(R.string.text1019));
        RoomCloseAnchorBean closeBean = bundle.getParcelable("CLOSE_BEAN");
        mBinding.tvOverHot.setText(closeBean.getPopularityCount());
        mBinding.tvOverGold.setText(String.valueOf(closeBean.getReceiveGold()));
        mBinding.tvOverAudienceNum.setText(String.valueOf(closeBean.getAudienceNum()));
        mBinding.tvOverLiveTime.setText(closeBean.getLiveTime());
        ImageLoaderUtils.getInstance().loadBlur(context, roomCreateBean.getRoomData().getRoomImageUrl(), mBinding.ivOverCover);
        // Built with the ROOM_ID extra and shown right after the summary views are filled.
        StarsLevelDialog starsLevelDialog = new StarsLevelDialog(context, bundle.getString("ROOM_ID"));

        starsLevelDialog.show();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live_over_anchor;
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_over_close:
                finish();
                break;
            case R.id.tv_over_edit:
                // Passes HAS_FANS_GROUP and ROOM_BEAN to the replay editor.
                Bundle bundle = new Bundle();
                bundle.putBoolean("HAS_FANS_GROUP", roomCreateBean.hasFansGroup());
                bundle.putParcelable("ROOM_BEAN", roomCreateBean.getRoomData());
                IntentUtil.gotoActivity(this, ReplayModifyActivity.class, bundle);
                break;
        }

    }

}
