/*
 * Shows two independent lanes of scrolling banner messages, "cool" and "general", stacked in a
 * vertical layout, each fed by its own FIFO queue. addOneMsg routes an incoming ServerAttach by
 * type into a queue, and checkAndStartAnimation polls one item when that lane is idle. showOneMsg
 * builds the styled text once the network icons have loaded, then a chain of animators runs: slide
 * in from the right edge, scroll text that is wider than the space, wait, slide out left, reset,
 * and poll again. Each lane's showing flag and current bean are shared between that chain and
 * onClick, which opens a web dialog, a room-switch confirmation or an app link for the lane's
 * current bean. roomId from setBaseData is read both in onClick and in addMsgText.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.databinding.ViewLiveHornMsgBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.live.LiveWebDialog;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.im.attach.ServerAttach;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

public class LiveHornMsgView extends LinearLayout implements View.OnClickListener {

    private final ViewLiveHornMsgBinding mBinding;
    /**
     * Screen width read once in the constructor; it is the off-screen start offset for slide-in
     * and the base of the visible text width in startLampAnimator.
     */
    private final int widthPixels;
    private final Context context;
    private String roomId;
    private String anchorId;
    private boolean isAnchor;
    /**
     * Pending messages of type ROOM_EVENT_SCROLLED_COOL, drained one at a time by
     * checkAndStartAnimation.
     */
    private final Queue<ServerAttach> coolQueue = new ArrayDeque<>();
    /**
     * True from the moment a cool message is polled until its hide animation ends; while true, new
     * cool messages only wait in the queue.
     */
    private boolean isCoolShowing;
    private boolean isGeneralShowing;
    private final Queue<ServerAttach> generalQueue = new ArrayDeque<>();
    /**
     * The cool bean most recently shown; set before its text is built and not cleared when the
     * lane hides, so onClick acts on it.
     */
    private ServerAttach currentCoolBean;
    private ServerAttach currentGeneralBean;
    /**
     * Receives page actions from the LiveWebDialog opened in onClick; it is read when the action
     * fires, so it may be set or replaced after the dialog opens.
     */
    IWebPageActionCallBack iWebPageActionCallBack;

    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing for the anchor; only viewers follow links.
        if (this.isAnchor) {
            return;
        }
        // Any clicked view other than cl_cool is treated as the general lane.
        ServerAttach bean = v.getId() == R.id.cl_cool ? currentCoolBean : currentGeneralBean;
        if (bean == null) {
            return;
        }
        if (!bean.hasLink()) return;
        if (bean.isH5Link()) {
            if(TextUtils.isEmpty(bean.getH5LinkUrl())) return;
            // The web dialog is a fragment shown through the support fragment manager, so other
            // context types are ignored.
            if (!(this.context instanceof FragmentActivity)) {
                return;
            }
            // Only URLs with an "http" prefix, which also matches "https", open the dialog; others
            // fall through with no action.
            if (bean.getH5LinkUrl().startsWith("http")) {
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", bean.getH5LinkUrl());
                LiveWebDialog liveWebDialog = new LiveWebDialog(this.anchorId, this.roomId,
                        url -> {
                            if (this.iWebPageActionCallBack != null) {
                                iWebPageActionCallBack.onPageAction(url);
                            }
                        });
                liveWebDialog.setArguments(bundle);
                liveWebDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "webDialog");
            }
        } else {
            // A link pointing at the room already being watched is ignored, matching addMsgText,
            // which adds no link hint in that case.
            if (roomId.equals(bean.getLinkId())) {
                return;
            }
            Bundle bundle = new Bundle();
            switch (bean.getAppLinkType()) {
                case "intoLiveRoom":
                case "intoVoiceRoom":
                    // Room links ask for confirmation first; the dialog can be dismissed by back
                    // or an outside touch.
                    ConfirmDialog dialog=new ConfirmDialog(this.context);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    // With no target user, the literal text "null" is put into the prompt.
                    String userName = bean.getToUser() == null ? "null" : bean.getToUser().getUserName();
                    dialog.setContentFirst(Html.fromHtml(context.getString(R.string.live_go_look, userName)));
                    // On confirm, opens the audience screen for the linked room with its video
                    // flag, then finishes the current activity so the new room replaces it.
                    dialog.setConfirmListener(v12 -> {
                        bundle.putString("ROOM_ID", bean.getLinkId());
                        bundle.putBoolean("IS_VIDEO_LIVE", bean.isVideo());
                        Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    });
                    dialog.show();
                    break;
                default:
                    // Every other link type is handed to AppChainUtils with its type and link id.
                    AppChainUtils.toAppChain(context, bean.getAppLinkType(), bean.getLinkId());
                    break;
            }
        }
    }

    public LiveHornMsgView(Context context) {
        this(context, null);
    }

    public LiveHornMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHornMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);
        this.context = context;
        this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        this.mBinding = ViewLiveHornMsgBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_live_horn_msg, this, true));
        // Both containers start one screen width to the right, off-screen, until startAnimator
        // slides them to 0.
        this.mBinding.clCool.setTranslationX(widthPixels);
        this.mBinding.clGeneral.setTranslationX(widthPixels);
        mBinding.clCool.setOnClickListener(this);
        mBinding.clGeneral.setOnClickListener(this);
        // The same shadow on both lanes' text keeps it readable over either background.
        mBinding.tvMsgContentCool.setShadowLayer(3, 1, 1, getResources().getColor(R.color.transparent_70));
        mBinding.tvMsgContentGeneral.setShadowLayer(3, 1, 1, getResources().getColor(R.color.transparent_70));
    }

    /**
     * Sets the anchor flag checked in onClick and addMsgText, and the room id compared against
     * link ids there.
     */
    public void setBaseData(boolean isAnchor, String roomId) {
        this.isAnchor = isAnchor;
        this.roomId = roomId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * Types other than the two scrolled events are dropped. For example, if two cool messages
     * arrive together, the first is polled and shown at once and the second waits until the first
     * one's hide animation ends.
     */
    public void addOneMsg(ServerAttach bean) {
        switch (bean.getType()) {
            case "ROOM_EVENT_SCROLLED_COOL":
                coolQueue.add(bean);
                checkAndStartAnimation(true);
                break;
            case "ROOM_EVENT_SCROLLED_GENERAL":
                generalQueue.add(bean);
                checkAndStartAnimation(false);
                break;
        }
    }

    /**
     * The flag is raised before polling, so a second call for the same lane returns at once; if
     * the queue turns out empty, the flag is lowered again, leaving the lane idle.
     */
    private void checkAndStartAnimation(boolean isCool) {
        if (isCool) {
            if (isCoolShowing) {
                return;
            }
            isCoolShowing = true;
        } else {
            if (isGeneralShowing) {
                return;
            }
            isGeneralShowing = true;
        }
        ServerAttach bean = (isCool ? coolQueue : generalQueue).poll();
        if (bean == null) {
            if (isCool) {
                isCoolShowing = false;
            } else {
                isGeneralShowing = false;
            }
            return;
        }
        showOneMsg(isCool, bean);
    }

    private void showOneMsg(boolean isCool, ServerAttach bean) {
        if (isCool) {
            // Stored before the asynchronous icon load so a click during the animation reaches
            // this message.
            currentCoolBean = bean;
        } else {
            currentGeneralBean = bean;
        }
        // The left icon loads independently of the text; its width is read later in
        // startLampAnimator.
        ImageLoaderUtils.getInstance().load(context, bean.getIconUrl(), isCool ? mBinding.ivIconCool : mBinding.ivIconGeneral);
        View viewBg = isCool ? mBinding.viewBgCool : mBinding.viewBgGeneral;
        TextView tvMsgContent = isCool ? mBinding.tvMsgContentCool : mBinding.tvMsgContentGeneral;
        MySpanBuilder msb = new MySpanBuilder();
        // Icons are collected first because appendImages fetches them before the callback adds the
        // rest, which gives the order network icons, level icon, then text.
        List<LiveNetworkIconBean> list = getNetworkIconList(bean, tvMsgContent);
        msb.appendImages(context, list, () -> {
            addLocalUserIcon(msb, bean, tvMsgContent.getPaint());
            // Red-rain messages render HTML content only for the BIG_HORN subtype; any other
            // subtype adds no text after the icons.
            if (bean.isRedRain()) {
                switch (bean.getSubType()) {
                    case "BIG_HORN":
                        msb.append(Html.fromHtml(bean.getContent()));
                        break;
                }
            } else {
                addMsgText(msb, bean);
            }
            tvMsgContent.setText(msb);
            // A noble message gets the noble background in either lane; otherwise the lane decides
            // between the cool and general defaults.
            viewBg.setBackgroundResource(bean.isNobleMsg() ? R.drawable.ic_horn_cool_bg_noble : isCool ? R.drawable.ic_horn_cool_bg_default : R.drawable.shape_live_msg_bg_default);
            // The slide-in starts 50 ms after the text is set, posted on this view's message
            // queue.
            postDelayed(() -> startAnimator(isCool), 50);
        });
    }

    /**
     * Builds icon specs in a fixed order: nice-id icon, title icons, then VIP icon. With no sender
     * the list is empty. Heights scale with text size; with 28 px text, the nice-id icon is
     * (int)(28*118/100)=33, a title is 28*46/28=46 and VIP is (int)(28*27/19)=39.
     */
    private List<LiveNetworkIconBean> getNetworkIconList(ServerAttach bean, TextView textView) {
        List<LiveNetworkIconBean> list = new ArrayList<>();
        UserBean userBean = bean.getFromUser();
        if (userBean == null) {
            return list;
        }
        if (!TextUtils.isEmpty(userBean.getNiceIdIcon())) {
            LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
            iconBean.setHeight((int) (textView.getTextSize() * 118f / 100f));
            iconBean.setUrl(userBean.getNiceIdIcon());
            iconBean.setTextPaint(textView.getPaint());
            list.add(iconBean);
        }
        // Titles with the anchorGroup or anchorGroupForever code get no icon here.
        for (UserTitleBean titleBean : userBean.getTitleList()) {
            if ("anchorGroup".equals(titleBean.getCode())
                    || "anchorGroupForever".equals(titleBean.getCode())) {
                continue;
            }
            LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
            iconBean.setHeight((int) (textView.getTextSize() * 46f / 28f));
            iconBean.setUrl(CommonUtil.getIconUrl(titleBean));
            iconBean.setTextPaint(textView.getPaint());
            list.add(iconBean);
        }
        if (userBean.isVIP()) {
            LiveNetworkIconBean iconBean = new LiveNetworkIconBean();
            iconBean.setHeight((int) (textView.getTextSize() * 27f / 19f));
            iconBean.setUrl(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()));
            iconBean.setTextPaint(textView.getPaint());
            list.add(iconBean);
        }
        return list;
    }

    /**
     * Appends the sender's level image plus a space; nothing is added when there is no sender.
     */
    private void addLocalUserIcon(MySpanBuilder msb, ServerAttach bean, TextPaint textPaint) {
        UserBean userBean = bean.getFromUser();
        if (userBean == null) {
            return;
        }
        msb.appendLevelImage(context, userBean.getUserLevel(), textPaint)
                .append(" ");
    }

    /**
     * The name starts as the bean's own user name; when a sender object exists, its name is used
     * instead, with text403 passed as the fallback.
     */
    private void addMsgText(MySpanBuilder msb, ServerAttach bean) {
        String userName = bean.getUserName();
        if (bean.getFromUser() != null) {
            userName = bean.getFromUser().getUsername(context.getString(R.string.text403));
        }
        // Composes the body by subtype. Unknown subtypes append the raw content only when it is
        // non-empty.
        switch (bean.getSubType()) {
            case "GIFT_HORN":
            case "GIFT_KING":
            case "GIFT_FLOWER_BOX":
                msb.appendColor(userName, -7614);
                msb.append(context.getString(R.string.cut_text7_1, bean.getToUser().getUserName()));
                msb.appendColor(bean.getContent(), -11406343);
                msb.append(context.getString(R.string.cut_text7_2));
                break;
            case "BIG_RED_PACKET":
                msb.appendColor(userName, -7614);
                msb.append(" ").append(context.getString(R.string.text1074));
                break;
            case "STAR_GUARD":
                msb.append(context.getString(R.string.text811));
                msb.appendColor(userName, -7614);
                msb.append(context.getString(R.string.text696));
                break;
            case "BIG_HORN":
                msb.appendColor(userName, -7614);
                msb.append(" ").append(bean.getContent());
                break;
            case "TREASURE_HORN":
                msb.append(context.getString(R.string.text240));
                msb.appendColor(userName, -7614);
                msb.append(context.getString(R.string.text1075));
                msb.appendColor(bean.getTreasureName(), -11406343);
                msb.append(context.getString(R.string.cut_text18_4));
                break;
            case "TRUTH":
                msb.appendColor(userName, -7614);
                msb.append(context.getString(R.string.cut_text18_1));
                msb.appendColor(bean.getToUser().getUserName(), -7614);
                msb.append(context.getString(R.string.cut_text18_2));
                msb.append(bean.getContent());
                msb.append(context.getString(R.string.cut_text18_4));
                break;
            case "DARE":
                msb.appendColor(userName, -7614);
                msb.append(context.getString(R.string.cut_text18_1));
                msb.appendColor(bean.getToUser().getUserName(), -7614);
                msb.append(context.getString(R.string.cut_text18_3));
                msb.append(bean.getContent());
                msb.append(context.getString(R.string.cut_text18_4));
                break;
            case "SYSTEM":
                msb.appendColor(context.getString(R.string.text663), -7614);
                msb.append(" ").append(bean.getContent());
                break;
            case "NOBLE_OPEN":
            case "NOBLE_LEVEL_UP":
                // Unlike the other cases, this reads the name straight from the sender, not the
                // fallback-resolved userName.
                msb.append(context.getString(R.string.text240))
                        .appendColor(bean.getFromUser().getUserName(), -201789)
                        .append(context.getString(R.string.text264))
                        .appendColor(bean.getContent(), -201789);
                break;
            case "NOBLE_LEVEL_KEEP":
                msb.append(context.getString(R.string.text240))
                        .appendColor(userName, -201789)
                        .append(" ")
                        .appendColor(bean.getContent(), -201789)
                        .append(context.getString(R.string.text1105));
                break;
            default:
                if (!TextUtils.isEmpty(bean.getContent())) {
                    msb.append(bean.getContent());
                }
                break;

        }
        // Gift and treasure banners end with two copies of the same image, sized with the cool
        // lane's text paint in both lanes.
        switch (bean.getSubType()) {
            case "GIFT_HORN":
            case "GIFT_KING":
            case "GIFT_FLOWER_BOX":
            case "TREASURE_HORN":
                msb.append(" ")
                        .appendImage(context, R.mipmap.zhibojian_icon_guzhang, mBinding.tvMsgContentCool.getPaint());
                msb.append(" ")
                        .appendImage(context, R.mipmap.zhibojian_icon_guzhang, mBinding.tvMsgContentCool.getPaint());
                break;
        }
        // The underlined hint is added only for viewers and only when the link leads to a
        // different room, the same cases in which onClick acts. SYSTEM uses text242; every other
        // subtype uses text613.
        if (!isAnchor) {
            if (bean.hasLink()) {
                if (!roomId.equals(bean.getLinkId())) {
                    if (bean.getSubType().equals("SYSTEM")) {
                        msb.append(" ")
                                .appendUnderLine(context.getString(R.string.text242));
                    } else {
                        msb.append(" ")
                                .appendUnderLine(context.getString(R.string.text613));
                    }
                }
            }
        }
    }

    /**
     * Makes the lane visible, then moves the container from widthPixels to 0 over 2000 ms at
     * constant speed; when it ends, startLampAnimator runs.
     */
    private void startAnimator(boolean isCool) {
        if (isCool) {
            mBinding.clCool.setVisibility(VISIBLE);
        } else {
            mBinding.clGeneral.setVisibility(VISIBLE);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(widthPixels, 0);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TranslationUpdateListener(isCool));
        animator.addListener(new MyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                startLampAnimator(isCool);
            }
        });
        animator.start();
    }

    private void startLampAnimator(boolean isCool) {
        // Visible text width is the screen width minus the icon and 12 dp. For example, with 1080
        // px, a 100 px icon and 12 dp = 36 px, it is 944 px.
        int imageWidth = (isCool ? mBinding.ivIconCool : mBinding.ivIconGeneral).getWidth();
        int availableWidth = widthPixels - imageWidth - DisplayUtil.dip2px(context, 12);
        TextView tvMsgContent = isCool ? mBinding.tvMsgContentCool : mBinding.tvMsgContentGeneral;
        // Text wider than the space scrolls left until its right end reaches the edge. With 1500
        // px text and 944 px space, it moves 0 to -556 in (long)(1500/944*2000)=3177 ms. Shorter
        // text goes straight to the hide step.
        if (tvMsgContent.getWidth() > availableWidth) {
            ValueAnimator animator = ValueAnimator.ofFloat(0, -tvMsgContent.getWidth() + availableWidth);
            // scroll duration grows with how much wider the text is than the visible area
            animator.setDuration((long) (tvMsgContent.getWidth() * 1f / availableWidth * 2000));
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new LampUpdateListener(isCool));
            animator.addListener(new MyAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startHideAnimator(isCool);
                }
            });
            animator.start();
        } else {
            startHideAnimator(isCool);
        }
    }

    /**
     * After 1500 ms the container slides from 0 to this view's negative width over 2000 ms. On
     * end, the text's scroll offset is reset so the next message starts unscrolled, the lane is
     * hidden and its flag cleared, then the queue is polled again. The container's own offset is
     * left as is, and the next slide-in's updates overwrite it.
     */
    private void startHideAnimator(boolean isCool) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, -getWidth());
        animator.setDuration(2000);
        animator.setStartDelay(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TranslationUpdateListener(isCool));
        animator.addListener(new MyAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCool) {
                    mBinding.tvMsgContentCool.setTranslationX(0);
                    mBinding.clCool.setVisibility(INVISIBLE);
                    isCoolShowing = false;
                } else {
                    mBinding.tvMsgContentGeneral.setTranslationX(0);
                    mBinding.clGeneral.setVisibility(INVISIBLE);
                    isGeneralShowing = false;
                }
                checkAndStartAnimation(isCool);
            }
        });
        animator.start();
    }

    /**
     * No-op defaults so each chain step only overrides onAnimationEnd.
     */
    private abstract static class MyAnimatorListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    /**
     * Moves the whole container of one lane; both the slide-in and slide-out steps use it.
     */
    private class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final boolean isCool;

        private TranslationUpdateListener(boolean isCool) {
            this.isCool = isCool;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            (isCool ? mBinding.clCool : mBinding.clGeneral).setTranslationX((Float) animation.getAnimatedValue());
        }
    }

    /**
     * Moves only the text inside the container, for either lane.
     */
    private class LampUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final boolean isCool;

        private LampUpdateListener(boolean isCool) {
            this.isCool = isCool;
        }

        /**
         * Only the text view moves, so the icon and background stay put while long text scrolls;
         * its offset is reset in startHideAnimator's end handler.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            (isCool ? mBinding.tvMsgContentCool : mBinding.tvMsgContentGeneral)
                    .setTranslationX((Float) animation.getAnimatedValue());
        }
    }
}
