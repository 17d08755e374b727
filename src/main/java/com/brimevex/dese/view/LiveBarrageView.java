/*
 * Plays queued horn and notice messages as text rows that slide from the right screen edge to
 * fully off the left edge, with up to two rows moving at once. addOneBarrage enqueues a message
 * and calls checkAndStartAnimation, which hands one message to a free row and marks that row busy
 * through isAnimating1 or isAnimating2. refreshBarrage builds the row's spans, puts the icon list
 * first and lets appendImages call back to add the name, text and background, then schedules
 * startAnimator. When a row's animation ends, its flag is cleared and checkAndStartAnimation runs
 * again, so the queue drains as rows free up.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.databinding.ViewLiveBarrageBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.im.attach.ServerAttach;
import com.brimevex.im.attach.ServerSmallHornAttach;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class LiveBarrageView extends LinearLayout {

    /**
     * Kept for string lookups, the level image and VIP icon resolution while spans are built.
     */
    private final Context context;
    private final ViewLiveBarrageBinding mBinding;
    /**
     * Screen width read once here; every slide starts at this X translation, so it is not updated
     * later.
     */
    private final int widthPixels;

    /**
     * Busy flags for row 1 and row 2; a flag is set before its row's text is built and cleared
     * only in onAnimationEnd.
     */
    private boolean isAnimating1, isAnimating2;
    /**
     * FIFO of messages waiting for a free row; an item polled as null is treated like an empty
     * queue.
     */
    private final Queue<ServerSmallHornAttach> barrageQueue = new LinkedList<>();

    public LiveBarrageView(Context context) {
        this(context, null);
    }

    public LiveBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stacks the inflated children top to bottom.
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so the binding finds the barrage rows
        // among this view's children.
        View view = inflater.inflate(R.layout.view_live_barrage, this, true);
        mBinding = ViewLiveBarrageBinding.bind(view);
    }

    /**
     * 添加进弹幕队列，选择合适的时机播放
     *
     * @param attach
     */
    public void addOneBarrage(ServerSmallHornAttach attach) {
        // Always enqueue first; if both rows are busy the message waits here until an end callback
        // polls it.
        barrageQueue.add(attach);
        checkAndStartAnimation();
    }


    private void checkAndStartAnimation() {

        // Both rows busy: leave the queue untouched.
        if (isAnimating1 && isAnimating2) return;

        // At most one message is taken per call, so a burst fills both rows only through two
        // calls, here via two addOneBarrage calls.
        ServerSmallHornAttach attach = barrageQueue.poll();
        if (attach == null) return;
        // Row 1 is preferred whenever it is free.
        if (!isAnimating1) {
            isAnimating1 = true;
            refreshBarrage(attach, true);
        } else if (!isAnimating2) {
            isAnimating2 = true;
            refreshBarrage(attach, false);
        }
    }

    /**
     * 刷新弹幕相关布局
     *
     * @param attach
     * @param isBarrage1
     */
    private void refreshBarrage(ServerSmallHornAttach attach, boolean isBarrage1) {
        // 刷新文字内容
        TextView view = isBarrage1 ? mBinding.tvBarrage1 : mBinding.tvBarrage2;
        // Spans for the row are gathered here; icons are added before any text, so they lead the
        // line.
        MySpanBuilder builder = new MySpanBuilder();
        List<LiveNetworkIconBean> beanList = new ArrayList<>();

        // Server notices get a leading small icon sized 46/28 of the text size, e.g. 28px text
        // gives a 46px icon.
        if (attach instanceof ServerAttach) {
            LiveNetworkIconBean bean = new LiveNetworkIconBean();
            bean.setHeight((int) (view.getTextSize() * 46 / 28f));
            bean.setUrl(attach.getSmallIconUrl());
            bean.setTextPaint(view.getPaint());
            beanList.add(bean);
        }

        // Red-rain messages carry no sender badges.
        if (!attach.isRedRain()) {
            beanList.addAll(getNetworkIconList(attach.getFromUser(), view));
        }

        // The text, background and animation start all happen in this callback, after appendImages
        // has handled the icon list.
        builder.appendImages(context, beanList, () -> {
            if (attach.isRedRain()) {
                refreshBg(view, attach);
                // Red-rain content is parsed as HTML and gets no text shadow, unlike the branch
                // through addMsgText.
                builder.append(Html.fromHtml(attach.getContent()));
                view.setText(builder);
            } else {
                // Adds level, name and message text, then sets the text and background.
                addLocalUserIcon(view, builder, attach);
            }

            // 延时 50 毫秒后再获取 view 的宽度并开始动画
            postDelayed(() -> startAnimator(isBarrage1), 50);
        });
    }

    /**
     * 获取所有需要请求网络网路图标的列表
     *
     * @param bean
     * @param view
     * @return
     */
    private List<LiveNetworkIconBean> getNetworkIconList(UserBean bean, TextView view) {
        // Returns an empty list for a null user, so no badges are added.
        List<LiveNetworkIconBean> beanList = new ArrayList<>();
        if (bean == null) return beanList;
        if (!TextUtils.isEmpty(bean.getNiceIdIcon())) {
            LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
            // Pretty-ID icon is 118/100 of the text size, e.g. 20px text gives 23.6, truncated to
            // 23px.
            iconBean.setHeight((int) (view.getTextSize() * 118 / 100f));
            iconBean.setUrl(bean.getNiceIdIcon());
            iconBean.setTextPaint(view.getPaint());
            beanList.add(iconBean);
        }

        // One icon per title, each 46/28 of the text size.
        if (bean.getTitleList() != null) {
            for (UserTitleBean titleBean : bean.getTitleList()) {
                LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
                iconBean.setHeight((int) (view.getTextSize() * 46 / 28f));
                iconBean.setUrl(CommonUtil.getIconUrl(titleBean));
                iconBean.setTextPaint(view.getPaint());
                beanList.add(iconBean);
            }
        }

        // VIP icon is 27/19 of the text size, e.g. 19px text gives 27px; its URL comes from the
        // VIP code.
        if (bean.isVIP()) {
            LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
            iconBean.setHeight((int) (view.getTextSize() * 27 / 19f));
            iconBean.setUrl(UserResDataHelper.getInstance(context).getVipIconUrl(bean.getVIPCode()));
            iconBean.setTextPaint(view.getPaint());
            beanList.add(iconBean);
        }

        return beanList;
    }

    /**
     * 加入本地的内容，包括 用户等级图标，用户昵称
     *
     * @param view
     * @param builder
     * @param attach
     */
    private void addLocalUserIcon(TextView view, MySpanBuilder builder, ServerSmallHornAttach attach) {
        // 加入用户昵称
        UserBean bean = attach.getFromUser();
        // Without a sender the row shows only the queued icons and message text.
        if (bean == null) {
            addMsgText(view, builder, attach);
            return;
        }

        // Level image, a space, the name in opaque yellow 0xFFFFE242, then a space; text403 is the
        // fallback handed to getUsername.
        builder.appendLevelImage(context, bean.getUserLevel(), view.getPaint()).append(" ");
        builder.appendColor(bean.getUsername(context.getString(R.string.text403)), 0xFFFFE242).append(" ");
        addMsgText(view, builder, attach);
    }


    /**
     * 加入文本消息
     *
     * @param view
     * @param builder
     * @param attach
     */
    private void addMsgText(TextView view, MySpanBuilder builder, ServerSmallHornAttach attach) {
        // Empty content still sets the text, so icons and name alone are shown.
        if (!TextUtils.isEmpty(attach.getContent())) {
            builder.appendColor(attach.getContent(), attach.getMsgTextColor());
        }
        view.setText(builder);
        // Dark shadow of radius 3 offset 1px right and down.
        view.setShadowLayer(3, 1, 1, getResources().getColor(R.color.transparent_70));
        refreshBg(view, attach);
    }


    /**
     * 刷新背景皮肤
     *
     * @param view
     * @param attach
     */
    private void refreshBg(TextView view, ServerSmallHornAttach attach) {
        // A Java string switch throws NullPointerException on a null skin; any other unmatched
        // value falls to the default skin.
        switch (attach.getMsgTextSkin()) {
            case "vip":
                view.setBackgroundResource(R.drawable.live_input_skin_vip);
                break;
            case "shenHao":
                view.setBackgroundResource(R.drawable.live_input_skin_noble);
                break;
            case "fans":
                view.setBackgroundResource(R.drawable.live_input_skin_fans);
                break;
            default:
                view.setBackgroundResource(R.drawable.live_input_skin_default);
                break;
        }
    }


    /**
     * 执行动画的起始
     *
     * @param isBarrage1
     */
    private void startAnimator(boolean isBarrage1) {
        // Width is read here, after the text was set and the 50 ms delay allowed a layout pass, so
        // it matches the new text.
        TextView view = isBarrage1 ? mBinding.tvBarrage1 : mBinding.tvBarrage2;
        // 从屏幕宽度移动到负的文字宽度
        ValueAnimator animator = ValueAnimator.ofFloat(widthPixels, -view.getWidth());
        // Random duration from 5000 ms up to just under 12000 ms, so speed differs per message.
        long duration = (long) (Math.random() * 7000 + 5000);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Both listeners carry the row flag so each animation only touches its own row.
        animator.addListener(new MyAnimatorListener(isBarrage1));
        animator.addUpdateListener(new MyUpdateListener(isBarrage1));
        animator.start();
    }


    /**
     * 动画更新监听
     */
    private class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        /**
         * True for row 1, false for row 2.
         */
        private final boolean isBarrage1;

        private MyUpdateListener(boolean isBarrage1) {
            this.isBarrage1 = isBarrage1;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Boxed value from ofFloat, unboxed when passed to setTranslationX.
            Float value = (Float) animation.getAnimatedValue();
            if (isBarrage1) {
                mBinding.tvBarrage1.setTranslationX(value);
            } else {
                mBinding.tvBarrage2.setTranslationX(value);
            }
        }
    }

    /**
     * 动画回调
     */
    private class MyAnimatorListener implements Animator.AnimatorListener {
        private final boolean isBarrage1;

        private MyAnimatorListener(boolean isBarrage1) {
            this.isBarrage1 = isBarrage1;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            if (isBarrage1) {
                // Shown only once motion starts, so the text is not seen before it is placed at
                // the right edge.
                mBinding.tvBarrage1.setVisibility(VISIBLE);
            } else {
                mBinding.tvBarrage2.setVisibility(VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (isBarrage1) {
                // Flag is cleared before checkAndStartAnimation so this row can take the next
                // queued message; INVISIBLE keeps the row's space, so the other row does not
                // shift.
                isAnimating1 = false;
                mBinding.tvBarrage1.setVisibility(INVISIBLE);
            } else {
                isAnimating2 = false;
                mBinding.tvBarrage2.setVisibility(INVISIBLE);
            }
            // Continues draining the queue into the row just freed.
            checkAndStartAnimation();
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
