/*
 * Plays queued truth-or-dare cards one at a time. Each card flips over, shows its title, then
 * shrinks and flies toward the view given by setIv_truth_dare. addTruthOrDareGiftQueue enqueues a
 * card and calls pollQueue. pollQueue does nothing while isAnimating is set; otherwise it takes
 * the next card, inflates a fresh layout for it and starts the flip. When the fly-away animation
 * ends, the flag is cleared and pollQueue runs again, which shows the next card or hides this view
 * once the queue is empty. setIv_truth_dare must be called before any card reaches its fly-away
 * step, because that step measures the target view's position.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.TruthOrDareBean;
import com.brimevex.dese.utils.FlopAnimationUtil;

import java.util.LinkedList;
import java.util.Queue;

//排队发送礼物控件
public class TruthOrDareQueueView extends LinearLayout {

    private Queue<TruthOrDareBean> truthDareQueue = new LinkedList<TruthOrDareBean>();

    private Context mContext;
    private View iv_truth_dare;

    /**
     * Set while a card is on screen, from the moment it is taken off the queue until its fly-away
     * ends. It keeps new arrivals waiting in the queue.
     */
    private boolean isAnimating;

    public void setIv_truth_dare(View iv_truth_dare) {
        this.iv_truth_dare = iv_truth_dare;
    }

    public TruthOrDareQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public TruthOrDareQueueView(Context context) {
        this(context, null);
    }

    public TruthOrDareQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 给根布局添加真心话或大冒险的view 并启动动画
     */
    private void addTruthOrDareViewStartAnim(TruthOrDareBean truthOrDareBean) {

        // Inflating with this view as parent but without attaching gives the card this layout's
        // params; addView then attaches it explicitly.
        View view = LayoutInflater.from(mContext).inflate(R.layout.queue_flop_poker_anim, this, false);

        addView(view);

        setGravity(Gravity.CENTER);
        startAnim(truthOrDareBean, view);
    }

    /**
     * 往礼物队列添加礼物项
     */
    public void addTruthOrDareGiftQueue(TruthOrDareBean truthOrDareBean) {

        truthDareQueue.add(truthOrDareBean);
        pollQueue();
    }

    /**
     * 取出队列
     */
    private void pollQueue() {

        if (isAnimating) {
            return;
        }

        isAnimating = true;
        // The flag is set before polling. On an empty queue it is reset, so a later add can start
        // playback again.
        TruthOrDareBean truthOrDareBean = truthDareQueue.poll();
        if (truthOrDareBean == null) {
            isAnimating = false;

            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);


            // The previous card is still a child, held at its last animation frame by fillAfter,
            // so it is removed before the next one is added.
            if (getChildCount() > 0) {
                removeAllViews();
            }
            addTruthOrDareViewStartAnim(truthOrDareBean);
        }
    }


    /**
     * 开始动画
     */
    public void startAnim(TruthOrDareBean truthOrDareBean, View view) {
        ImageView iv_poker_back = view.findViewById(R.id.iv_poker_back);
        ImageView iv_poker_front = view.findViewById(R.id.iv_poker_front);
        TextView tv_title = view.findViewById(R.id.tv_title);

        ConstraintLayout cl_poker = view.findViewById(R.id.cl_poker);

        // Only the exact type "truth" selects the truth images; any other value, null included,
        // selects the dare images.
        iv_poker_back.setImageResource("truth".equals(truthOrDareBean.getmFlopType()) ? R.drawable.truthordare_image_truth02_big : R.drawable.truthordare_image_dare02_big);
        iv_poker_front.setImageResource("truth".equals(truthOrDareBean.getmFlopType()) ? R.drawable.truthordare_image_truth_big : R.drawable.truthordare_image_dare_big);

        FlopAnimationUtil mFlopAnimationUtil = new FlopAnimationUtil(mContext);
        mFlopAnimationUtil.setViewGroup(cl_poker);
        mFlopAnimationUtil.setFrontView(iv_poker_front);
        mFlopAnimationUtil.setBackView(iv_poker_back);

        mFlopAnimationUtil.setDuration(700);
        mFlopAnimationUtil.setAnimationEndListener(() -> {
            // 动画结束
            if (!TextUtils.isEmpty(truthOrDareBean.getUserName())) {
                // The user name plus an HTML line break and the title are passed as format
                // arguments to text1060, and the result is parsed as HTML. The tag therefore
                // becomes a real line break. With no user name, only the plain title is shown.
                tv_title.setText(Html.fromHtml(mContext.getString(R.string.text1060, truthOrDareBean.getUserName() + "<br/>", truthOrDareBean.getmTitle())));
            } else {
                tv_title.setText(truthOrDareBean.getmTitle());
            }

            // The card stays readable for 1.5 seconds before it starts flying off.
            postDelayed(() -> setDismissAnim(view), 1500);
        });

        mFlopAnimationUtil.startAnimation();

    }


    /**
     * 消失动画
     */
    private void setDismissAnimation(View view) {
        TranslateAnimation mDismissAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1);
        mDismissAnimation.setDuration(800);
        mDismissAnimation.setInterpolator(new AnticipateInterpolator());
        mDismissAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                isAnimating = false;
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mDismissAnimation);
    }


    public void setDismissAnim(View v) {
        //缩放动画
        Animation mScaleAnimation = new ScaleAnimation(0.5f, 0.1f, 0.5f, 0.1f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        mScaleAnimation.setDuration(1000);
        mScaleAnimation.setFillAfter(true);
        //平移动画
        int[] location1 = new int[2];
        int[] location2 = new int[2];
        v.getLocationInWindow(location1);
        iv_truth_dare.getLocationInWindow(location2);

        // Integer division halves the target's width. For example, a target at x 600 with width
        // 100 gives pos 550; a card at x 200 then moves 350 pixels right, and moves vertically by
        // the difference in window y.
        float pos = location2[0] - iv_truth_dare.getWidth() / 2;
        TranslateAnimation mTranslateAnimation = new TranslateAnimation(0, pos - location1[0], 0, location2[1] - location1[1]);
        mTranslateAnimation.setDuration(1500);
        mTranslateAnimation.setRepeatCount(0);
        //动画集合
        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.setFillAfter(true);
        mAnimationSet.addAnimation(mTranslateAnimation);
        //开始动画
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The flag is cleared before pollQueue, otherwise pollQueue would return at once
                // and the queue would stall.
                isAnimating = false;
                //动画完成之后再发送下一次的队列

                pollQueue();
                mAnimationSet.cancel();
                animation.cancel();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        v.startAnimation(mAnimationSet);

    }


    /**
     * Only pending cards are dropped. A card already on screen finishes, and its pollQueue call
     * then finds the queue empty and hides this view.
     */
    public void clearTheQueue() {
        if (truthDareQueue != null)
            truthDareQueue.clear();

    }


}
