/*
 * Shows the audience's end-of-live page and lets the viewer move on. initViews takes close data
 * from the CLOSE_BEAN extra or, when absent, fetches it with requestCloseData; both paths end in
 * refreshAllView, which stores the bean in closeBean. Clicks on the anchor head, follow button and
 * recommendation cards do nothing until closeBean is set. A touch listener on the cover turns
 * vertical swipes into a server lookup of the previous or next room, which on success opens
 * LiveAudienceQiNiuActivity and finishes this page.
 */
package com.brimevex.dese.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLiveOverAudienceBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RoomCloseAudienceBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveOverAudienceActivity extends BaseActivity<ActivityLiveOverAudienceBinding> {

    /**
     * Room id from the ROOM_ID extra; sent both when fetching close data and when looking up the
     * previous or next room.
     */
    private String roomId;
    /**
     * Null until close data arrives from the intent or the server; refreshAllView sets it and
     * requestAttention updates its follow flag.
     */
    private RoomCloseAudienceBean closeBean;

    @Override
    protected ActivityLiveOverAudienceBinding setViewBinding(ViewGroup container) {
        return ActivityLiveOverAudienceBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live_over_audience;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null)
            return;
        roomId = bundle.getString("ROOM_ID");
        // 没有传入结束数据时向服务器请求
        closeBean = bundle.getParcelable("CLOSE_BEAN");
        if (closeBean == null)
            requestCloseData();
        else
            refreshAllView(closeBean);
        // The reason text comes straight from the CLOSE_REASON extra, independent of the close
        // data.
        mBinding.tvOverReason.setText(bundle.getString("CLOSE_REASON"));
        // 处理上下滑动
        mBinding.ivCover.setOnTouchListener(new UpDownSlideListener());
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_anchor_head:
                if (closeBean == null)
                    return;
                jumpToPerson(closeBean.getAnchorId());
                break;
            case R.id.tv_attention_anchor:
                if (closeBean == null)
                    return;
                requestAttention();
                break;
            case R.id.cl_recommend1: // 1、2、3分别代表第几个推荐房间，0、1、2为对应的List的位置
                handlerRecommendClick(0);
                break;
            case R.id.cl_recommend2:
                handlerRecommendClick(1);
                break;
            case R.id.cl_recommend3:
                handlerRecommendClick(2);
                break;
        }
    }

    /**
     * Opens ReplayQiNiuActivity for the recommended room at the given list index; returns without
     * action while close data or its recommendation list is missing or empty.
     */
    private void handlerRecommendClick(int position) {
        if (closeBean == null)
            return;
        List<SearchRoomBean> recommendRoomList = closeBean.getRecommendRoomList();
        if (recommendRoomList == null)
            return;
        if (recommendRoomList.size() == 0)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", recommendRoomList.get(position).getRoomId());
        IntentUtil.gotoActivity(this, ReplayQiNiuActivity.class, bundle);
    }

    /**
     * Classifies a finished gesture on the cover by comparing the up point with the down point;
     * both thresholds are taken from the screen size when the listener is created in initViews.
     */
    private class UpDownSlideListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        /**
         * On a 1920-pixel-tall screen a vertical swipe must exceed 640 pixels; on a
         * 1080-pixel-wide screen more than 540 pixels of horizontal travel counts as sideways.
         */
        private final int minYSlideDistance = getResources().getDisplayMetrics().heightPixels / 3;
        private final int maxXSlideDistance = getResources().getDisplayMetrics().widthPixels / 2;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only down and up are handled; move and cancel events fall through, so only the net
            // displacement between down and up matters.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 记录初始点
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP: // 手指抬起
                    float currentX = event.getX();
                    float absDeltaX = Math.abs(currentX - downX);
                    float currentY = event.getY();
                    float deltaY = currentY - downY;
                    // Horizontal travel is checked first, so a diagonal that moves more than half
                    // the width sideways is treated as a click even if it also moved far
                    // vertically.
                    if (absDeltaX > maxXSlideDistance) { // 视为左右滑动
                        v.performClick();
                    } else if (deltaY > 0 && deltaY > minYSlideDistance) { // 处理下滑
                        showLoadingTips();
                        requestRoomData(true);
                    } else if (deltaY < 0 && Math.abs(deltaY) > minYSlideDistance) { // 处理向上滑动
                        showLoadingTips();
                        requestRoomData(false);
                    } else {
                        // 走到这里的话表示是点击房间封面
                        v.performClick();
                    }
                    break;
            }
            // Returning true consumes every event, so the cover's click handling runs only through
            // the performClick calls above.
            return true;
        }

        // 当上下滑动时，获取房间基本信息以判断是否还有房间来进行刷新（上滑表示去看下一个房间，下滑表示去看之前的一个房间）
        private void requestRoomData(boolean isBeforeRoom) {
            // isBeforeRoom true sends optType last, otherwise next; a downward swipe asks for the
            // earlier room.
            Map<String, Object> param = new HashMap<>();
            param.put("roomId", roomId);
            param.put("optType", isBeforeRoom ? "last" : "next");
            getHttpData("/ely/room/getLastOrNextBaseInfo", param, new ResultCallback<RoomSimpleBean>() {
                @Override
                public void onError(String errorCode, String error) {
                    dismissTips();
                    showToast(error);
                }

                @Override
                public void onResponse(String code, String msg, RoomSimpleBean bean) {
                    dismissTips();
                    // When the server reports no room, only the loading tip is dismissed and the
                    // user stays on this page.
                    if (bean.hasRoom()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ROOM_ID", bean.getRoomId());
                        bundle.putBoolean("IS_VIDEO_LIVE", bean.isVideo());
                        Intent intent = new Intent(LiveOverAudienceActivity.this, LiveAudienceQiNiuActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        // overridePendingTransition is called right after startActivity and finish
                        // so the animation applies to this switch; its direction follows the
                        // swipe.
                        finish(); // 关闭本结束页面
                        // 添加过渡动画
                        if (isBeforeRoom)
                            overridePendingTransition(R.anim.live_down_enter, R.anim.live_down_exit);
                        else
                            overridePendingTransition(R.anim.live_up_enter, R.anim.live_up_exit);
                    }
                }
            });
        }

    }

    /**
     * Used when no CLOSE_BEAN extra came in; an error only shows a toast, leaving closeBean null
     * and the guarded clicks inactive.
     */
    private void requestCloseData() {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        getHttpData("/ely/liveVideo/getRoomOverData", param, "overData", new ResultCallback<RoomCloseAudienceBean>() {
            @Override
            public void onError(String errorCode, String error) {
                showToast(error);
            }

            @Override
            public void onResponse(String code, String msg, RoomCloseAudienceBean bean) {
                refreshAllView(bean);
            }
        });
    }

    // 关注
    private void requestAttention() {
        // Follows the anchor of the current close data; onViewClick has already checked that
        // closeBean is non-null.
        Map<String, Object> param = new HashMap<>();
        param.put("toUserId", closeBean.getAnchorId());
        param.put("action", "subscribe");
        getHttpData("/ely/userFans/subscribe", param, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String error) {
                showToast(error);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                showToast(R.string.toast15);
                // Updating the stored flag keeps the bean consistent with the follow views hidden
                // just below.
                closeBean.setHasAttention(true);
                mBinding.tvAttentionAnchor.setVisibility(View.GONE);
                mBinding.tvAttentionAnchorTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Fills all views from the given bean and stores it; a null bean is ignored, so an empty
     * server response leaves the page as it was.
     */
    private void refreshAllView(RoomCloseAudienceBean closeBean) {
        if (closeBean == null)
            return;
        this.closeBean = closeBean;
        mBinding.tvAnchorName.setText(closeBean.getAnchorName());
        if (closeBean.hasAttention()){
            mBinding.tvAttentionAnchor.setVisibility(View.GONE);
            mBinding.tvAttentionAnchorTitle.setVisibility(View.GONE);
        }
        else{
            mBinding.tvAttentionAnchor.setVisibility(View.VISIBLE);
            mBinding.tvAttentionAnchorTitle.setVisibility(View.VISIBLE);
        }
        // Audience count and its title become visible only for positive counts; otherwise they
        // keep their layout state.
        if (closeBean.getAudienceNum() > 0) {
            mBinding.tvAudienceNum.setText(String.valueOf(closeBean.getAudienceNum()));
            mBinding.tvAudienceNum.setVisibility(View.VISIBLE);
            mBinding.tvAudienceNumTitle.setVisibility(View.VISIBLE);
        }
        mBinding.tvLiveTime.setText(closeBean.getLiveTime());
        mBinding.tvLiveTime.setVisibility(View.VISIBLE);
        mBinding.tvLiveTimeTitle.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().loadCircle(this, closeBean.getAnchorHeadUrl(), R.mipmap.head_xdpi, mBinding.ivAnchorHead);
        ImageLoaderUtils.getInstance().loadBlur(this, closeBean.getRoomImageUrl(), mBinding.ivCover);
        // 显示推荐房间部分
        List<SearchRoomBean> recommendRoomList = closeBean.getRecommendRoomList();
        if (recommendRoomList == null)
            return;
        if (recommendRoomList.size() == 0)
            return;
        mBinding.tvRecommendTitle.setVisibility(View.VISIBLE);
        int times = recommendRoomList.size(); // 一到三次，要显示多少就显示多少，不用全部显示完
        // 无break关键字，实现流程控制
        switch (times) {
            default:
                // Reached only with at least three entries, since sizes 1 and 2 have their own
                // cases and empty lists returned above.
                SearchRoomBean sb3 = recommendRoomList.get(2);
                mBinding.clRecommend3.setVisibility(View.VISIBLE);
                mBinding.tvPopularity3.setText(sb3.getPopularityCount());
                mBinding.tvComment3.setText(String.valueOf(sb3.getCommentCount()));
                mBinding.tvLiveTime3.setText(sb3.getVideoDurationStr());
                mBinding.ivRoomType3.setImageResource(sb3.isVideo() ? R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
                ImageLoaderUtils.getInstance().load(this, sb3.getRoomImageUrl(), mBinding.ivRecommend3);
            case 2:
                SearchRoomBean sb2 = recommendRoomList.get(1);
                mBinding.clRecommend2.setVisibility(View.VISIBLE);
                mBinding.tvPopularity2.setText(sb2.getPopularityCount());
                mBinding.tvComment2.setText(String.valueOf(sb2.getCommentCount()));
                mBinding.tvLiveTime2.setText(sb2.getVideoDurationStr());
                mBinding.ivRoomType2.setImageResource(sb2.isVideo() ? R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
                ImageLoaderUtils.getInstance().load(this, sb2.getRoomImageUrl(), mBinding.ivRecommend2);
            case 1:
                SearchRoomBean sb1 = recommendRoomList.get(0);
                mBinding.clRecommend1.setVisibility(View.VISIBLE);
                mBinding.tvPopularity1.setText(sb1.getPopularityCount());
                mBinding.tvComment1.setText(String.valueOf(sb1.getCommentCount()));
                mBinding.tvLiveTime1.setText(sb1.getVideoDurationStr());
                mBinding.ivRoomType1.setImageResource(sb1.isVideo() ? R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
                ImageLoaderUtils.getInstance().load(this, sb1.getRoomImageUrl(), mBinding.ivRecommend1);
        }
    }

}
