/*
 * A notice badge that slides horizontally: a skin image with a text view centred over it, both
 * sized from the screen width. setSkinType picks colour, artwork, sizes and text position, and
 * rebuilds the hide and show animators that move the whole view by translationX. Clicks toggle
 * between hiding and showing; a show that finishes without being cancelled by a hide calls the
 * optional show listener. setText shrinks the text size until the text fits the width that
 * setSkinType chose.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.utils.DisplayUtil;

public class LiveNoticeView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Ids are generated per instance so ConstraintSet can address the two children created in
     * code.
     */
    private final int ID_IV_SKIN = View.generateViewId();
    private final int ID_TV_CONTENT = View.generateViewId();

    private View.OnClickListener onShowListener;

    private ImageView iv_skin;
    private TextView tv_content;

    /**
     * Set by setSkinType and read by getAdjustTextSize, so the text size depends on the current
     * skin.
     */
    private int textViewWidth;
    /**
     * Read once at construction, so every skin size is a fraction of the screen width at that
     * time.
     */
    private int widthPixels;

    private String skinType = "mjj";

    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    /**
     * Stays null until the first toggle; each toggle method reads null as the opposite of its goal
     * so that the first call goes ahead.
     */
    private Boolean isHiding;

    private Context context;

    public LiveNoticeView(Context context) {
        this(context, null);
    }

    public LiveNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Children are added before setSkinType, because ConstraintSet.clone needs them in place,
        // and setText comes after it so textViewWidth is already set. setSkinType also creates the
        // animators the toggles use.
        this.context = context;

        widthPixels = context.getResources().getDisplayMetrics().widthPixels;

        iv_skin = new ImageView(context);
        iv_skin.setId(ID_IV_SKIN);
        addView(iv_skin);

        tv_content = new TextView(context);
        tv_content.setId(ID_TV_CONTENT);
        tv_content.setTextSize(11);
        tv_content.setGravity(Gravity.CENTER);
        addView(tv_content);

        setSkinType("mjj");
        setText(context.getString(R.string.text843));

        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // On the first click, null counts as showing, so the view hides.
        if (isHiding == null) {
            isHiding = false;
        }

        if (isHiding) {
            doShowAnimation();
        } else {
            doHideAnimation();
        }
    }

    public void setSkinType(String skinType) {
        if (skinType == null) return;
        this.skinType = skinType;

        // Cloning the current constraints keeps earlier settings; only the text view is pinned to
        // all four parent edges, so its biases place it inside the badge.
        ConstraintSet cs = new ConstraintSet();
        cs.clone(this);
        cs.connect(ID_TV_CONTENT, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        cs.connect(ID_TV_CONTENT, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        cs.connect(ID_TV_CONTENT, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        cs.connect(ID_TV_CONTENT, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        // How far the view slides out when hidden
        int distance = 0;
        switch (skinType) {
            case "mjj":
                tv_content.setTextColor(0xFFFF7800);
                iv_skin.setImageResource(R.drawable.live_notice_skin_dog_head);

                // Example at 1080 px: distance starts at (int)(1080 × 0.31) = 334, the text width
                // is (int)(1080 × 0.2728) = 294, and the image height is (int)(334.8 × 144 / 234)
                // = 206. The distance then loses 15 dp so part of the badge stays on screen.
                distance = (int) (widthPixels * 0.31f);
                textViewWidth = (int) (widthPixels * 0.31f * 0.88f);
                distance -= DisplayUtil.dip2px(context, 15);
                cs.setHorizontalBias(ID_TV_CONTENT, 0.5f);
                cs.setVerticalBias(ID_TV_CONTENT, 0.76f);
                cs.constrainWidth(ID_IV_SKIN, (int) (widthPixels * 0.31f));
                cs.constrainHeight(ID_IV_SKIN, (int) (widthPixels * 0.31f * 144f / 234f));
                cs.constrainWidth(ID_TV_CONTENT, textViewWidth);
                cs.constrainHeight(ID_TV_CONTENT, (int) (widthPixels * 0.31f * 144f / 234f * 0.52f));
                break;
            case "xx":
                tv_content.setTextColor(0xFFFF964B);
                iv_skin.setImageResource(R.drawable.live_notice_skin_bear);

                distance = (int) (widthPixels * 0.45f);
                textViewWidth = (int) (widthPixels * 0.45f * 0.75f);
                distance -= DisplayUtil.dip2px(context, 15);
                cs.setHorizontalBias(ID_TV_CONTENT, 1f);
                cs.setVerticalBias(ID_TV_CONTENT, 0.9f);
                cs.constrainWidth(ID_IV_SKIN, (int) (widthPixels * 0.45f));
                cs.constrainHeight(ID_IV_SKIN, (int) (widthPixels * 0.45f * 117f / 338f));
                cs.constrainWidth(ID_TV_CONTENT, textViewWidth);
                cs.constrainHeight(ID_TV_CONTENT, (int) (widthPixels * 0.45f * 117f / 338f * 0.59f));
                break;
            case "xfh":
                tv_content.setTextColor(0xFFffffff);
                iv_skin.setImageResource(R.drawable.live_notice_skin_dog_hip);

                distance = (int) (widthPixels * 0.43f);
                textViewWidth = (int) (widthPixels * 0.43f * 0.9f);
                distance -= DisplayUtil.dip2px(context, 15);
                cs.setHorizontalBias(ID_TV_CONTENT, 0.3f);
                cs.setVerticalBias(ID_TV_CONTENT, 0.88f);
                cs.constrainWidth(ID_IV_SKIN, (int) (widthPixels * 0.43f));
                cs.constrainHeight(ID_IV_SKIN, (int) (widthPixels * 0.43f * 117f / 323f));
                cs.constrainWidth(ID_TV_CONTENT, textViewWidth);
                cs.constrainHeight(ID_TV_CONTENT, (int) (widthPixels * 0.43f * 117f / 323f * 0.54f));
                break;
            case "bbt":
                tv_content.setTextColor(0xFF00FFFC);
                iv_skin.setImageResource(R.drawable.live_notice_skin_lollipop);

                distance = (int) (widthPixels * 0.43f);
                textViewWidth = (int) (widthPixels * 0.43f * 0.72f);
                distance -= DisplayUtil.dip2px(context, 15);
                cs.setHorizontalBias(ID_TV_CONTENT, 0.62f);
                cs.setVerticalBias(ID_TV_CONTENT, 0.78f);
                cs.constrainWidth(ID_IV_SKIN, (int) (widthPixels * 0.43f));
                cs.constrainHeight(ID_IV_SKIN, (int) (widthPixels * 0.43f * 122f / 325f));
                cs.constrainWidth(ID_TV_CONTENT, textViewWidth);
                cs.constrainHeight(ID_TV_CONTENT, (int) (widthPixels * 0.43f * 122f / 325f * 0.52f));
                break;
            default:
                // An unknown skin gives distance 0, so both animators run from 0 to 0 and the view
                // does not move.
                distance = 0;
                break;
        }
        cs.applyTo(this);

        // Both animators are replaced on each call. Hiding runs from 0 to -distance, moving the
        // view left, and showing runs back to 0. Each animation lasts 300 ms.
        hideAnimator = ValueAnimator.ofInt(0, -distance);
        hideAnimator.setDuration(300);
        hideAnimator.addUpdateListener(new MyUpdateListener());

        showAnimator = ValueAnimator.ofInt(-distance, 0);
        showAnimator.setDuration(300);
        showAnimator.addUpdateListener(new MyUpdateListener());
        showAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // ValueAnimator.cancel() also calls onAnimationEnd. doHideAnimation sets isHiding
            // before cancelling a show, so the listener is skipped in that case.
            @Override
            public void onAnimationEnd(Animator animation) {
                if (onShowListener != null && !Boolean.TRUE.equals(isHiding)) {
                    onShowListener.onClick(LiveNoticeView.this);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public void setOnShowListener(OnClickListener listener) {
        this.onShowListener = listener;
    }

    /**
     * Resetting to 11 sp first means each measurement starts from the base size and not from a
     * size shrunk for earlier text.
     */
    public void setText(CharSequence content) {
        tv_content.setText(content);
        tv_content.setTextSize(11);
        tv_content.setTextSize(TypedValue.COMPLEX_UNIT_PX, getAdjustTextSize(tv_content));
    }

    /**
     * Returns at once if already hiding. isHiding is set before cancel() so that the show
     * listener's onAnimationEnd sees it.
     */
    public void doHideAnimation() {
        if (isHiding == null) {
            isHiding = false;
        }
        if (isHiding) return;

        isHiding = true;

        showAnimator.cancel();
        hideAnimator.start();
    }

    /**
     * A null state counts as hidden here, so an early call still plays the show animation.
     */
    public void doShowAnimation() {
        if (isHiding == null) {
            isHiding = true;
        }
        if (!isHiding) return;

        isHiding = false;

        hideAnimator.cancel();
        showAnimator.start();
    }

    private class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator was built with ofInt, so the animated value is an Integer in pixels.
            int i = (int) animation.getAnimatedValue();
            setTranslationX(i);
        }
    }

    /**
     * Works on a copy of the paint so that measuring with trial sizes never changes the TextView.
     * For "mjj", text up to twice textViewWidth keeps its size; past that, and for other skins
     * past one width, the size drops 1 px at a time until the text measures within one
     * textViewWidth.
     */
    private float getAdjustTextSize(TextView textView) {
        TextPaint textPaintClone = new TextPaint(textView.getPaint());
        String content = textView.getText().toString();
        // 文字宽度只要控件包裹内容的宽度
        float contentWidth = textPaintClone.measureText(content);
        switch (skinType) {
            case "mjj":
                if (contentWidth <= textViewWidth * 2) {
                    return textPaintClone.getTextSize();
                }
                break;
            default:
                if (contentWidth <= textViewWidth) {
                    return textPaintClone.getTextSize();
                }
                break;
        }
        while (contentWidth > textViewWidth) {
            textPaintClone.setTextSize(textPaintClone.getTextSize() - 1);
            contentWidth = textPaintClone.measureText(content);
        }
        return textPaintClone.getTextSize();
    }
}
