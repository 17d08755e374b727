/*
 * Builds the top bar of a live room: the anchor's avatar, name and room id, a follow button,
 * audience count, heat value and rank, live time, a horizontal strip of audience avatars and a
 * bitrate indicator. The host registers callbacks through the setters and then calls initBaseData
 * with a LiveBean. That bean is kept and later read by the follow request, the rank popup and
 * refreshBitrate, so initBaseData must run before those are reached. Taps on the child views
 * arrive at onClick, which forwards them to a registered listener or handles them locally. The
 * audience list is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.LiveTopAudienceAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.databinding.ViewLiveTopBinding;
import com.brimevex.dese.ui.live.widget.TopHotRankPopupWindow;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.RoutineHotRankAttach;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：直播顶部主播、观众信息view
 */

public class LiveTopView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Built over audienceList itself, so the list must be changed in place and never replaced.
     */
    private final LiveTopAudienceAdapter adapter;
    private final List<UserBean> audienceList = new ArrayList<>();
    private final Context context;
    private final ViewLiveTopBinding mBinding;
    /**
     * Both rank animations are built once and reused; startHotRankAnimation picks one by
     * direction.
     */
    private final RankTextAnimation rankDownAnimation;
    private final RankTextAnimation rankUpAnimation;
    private OnAudienceClickListener audienceClickListener;
    private View.OnClickListener anchorClickListener, attentionListener, rankListener, closeClickListener;
    /**
     * The network type and the target bitrate are supplied by the host and only read by
     * refreshBitrate.
     */
    private boolean isWIFI;
    private LiveBean liveBean;
    /**
     * Zero until the first refreshBitrate call, which sets it and starts the three-minute warm-up.
     */
    private long startTime;
    private int targetBitrate;

    public LiveTopView(Context context) {
        this(context, null);
    }

    public LiveTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.view_live_top, this, true);
        mBinding = ViewLiveTopBinding.bind(view);
        rankUpAnimation = new RankTextAnimation(true, mBinding.tvHotRanking);
        rankDownAnimation = new RankTextAnimation(false, mBinding.tvHotRanking);
        adapter = new LiveTopAudienceAdapter(context, audienceList);
        // The position indexes audienceList directly. Mystery users only show a toast and are
        // never passed on; for anyone else the user id goes to audienceClickListener, if one is
        // set.
        adapter.setOnItemClickListener((view1, position) -> {
            if (audienceList.get(position).isMysteryMen()) {
                ToastUtil.show(context, R.string.toast317);
                return;
            }
            if (audienceClickListener != null) {
                audienceClickListener.onClick(view1, audienceList.get(position).getUserId());
            }
        });
        MyItemDecoration itemDecoration = new MyItemDecoration(context);
        itemDecoration.setVerticalMargin(2);
        mBinding.recyclerViewAudience.addItemDecoration(itemDecoration);
        mBinding.recyclerViewAudience.setHasFixedSize(true);
        mBinding.recyclerViewAudience.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerViewAudience.setAdapter(adapter);
        // The rank arrow is hidden for a logged-in user whose grade is 0.
        mBinding.ivHotRankingArrow.setVisibility(ZhAccount.getInstance().getLoginUserBean().getGrade() == 0 ? View.GONE : View.VISIBLE);
        mBinding.ivAnchorHead.setOnClickListener(this);
        mBinding.tvAttention.setOnClickListener(this);
        mBinding.rlTopClose.setOnClickListener(this);

        mBinding.viewHotRank.setOnClickListener(this);


    }

    public TextView getAttentionView() {
        return mBinding.tvAttention;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped child, since this view is the single click listener
        // for all four.
        switch (v.getId()) {
            case R.id.iv_anchor_head:
                if (anchorClickListener != null) {
                    anchorClickListener.onClick(v);
                }
                break;
            case R.id.tv_attention:
                requestAttention();
                break;
            case R.id.view_hot_rank:
                // With no rank listener registered, the view falls back to showing its own rank
                // popup.
                if (rankListener == null) {
                    showTopHopRankpopWindow();
                } else {
                    rankListener.onClick(v);
                }
                break;
            case R.id.rl_top_close:
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
                break;
        }
    }

    /**
     * The popup is as wide as the rank area and drops 6 dp below the anchor background, aligned to
     * the start edge. Before API 23 an empty background drawable is set, which PopupWindow needs
     * on those releases to dismiss on outside touches.
     */
    private void showTopHopRankpopWindow() {
        PopupWindow popWindow = new TopHotRankPopupWindow(context, mBinding.viewHotRank.getWidth(), liveBean.getRoomData().getAnchorId());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            popWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        popWindow.showAsDropDown(mBinding.viewAnchorBg, 0, DisplayUtil.dip2px(context, 6), Gravity.START);
    }

    /**
     * Posts a subscribe action for the room's anchor. An error only shows its message and leaves
     * the button as it was.
     */
    private void requestAttention() {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", liveBean.getRoomData().getAnchorId());
        params.put("action", "subscribe");
        HttpUtil.getInstance().post(context, "/ely/userFans/subscribe", params, "ifFirstFollow", new ResultCallback<Boolean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtil.show(context, errorMessage);
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, Boolean isFirstFollow) {
                ToastUtil.show(context, context.getString(R.string.toast15));
                // On success the bean is marked as followed and the button is hidden, so a later
                // initBaseData with the same bean keeps it hidden.
                liveBean.setHasAttention(true);
                mBinding.tvAttention.setVisibility(View.GONE);
                // The null check guards the unboxing. The host is notified only when the response
                // says this is the first follow.
                if (isFirstFollow != null && isFirstFollow && attentionListener != null) {
                    attentionListener.onClick(mBinding.tvAttention);
                }
            }
        });
    }

    /**
     * Anchors never see the follow button, and viewers see it only while they do not yet follow
     * the anchor.
     */
    public void initBaseData(boolean isAnchor, LiveBean liveBean) {
        this.liveBean = liveBean;
        mBinding.tvAnchorName.setText(liveBean.getRoomData().getAnchorName());
        mBinding.tvRoomId.setText(context.getString(R.string.with_string_text34, liveBean.getRoomData().getRoomId()));
        if (isAnchor) {
            mBinding.tvAttention.setVisibility(GONE);
        } else {
            mBinding.tvAttention.setVisibility(liveBean.hasAttention() ? GONE : VISIBLE);
        }
        ImageLoaderUtils.getInstance().loadCircle(context, liveBean.getRoomData().getAnchorHeadUrl(), R.mipmap.head_xdpi, mBinding.ivAnchorHead);
        mBinding.ivAnchorHead.setAvatarSkinUrl(liveBean.getAnchorUser().getAvatarSkinUrl());
        setAudienceNum(String.valueOf(liveBean.getAudienceCount()));
        setHotValue(liveBean.getPopularity());
        setHotRank(liveBean.getHotRank());
        // Refilled in place so the adapter keeps the same list. It starts from the robot users
        // only.
        audienceList.clear();
        audienceList.addAll(liveBean.getRobotUserList());
        // The anchor sees the live timer reset to 0 and the robot list. A viewer is instead put at
        // the front through addAudience, which also refreshes the adapter.
        if (isAnchor) {
            mBinding.tvLiveTime.setVisibility(VISIBLE);
            setLiveTime(context.getString(R.string.with_int_text1, 0));
            adapter.notifyDataSetChanged();
        } else {
            mBinding.tvLiveTime.setVisibility(GONE);
            addAudience(liveBean.getUserBean());
        }

        if (liveBean.getRoomData() != null) {
            // The package-name and line-code labels are hidden whenever their text is empty.
            mBinding.tvAppType.setText(liveBean.getRoomData().getQdPkgName());
            mBinding.tvAppType.setVisibility(TextUtils.isEmpty(liveBean.getRoomData().getQdPkgName()) ? GONE : View.VISIBLE);
            mBinding.tvLineCode.setText(liveBean.getRoomData().getLineCode());
            mBinding.tvLineCode.setVisibility(TextUtils.isEmpty(liveBean.getRoomData().getLineCode()) ? GONE : VISIBLE);
        }
    }

    public void setAnchorClickListener(View.OnClickListener anchorClickListener) {
        this.anchorClickListener = anchorClickListener;
    }

    public void setAudienceClickListener(OnAudienceClickListener audienceClickListener) {
        this.audienceClickListener = audienceClickListener;
    }

    public void setAttentionListener(View.OnClickListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    public void setRankListener(View.OnClickListener rankListener) {
        this.rankListener = rankListener;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setAudienceNum(String num) {
        mBinding.tvAudienceNum.setText(context.getString(R.string.with_string_text41, num));
    }

    /**
     * Returns the rank text as currently shown; during a rank animation this is still the old rank
     * until the first slide ends.
     */
    public String getHotRank() {
        return mBinding.tvHotRanking == null ? "0" : mBinding.tvHotRanking.getText().toString();
    }

    public void setHotRank(String num) {
        mBinding.tvHotRanking.setText(num);
    }

    /**
     * Both animations get the new rank, so whichever direction plays swaps in the same value.
     * clearAnimation stops any slide still running before the new one starts.
     */
    public void startHotRankAnimation(boolean increase, RoutineHotRankAttach attach) {
        rankUpAnimation.setNewRank(String.valueOf(attach.getRank()));
        rankDownAnimation.setNewRank(String.valueOf(attach.getRank()));
        mBinding.tvHotRanking.clearAnimation();
        mBinding.tvHotRanking.startAnimation(increase ? rankUpAnimation : rankDownAnimation);
    }

    public void setHotValue(String value) {
        if (value == null) {
            return;
        }
        // Shows the label, a space, then the value in the 0xffffe242 colour. A null value leaves
        // the previous text in place.
        MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.text179));
        builder.append(" ");
        builder.appendColor(value, 0xffffe242);
        mBinding.tvHotValue.setText(builder);
    }

    public void setLiveTime(String time) {
        if (time == null) {
            return;
        }
        // Same colouring as setHotValue, but the time follows the label with no space.
        MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.text662));
        builder.appendColor(time, 0xffffe242);
        mBinding.tvLiveTime.setText(builder);
    }

    public void setIsWIFI(boolean flag) {
        isWIFI = flag;
    }

    public void setTargetBitrate(int bitrate) {
        targetBitrate = bitrate;
    }

    /**
     * startTime is set on the very first call, even in voice rooms or before a bean is set, so the
     * three-minute window counts from the first report. Voice rooms never show the indicator.
     */
    public void refreshBitrate(int bitrate) {
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
        if (liveBean == null || liveBean.getRoomData().isVoice()) {
            return;
        }
        // The medium icon is the default and is kept during warm-up.
        int drawable = isWIFI ? R.drawable.ic_network_wifi_2_medium : R.drawable.ic_network_cellular_2_medium;
        mBinding.tvBitrate.setVisibility(VISIBLE);
        // Graded only when a target is known and more than 180000 ms have passed. rate is the
        // shortfall as a whole percent, truncated. For a target of 1000: bitrate 960 gives 4,
        // good; 920 gives 8, medium; 850 gives 15, bad. A bitrate above the target gives a
        // negative rate and counts as good.
        if (targetBitrate > 0 && (System.currentTimeMillis() - startTime) > 180000) {
            int rate = (int) ((targetBitrate - bitrate) * 100f / targetBitrate);
            if (rate <= 5) {
                drawable = isWIFI ? R.drawable.ic_network_wifi_1_good : R.drawable.ic_network_cellular_1_good;
            } else if (rate <= 10) {
                // In the 6–10 band Wi-Fi keeps its default medium icon and cellular is set to its
                // medium icon.
                if (!isWIFI) {
                    drawable = R.drawable.ic_network_cellular_2_medium;
                }
            } else {
                drawable = isWIFI ? R.drawable.ic_network_wifi_3_bad : R.drawable.ic_network_cellular_3_bad;
            }
            mBinding.tvBitrate.setText(context.getString(R.string.with_int_text102, bitrate, targetBitrate));
        } else {
            // Before grading starts, or with no target, the text shows placeholders beside the
            // medium icon.
            mBinding.tvBitrate.setText("--/--");
        }
        mBinding.tvBitrate.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }

    /**
     * Ignores a null user or id. Existing entries must have non-null ids for the equals call.
     */
    public void addAudience(UserBean user) {
        if (user == null || user.getUserId() == null) {
            return;
        }
        // Moves a known user to the front and inserts a new one there. Only the first match is
        // removed. For example, [A, B, C] plus C gives [C, A, B]. If the user is already first,
        // nothing changes and no refresh happens.
        for (int i = 0; i < audienceList.size(); i++) {
            UserBean audience = audienceList.get(i);
            if (!audience.getUserId().equals(user.getUserId())) {
                continue;
            }
            if (i == 0) {
                return;
            } else {
                audienceList.remove(i);
                break;
            }
        }
        audienceList.add(0, user);
        adapter.notifyDataSetChanged();
    }

    /**
     * 类描述：排名上下的动画
     */
    private class RankTextAnimation extends TranslateAnimation implements Animation.AnimationListener {

        private Animation nextAnimation;
        private String newRank;
        private TextView textView;

        /**
         * The first stage slides the text out by its own height, up to -1 or down to +1, in 200 ms
         * at a linear rate. nextAnimation then slides it back in from the opposite side to rest.
         * So for a rising rank the old number leaves upward and the new one enters from below.
         */
        private RankTextAnimation(boolean up, TextView tv) {
            super(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, up ? -1f : 1f);
            this.textView = tv;
            nextAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, up ? 1f : -1f, Animation.RELATIVE_TO_SELF, 0f);
            nextAnimation.setDuration(200);
            nextAnimation.setInterpolator(new LinearInterpolator());
            setDuration(200);
            setInterpolator(new LinearInterpolator());
            setAnimationListener(this);
        }

        /**
         * Only the first stage has this listener, so this runs once per change. It swaps the text
         * while the view is out of sight and then plays the entry slide.
         */
        @Override
        public void onAnimationEnd(Animation animation) {
            textView.setText(newRank);
            textView.startAnimation(nextAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        private void setNewRank(String rank) {
            newRank = rank;
        }
    }

    /**
     * Receives the tapped avatar and the user id of a non-mystery audience member.
     */
    @FunctionalInterface
    public interface OnAudienceClickListener {

        void onClick(View view, String userId);

    }
}
