/*
 * Shows a vertical stack of up to three animated rows, each announcing a gift or prop from one
 * user, and merges repeats into a running count. Each public addOneGift overload turns its source
 * object into a ShowBean, whose identity is the sender id plus the gift id. checkIsNeedWait then
 * does one of three things: adds to the count of a matching row, fills a free slot with a reused
 * or inflated row, or reports that all slots are busy, in which case the bean is queued and merged
 * into an equal waiting bean if there is one. Each row slides in, shows its count and posts a
 * delayed message to a main-looper handler. When that message fires, the row slides up, is
 * detached into a reuse pool, and one queued bean is fed back through checkIsNeedWait.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.widget.MagicTextView;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.LoginUserBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.im.attach.GiftAttach;
import com.brimevex.im.attach.ServerAttach;
import com.brimevex.im.attach.ServerPropAttach;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PropGiftShowView extends LinearLayout {
    /**
     * Detached rows kept for reuse. addShowView takes from the front before inflating a new row,
     * and OutAnimation puts rows back here after removing them.
     */
    private final List<View> holderViewList = new ArrayList<>();
    /**
     * Beans waiting for a free row, in arrival order. A new bean equal to one already waiting adds
     * its count to that entry instead of taking a new place.
     */
    private final Queue<ShowBean> showBeanQueue = new LinkedList<>();
    private final Context context;
    private final MyHandler handler;
    /**
     * Screen width, read once at construction. addShowView sizes each row background from it.
     */
    private final int widthPixels;
    /**
     * Gradient shaders for the addition text. Each is created on the first row with its skin and
     * then shared by every later row with that skin, so its height comes from that first row's
     * text.
     */
    private LinearGradient starShader;
    private LinearGradient fansShader;
    private LinearGradient vipShader;

    /**
     * Nothing here changes this value, so the two-row case always opens a third row.
     */
    private int showGiftItemCount = 3;

    public PropGiftShowView(Context context) {
        this(context, null);
    }


    public PropGiftShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PropGiftShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
        this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // The handler holds this view only through a weak reference. Its messages are the per-row
        // dismissal timers.
        handler = new MyHandler(this);
    }

    /**
     * Each overload only adapts its source into a ShowBean; all routing happens in the private
     * addOneGift.
     */
    public void addOneGift(ServerAttach attach, GiftBean giftBean) {
        addOneGift(new ShowBean(attach, giftBean));
    }

    public void addOneGift(ServerPropAttach attach) {
        addOneGift(new ShowBean(attach));
    }

    public void addOneGift(GiftAttach giftAttach) {
        addOneGift(new ShowBean(giftAttach));
    }

    public void addOneGift(LiveBean liveBean, GiftBean giftBean) {
        addOneGift(new ShowBean(liveBean, giftBean));
    }
    public void addOneGift(LoginUserBean liveBeans, GiftBean giftBean) {
        addOneGift(new ShowBean(liveBeans, giftBean));
    }
    /**
     * A bean is queued only when every slot holds a different gift. Merging and showing happen
     * inside checkIsNeedWait itself.
     */
    private void addOneGift(ShowBean bean) {
        if (checkIsNeedWait(bean))
            addToQueue(bean);
    }
    /**
     * 检查页面上已有的礼物条目：相同的礼物累加数量，有空位就直接显示，否则需要等待
     * @param showBean
     * @return boolean, isNeedWait
     */
    private boolean checkIsNeedWait(ShowBean showBean) {
        if (showBean == null)
            return false;
        // The child count includes a row that is still sliding out. Its tag is null, so it never
        // matches, but it still takes up a slot until OutAnimation removes it.
        int childCount = getChildCount();
        switch (childCount) {
            // With one row the bean either merges into it or opens a second row, and never waits.
            case 1: {
                View childAt0 = getChildAt(0);
                if (showBean.equals(childAt0.getTag())) {
                    refreshCount(childAt0, showBean.giftCount);
                } else {
                    addShowView(showBean);
                }
                return false;
            }
            case 2: {
                // 不同的礼物最多三个，且不能重复
                View childAt0 = getChildAt(0);
                if (showBean.equals(childAt0.getTag())) {
                    refreshCount(childAt0, showBean.giftCount);
                    return false;
                }
                View childAt1 = getChildAt(1);
                if (showBean.equals(childAt1.getTag())) {
                    refreshCount(childAt1, showBean.giftCount);
                    return false;
                }
                // When showGiftItemCount is 3, a non-matching bean opens the third row. With any
                // other value the bean is neither shown nor queued.
                if (showGiftItemCount == 3) {
                    addShowView(showBean);
                }
                return false;
            }
            case 3: {
                // 不同的礼物最多三个，且不能重复
                View childAt0 = getChildAt(0);
                if (showBean.equals(childAt0.getTag())) {
                    refreshCount(childAt0, showBean.giftCount);
                    return false;
                }
                View childAt1 = getChildAt(1);
                if (showBean.equals(childAt1.getTag())) {
                    refreshCount(childAt1, showBean.giftCount);
                    return false;
                }
                View childAt2 = getChildAt(2);
                if (showBean.equals(childAt2.getTag())) {
                    refreshCount(childAt2, showBean.giftCount);
                    return false;
                }
                // All three rows hold other gifts, so the caller queues the bean.
                return true;
            }
            // The stack is empty, so the bean is shown at once.
            case 0: {
                addShowView(showBean);
                return false;
            }
            // Any larger child count is also treated as full, so the bean waits.
            default: {
                return true;
            }
        }
    }

    /**
     * 没地方显示了（已满三个），先放到队列里等待
     * @param showBean
     */
    private void addToQueue(ShowBean showBean) {
        // 队列中重复了，要累加数量
        Iterator<ShowBean> iterator = showBeanQueue.iterator();
        boolean merged = false;
        while (iterator.hasNext()) {
            ShowBean next = iterator.next();
            // For example, a waiting bean with 2 and a new equal bean with 3 become one entry of
            // 5. The raw fields are added, so a stored count of 0 adds nothing.
            if (next.equals(showBean)) {
                merged = true;
                next.giftCount += showBean.giftCount;
                break;
            }
        }
        if (!merged) {
            showBeanQueue.add(showBean);
        }
    }

    private void addShowView(ShowBean showBean) {
        View addView;
        if (holderViewList.size() > 0) {
            // Reuses a pooled row, so every per-skin setting below must be reset rather than
            // assumed fresh.
            addView = holderViewList.remove(0);
        } else {
            // attachToRoot is false so the row gets this parent's layout params without being
            // attached; the addView call below attaches it.
            addView = LayoutInflater.from(context).inflate(R.layout.item_prop_gift_show, PropGiftShowView.this, false);
        }
        // The bean is the row's tag: checkIsNeedWait matches against it and refreshCount adds to
        // its count.
        addView.setTag(showBean);
        ImageView backgroundView = addView.findViewById(R.id.iv_bg);
        TextView tvAddition = addView.findViewById(R.id.tv_addition);
        tvAddition.setText(context.getString(R.string.gift_send_addition,showBean.getGiftAddition()));
        // The drawable and shader are cleared first because a recycled row may still carry a
        // previous skin's icon and gradient.
        tvAddition.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvAddition.getPaint().setShader(null);
       // getGiftSkin turns null into an empty string, so switching on it cannot throw here. Empty
       // and unknown skins take the default branch.
       switch (showBean.getGiftSkin()) {
            case "star": {
                backgroundView.setImageResource(R.drawable.ic_gift_bg_constellation);
                tvAddition.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (starShader == null) {
                    // Gradient height is text size times character count. For example, 40 px text
                    // with 5 characters gives 200 px; the stops at 0 and 0.2 blend white into the
                    // tint over the top 40 px, then the pattern repeats.
                    float height = tvAddition.getTextSize() * tvAddition.getText().length();
                    starShader = new LinearGradient(0, 0, 0, height, new int[]{Color.WHITE, 0xFFE5AEFF}, new float[]{0f, 0.2f}, Shader.TileMode.REPEAT);
                }
                tvAddition.getPaint().setShader(starShader);
                break;
            }
            case "shenHao": {
                // The noble skin changes only the background and draws the addition text without a
                // gradient.
                backgroundView.setImageResource(R.drawable.ic_gift_bg_noble);
                tvAddition.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
            }
            case "vip": {
                backgroundView.setImageResource(R.drawable.ic_gift_bg_default);
                // 左侧有vip图标，文字渐变色
                tvAddition.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sl_icon_vip, 0, 0, 0);
                if (vipShader == null) {
                    float height = tvAddition.getTextSize() * tvAddition.getText().length();
                    vipShader = new LinearGradient(0, 0, 0, height, new int[]{Color.WHITE, 0xFFFFEFAE}, new float[]{0f, 0.2f}, Shader.TileMode.REPEAT);
                }
                tvAddition.getPaint().setShader(vipShader);
                break;
            }
            case "fansGroup": {
                backgroundView.setImageResource(R.drawable.ic_gift_bg_default);
               // 左侧有粉丝团图标，文字渐变色

                if (showBean.isFansVisible()) {
                    tvAddition.setCompoundDrawablesWithIntrinsicBounds( R.mipmap.sl_icon_fst, 0, 0, 0);
                    if (fansShader == null) {
                        float height = tvAddition.getTextSize() * tvAddition.getText().length();
                        fansShader = new LinearGradient(0, 0, 0, height, new int[]{Color.WHITE, 0xFFFAAEFF}, new float[]{0f, 0.2f}, Shader.TileMode.REPEAT);
                    }
                    tvAddition.getPaint().setShader(fansShader);
                } else {
                    tvAddition.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                backgroundView.setImageResource(R.drawable.ic_gift_bg_default);
                tvAddition.setVisibility(View.GONE);
                break;
            }
        }
        // This runs after the switch, so visibility ends up depending only on giftAddition > 0,
        // overriding any GONE set above. It also makes a recycled row's addition visible again.
        tvAddition.setVisibility(showBean.getGiftAddition() > 0 ? View.VISIBLE : View.GONE);
        if (showBean.getGiftAddition() > 0)
            tvAddition.invalidate();
        // 重置了控件宽高
        ViewGroup.LayoutParams layoutParams = backgroundView.getLayoutParams();
        // Keeps a 381:84 aspect ratio. On a 1080 px wide screen the background is 540 by 119 px,
        // because 540 * 84 / 381 = 119.05 and the cast truncates.
        layoutParams.width = (int) (widthPixels * 0.5);
        layoutParams.height = (int) (widthPixels * 0.5 * 84 / 381);
        backgroundView.setLayoutParams(layoutParams);
        MySkinHeadImageView iv_head = addView.findViewById(R.id.iv_head);
        TextView tv_name = addView.findViewById(R.id.tv_name);
        TextView tv_gift_name = addView.findViewById(R.id.tv_gift_name);
        MagicTextView tv_gift_count = addView.findViewById(R.id.tv_gift_count);
        LevelView view_level = addView.findViewById(R.id.view_level);
        MySVGAImageView iv_svg = addView.findViewById(R.id.iv_svg);
        // An animated SVGA plays only when popEffect is 1 and the URL contains ".svga"; otherwise
        // the static image loads into the same view. The first SvgaBean argument is 0 for gifts
        // and 1 for props.
        if (showBean.isShowSvga() && !TextUtils.isEmpty(showBean.getGiftSvgaUrl()) && showBean.getGiftSvgaUrl().contains(".svga")) {
            iv_svg.setSvgaBean(new SvgaBean(showBean.isGift() ? 0 : 1, showBean.getGiftId(),
                    showBean.getGiftSvgaUrl()));
        } else {
            ImageLoaderUtils.getInstance().load(showBean.getGiftImageUrl(), iv_svg);
        }
        tv_name.setText(showBean.getUserName());
        // userLevel must be a decimal integer string. parseInt throws NumberFormatException on
        // null, empty or non-numeric text.
        view_level.setUserLevel(Integer.parseInt(showBean.getUserLevel()));
        ImageLoaderUtils.getInstance().loadCircle(context, showBean.getAvatarUrl(),
                R.mipmap.head_xdpi, iv_head);
        iv_head.setAvatarSkinUrl(showBean.getAvatarSkinUrl());
        // The label is a fixed resource string, two spaces, then the gift name in a separate
        // colour.
        MySpanBuilder tip = new MySpanBuilder(context.getString(R.string.text597));
        tip.append("  ");
        tip.appendColor(showBean.getGiftName(), 0xFF4BE1FA);
        tv_gift_name.setText(tip);
        // ViewGroup.addView throws IllegalStateException when the child already has a parent, so
        // the row is detached first.
        if (addView.getParent() != null) {
            removeView(addView);
        }
        addView(addView);
        iv_svg.start();
        // The gift-name tag is read only by the log line in showGiftNumberWithAnimation.
        tv_gift_count.setTag(showBean.getGiftName());
        // Clears the number left by a recycled row before the new count is shown.
        tv_gift_count.setNumber(0);
        if (showBean.getGiftCount() > 1) {
            // Counting up takes 50 ms per gift, so 12 gifts take 600 ms. The 3 s timer starts only
            // when counting ends, so the row stays for the count animation plus 3 s.
            int duration = showBean.getGiftCount() * 50;
            showGiftNumberWithAnimation(addView, tv_gift_count, showBean.getGiftCount(), duration);
        } else {
            tv_gift_count.setNumber(showBean.getGiftCount());
            Message message = new Message();
            // Dismissal messages use what 0 with the row as obj; refreshCount cancels by exactly
            // this pair.
            message.what = 0;
            message.obj = addView;
            // 显示时长，3秒后消失
            handler.sendMessageDelayed(message, 3 * 1000);
        }
        // The slide-in runs on the whole row. Passing the count view makes the count pop once the
        // slide ends.
        addView.startAnimation(new InAnimation(tv_gift_count));
    }


    /**
     * Counts the number up to show_count over duration ms and queues the 3 s dismissal for addView
     * only in onAnimationEnd. The cancel callback posts nothing.
     */
    private void showGiftNumberWithAnimation(View addView, MagicTextView tv_gift_count, int show_count, int duration) {
        LogUtil.d("----showNumberWithAnimation------" + tv_gift_count.getTag().toString() + "=" + show_count);
        tv_gift_count.showNumberWithAnimation(show_count, duration, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Message message = new Message();
                message.what = 0;
                message.obj = addView;
                // 显示时长，3秒后消失
                handler.sendMessageDelayed(message, 3 * 1000);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void refreshCount(View child, int giftCount) {
        // Cancels only this row's pending dismissal, since removeMessages matches obj by identity.
        // The timer then restarts from the new count.
        handler.removeMessages(0, child);
        ShowBean ex = (ShowBean) child.getTag();
        MagicTextView tv_gift_count = child.findViewById(R.id.tv_gift_count);
        // For example, a row showing 5 that receives 10 moves to 15, animated over 500 ms. A
        // single gift moves it to 6 at once, with a pop and a fresh 3 s timer.
        if (giftCount > 1) {
            ex.giftCount += giftCount;
            showGiftNumberWithAnimation(child, tv_gift_count, ex.getGiftCount(), giftCount * 50);
        } else {
            // Adds exactly one whenever the incoming count is 1 or less, including 0.
            ex.giftCount++;
            tv_gift_count.setNumber(ex.getGiftCount());
            tv_gift_count.startAnimation(new NumAnimation());

            Message message = new Message();
            message.what = 0;
            message.obj = child;
            // 显示时长，3秒后消失
            handler.sendMessageDelayed(message, 3 * 1000);
        }

    }

    /**
     * One announcement. Two beans are equal when their sender id and gift id match, which is the
     * key for merging both rows and queue entries. It is an inner class because the constructors
     * read the view's context for a string resource.
     */
    private class ShowBean {
        private final int popEffect;
        private final String userId;
        private final String userName;
        private final String userLevel;
        private final String avatarUrl;
        private final String avatarSkinUrl;
        private final String giftId;
        private final String giftName;
        private final String giftImageUrl;
        private final String giftSvgaUrl;
        private final int giftAddition;
        private final boolean isGift;
        private String giftSkin;
        private int giftCount;
        /**
         * Only the GiftAttach and LiveBean constructors set this field. The others leave it at 0,
         * which counts as fans visible.
         */
        public int ifPrivate;

        public boolean isFansVisible() {
            return ifPrivate != 2;
        }

        /**
         * Gift attachments carry their own count; every other constructor starts at 1.
         */
        private ShowBean(GiftAttach giftAttach) {
            popEffect = giftAttach.getPopEffect();
            isGift = true;
            userId = giftAttach.getUserId();
            userName = giftAttach.getFromUser().getUsername(context.getString(R.string.text403));
            userLevel = giftAttach.getUserLevel();
            avatarUrl = giftAttach.getAvatarUrl();
            avatarSkinUrl = giftAttach.getAvatarSkin();
            giftId = giftAttach.getGiftId();
            giftName = giftAttach.getGiftName();
            giftImageUrl = giftAttach.getGift_image();
            giftSvgaUrl = giftAttach.getSvgaUrl();
            giftCount = giftAttach.getGiftCount();
            giftAddition = giftAttach.getGiftAddition();
            giftSkin = giftAttach.getGiftSkin();
            ifPrivate = giftAttach.getIfPrivate();
        }

        private ShowBean(LiveBean giftAttach, GiftBean giftBean) {
            UserBean userBean = giftAttach.getUserBean();
            popEffect = giftBean.getPopEffect();
            isGift = true;
            userId = userBean.getUserId();
            userName = userBean.getUsername(context.getString(R.string.text403));
            userLevel = String.valueOf(userBean.getUserLevel());
            avatarUrl = userBean.getAvatarUrl();
            avatarSkinUrl = userBean.getAvatarSkinUrl();
            giftId = giftBean.getGiftId();
            giftName = giftBean.getGiftName();
            giftImageUrl = giftBean.getImageUrl();
            giftSvgaUrl = giftBean.getSvgaUrl();
            giftCount = 1;
            giftAddition = giftAttach.getGiftAddition();
            giftSkin = giftAttach.getGiftSkin();
            ifPrivate = giftAttach.getIfPrivate();
        }

        /**
         * 拼装登录用户数据
         */
        private ShowBean(LoginUserBean giftAttach, GiftBean giftBean) {
            popEffect = giftBean.getPopEffect();
            isGift = true;
            userId = giftAttach.getUserId();
            userName = giftAttach.getUserName();
            userLevel = String.valueOf(giftAttach.getUserLevel());
            avatarUrl = giftAttach.getAvatarUrl();
            avatarSkinUrl ="";
            giftId = giftBean.getGiftId();
            giftName = giftBean.getGiftName();
            giftImageUrl = giftBean.getImageUrl();
            giftSvgaUrl = giftBean.getSvgaUrl();
            giftCount = 1;
            giftAddition = 0;
            giftSkin = "";
        }

        /**
         * 道具
         */
        private ShowBean(ServerPropAttach giftAttach) {
            UserBean fromUser = giftAttach.getFromUser();
            popEffect = giftAttach.getPopEffect();
            isGift = false;
            userId = fromUser.getUserId();
            userName = fromUser.getUsername(context.getString(R.string.text403));
            userLevel = String.valueOf(fromUser.getUserLevel());
            avatarUrl = fromUser.getAvatarUrl();
            avatarSkinUrl = fromUser.getAvatarSkinUrl();
            giftId = giftAttach.getPropId();
            giftName = giftAttach.getPropName();
            giftImageUrl = giftAttach.getImgPath();
            giftSvgaUrl = giftAttach.getSvgaUrl();
            giftCount = 1;
            giftAddition = giftAttach.getGiftAddition();
            giftSkin = giftAttach.getGiftSkin();
        }

        private ShowBean(ServerAttach serverAttach, GiftBean giftBean) {
            UserBean fromUser = serverAttach.getFromUser();
            popEffect = giftBean.getPopEffect();
            isGift = true;
            userId = fromUser.getUserId();
            userName = fromUser.getUsername(context.getString(R.string.text403));
            userLevel = String.valueOf(fromUser.getUserLevel());
            avatarUrl = fromUser.getAvatarUrl();
            avatarSkinUrl = fromUser.getAvatarSkinUrl();
            giftId = giftBean.getGiftId();
            giftName = giftBean.getGiftName();
            giftImageUrl = giftBean.getImageUrl();
            giftSvgaUrl = giftBean.getSvgaUrl();
            giftCount = 1;
            giftAddition = serverAttach.getGiftAddition();
            giftSkin = serverAttach.getGiftSkin();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            if (!(other instanceof ShowBean))
                return false;
            ShowBean ex = ((ShowBean) other);
            // Calls equals on this bean's userId, so it throws NullPointerException if userId is
            // null, or giftId is null when reached.
            return userId.equals(ex.userId) && giftId.equals(ex.giftId);
        }

        public boolean isShowSvga() {
            return popEffect == 1;
        }

        public boolean isGift() {
            return isGift;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getAvatarSkinUrl() {
            return avatarSkinUrl;
        }

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftImageUrl() {
            return giftImageUrl;
        }

        public String getGiftSvgaUrl() {
            return giftSvgaUrl;
        }

        public int getGiftAddition() {
            return giftAddition;
        }

        public String getGiftSkin() {
            // Normalises null to an empty string once and stores it, so later calls skip the
            // check.
            if (giftSkin == null) giftSkin = "";
            return giftSkin;
        }

        public int getGiftCount() {
            // A stored count of 0 is shown as 1, but the raw field stays 0 for the in-place
            // additions above.
            if (giftCount == 0) return 1;
            else return giftCount;
        }
    }

    /**
     * Static so that delayed messages do not keep the view alive; the weak reference lets a
     * discarded view be collected while messages are still pending.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PropGiftShowView> weakReference;

        private MyHandler(PropGiftShowView cb) {
            super(Looper.getMainLooper());
            this.weakReference = new WeakReference<>(cb);
        }

        @Override
        public void handleMessage(Message msg) {
            PropGiftShowView propGiftShowView = weakReference.get();
            if (propGiftShowView == null)
                return;
            // The dismissal runs only when the view's context is itself an Activity that is
            // neither finishing nor destroyed; otherwise the message is dropped and no slide-out
            // starts.
            if (propGiftShowView.context == null)
                return;
            if (!(propGiftShowView.context instanceof Activity))
                return;
            Activity activity = (Activity) propGiftShowView.context;
            if (activity.isFinishing())
                return;

            if (activity.isDestroyed())
                return;

            // obj is the row view posted by addShowView, refreshCount or the count-animation
            // listener.
            View addView = (View) msg.obj;
            // OutAnimation is an inner class, so it needs the outer view instance to be created
            // from this static handler.
            addView.startAnimation(propGiftShowView.new OutAnimation(addView));
        }
    }

    private class OutAnimation extends TranslateAnimation implements Animation.AnimationListener {
        private final View view;

        private OutAnimation(View view) {
            // Moves the row up by its parent's full height, from 0 to -1 relative to the parent.
            super(Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, -1);
            this.view = view;
            // A leaving row no longer matches new gifts, so they open their own row or wait.
            view.setTag(null);
            setDuration(500);
            setInterpolator(new AccelerateInterpolator());
            setAnimationListener(this);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Stops the SVGA playback before the row goes back into the pool.
            MySVGAImageView iv_svg = view.findViewById(R.id.iv_svg);
            iv_svg.stop();
            // post defers the removal until after this animation callback returns, rather than
            // changing the hierarchy inside it.
            post(() -> {
                // 移除到复用列表
                PropGiftShowView.this.removeView(view);
                holderViewList.add(view);
                // 等待队列中有工作就开始
                checkIsNeedWait(showBeanQueue.poll());
            });
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * The view field is the count view passed by addShowView, not the row that runs this slide.
     */
    private static class InAnimation extends TranslateAnimation implements Animation.AnimationListener {
        private final View view;

        private InAnimation(View view) {
            // Slides the row in from one row-width to the left of its place.
            super(Animation.RELATIVE_TO_SELF, -1,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            this.view = view;
            setDuration(500);
            setInterpolator(new DecelerateInterpolator());
            setAnimationListener(this);
        }

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Starts the count pop only after the row has settled.
            view.startAnimation(new NumAnimation());
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    private static class NumAnimation extends ScaleAnimation {
        private NumAnimation() {
            // Scales the count from 1.6x to normal size around its centre; pivot type 1 is
            // Animation.RELATIVE_TO_SELF. The 2 s overshoot makes it dip below normal size briefly
            // before it settles.
            super(1.6f, 1, 1.6f, 1, 1, 0.5f, 1, 0.5f);
            setDuration(2000);
            setInterpolator(new OvershootInterpolator());
        }
    }
}
