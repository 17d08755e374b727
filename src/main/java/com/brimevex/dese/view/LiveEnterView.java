/*
 * Shows one user-entry banner at a time, sliding it leftward across the screen while queued users
 * wait. addOneEnterMsg enqueues a user and calls checkAndStartAnimation, which fills the name and
 * background and starts one shared TranslateAnimation. The animation's end listener hides the
 * banner, clears isAnimating and calls checkAndStartAnimation again, so queued users play in
 * order. setBgUrl supplies the two background URLs chosen by user level.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewLiveEnterBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

import java.util.LinkedList;
import java.util.Queue;

public class LiveEnterView extends ConstraintLayout {
    private final Context context;
    private final ViewLiveEnterBinding mBinding;
    /**
     * Background for users below level 50; while null, the image view keeps whatever it showed
     * before.
     */
    private String bgUrlLow;
    /**
     * Background for users at level 50 or above; null behaves as for the low URL.
     */
    private String bgUrlHeight;
    /**
     * One animation instance is reused for every message.
     */
    private final Animation animation;

    private boolean isAnimating;
    private final Queue<UserBean> msgQueue = new LinkedList<>();

    public LiveEnterView(Context context) {
        this(context, null);
    }

    public LiveEnterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEnterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_live_enter, this, true);
        mBinding = ViewLiveEnterBinding.bind(view);

        int width = context.getResources().getDisplayMetrics().widthPixels;
        // Starts one own width to the right and ends a full screen width to the left, e.g. a 400px
        // banner on a 1080px screen moves from +400 to -1080.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                Animation.ABSOLUTE, -width,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);

        // Fixed 3.5 s per entry, whatever the name length.
        animation.setDuration(3500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mBinding.clRoot.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mBinding.clRoot.setVisibility(INVISIBLE);
                // Flag is cleared before the check so the next queued user can start.
                LiveEnterView.this.isAnimating = false;
                LiveEnterView.this.checkAndStartAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 设置背景图
     *
     * @param bgUrlLow
     * @param bgUrlHeight
     */
    public void setBgUrl(String bgUrlLow, String bgUrlHeight) {
        this.bgUrlLow = bgUrlLow;
        this.bgUrlHeight = bgUrlHeight;
    }

    public void addOneEnterMsg(UserBean userBean) {
        // Null users are dropped rather than queued.
        if (userBean == null) return;
        this.msgQueue.add(userBean);
        checkAndStartAnimation();
    }

    private void checkAndStartAnimation() {
        if (isAnimating) return;
        // 获取队列消息进行消费
        isAnimating = true;
        UserBean user = msgQueue.poll();
        if (user == null) {
            isAnimating = false;
            return;
        }

        mBinding.tvUserName.setText(user.getUsername(context.getString(R.string.text403)));
        // Level 50 and up picks the high background, e.g. level 49 still uses the low one.
        if (user.getUserLevel() >= 50) {
            if (bgUrlHeight != null)
                ImageLoaderUtils.getInstance().load(context, bgUrlHeight, mBinding.ivBg);
        } else {
            if (bgUrlLow != null)
                ImageLoaderUtils.getInstance().load(context, bgUrlLow, mBinding.ivBg);
        }
        mBinding.clRoot.startAnimation(animation);
    }
}
