/*
 * An image view that slides partly out of place sideways to hide and slides back to show. On click
 * it opens either a fans-group member dialog or a join dialog. Room and membership data come from
 * whichever bean setBaseData received, and the live bean wins when both are set. Both animators
 * are built lazily on the first hide, show or click, using the width at that moment. Dialog
 * callbacks write the membership flag back into the bean, so the next click picks the matching
 * dialog.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.replay.ReplayBean;

public class FansGroupIconView extends AppCompatImageView implements View.OnClickListener {

    private final Context context;


    public FansGroupIconView(Context context) {
        this(context, null);
    }

    public FansGroupIconView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FansGroupIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
        this.context = context;
        // Fallback slide distance for when the view has no width yet: 12% of the screen width,
        // truncated. For example, a 1080 px screen gives 129 px (129.6 cut down).
        defaultTranslationX = (int) (getResources().getDisplayMetrics().widthPixels * 0.12);
    }

    private LiveBean liveBean;
    private ReplayBean replayBean;

    public void setBaseData(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setBaseData(ReplayBean replayBean) {
        this.replayBean = replayBean;
    }

    /**
     * The live bean is checked first, so the replay bean is only consulted when no live bean is
     * set. With neither set, this returns null.
     */
    private String getAnchorId() {
        if (liveBean != null)
            return liveBean.getRoomData().getAnchorId();
        else if (replayBean != null)
            return replayBean.getRoomData().getAnchorId();
        return null;
    }

    private String getFansGroupId() {
        if (liveBean != null)
            return liveBean.getFansGroupData().getId();
        else if (replayBean != null)
            return replayBean.getFansGroupData().getId();
        return null;
    }

    private boolean isFansMember() {
        if (liveBean != null)
            return liveBean.isFansMember();
        else if (replayBean != null)
            return replayBean.isFansMember();
        return false;
    }

    private OnClickListener onShowListener;

    public void setOnShowListener(OnClickListener listener) {
        this.onShowListener = listener;
    }

    private boolean isHiding;
    private final int defaultTranslationX;

    /**
     * isHiding makes repeated calls no-ops. The running show animator is cancelled first so that
     * two animators never write translationX at once.
     */
    public void doHideAnimation() {
        initAnimator();
        if (isHiding) {
            return;
        }
        isHiding = true;
        showAnimator.cancel();
        hideAnimator.start();
    }

    public void doShowAnimation() {
        initAnimator();
        if (!isHiding) {
            return;
        }
        isHiding = false;
        hideAnimator.cancel();
        showAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // The animators must exist before the isHiding check, because doShowAnimation uses them. A
        // click on a hidden icon only slides it back and opens no dialog.
        initAnimator();
        if (isHiding) {
            doShowAnimation();
            return;
        }
        if (liveBean == null && replayBean == null) {
            return;
        }
        // Both the anchor themselves and an existing member get the member dialog; everyone else
        // is offered the join dialog.
        if (ZhAccount.getInstance().getUserId().equals(getAnchorId()) || isFansMember()) {
            showFansGroupMemberDialog(getFansGroupId());
        } else {
            showFansGroupJoinDialog();
        }
    }

    IWebPageActionCallBack iWebPageActionCallBack;
    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    private void showFansGroupJoinDialog() {
        Bundle args = new Bundle();
        args.putString("ANCHOR_ID", getAnchorId());
        FansGroupJoinFragment fragment = new FansGroupJoinFragment();
        fragment.setArguments(args);
        fragment.setiWebPageActionCallBack(iWebPageActionCallBack);
        // After a successful join, the flag is set to member so the next click goes straight to
        // the member dialog. The member dialog then opens with the group id returned by the join.
        fragment.setOnJoinCallBack(groupId -> {
            if (liveBean != null) {
                liveBean.setIsFansMember(true);
            }
            if (replayBean != null) {
                replayBean.setIsFansMember(true);
            }
            showFansGroupMemberDialog(groupId);
        });
        fragment.show(context);
    }

    private void showFansGroupMemberDialog(String groupId) {
        Bundle args = new Bundle();
        args.putString("FANS_GROUP_ID", groupId);
        FansGroupMemberFragment fragment = new FansGroupMemberFragment();
        fragment.setArguments(args);
        fragment.setiWebPageActionCallBack(iWebPageActionCallBack);
        // Leaving the group only clears the flag. The next click will then show the join dialog.
        fragment.setOnExitCallback(groupId1 -> {
            if (liveBean != null) {
                liveBean.setIsFansMember(false);
            }
            if (replayBean != null) {
                replayBean.setIsFansMember(false);
            }
        });
        fragment.show(context);
    }


    private ValueAnimator hideAnimator;
    private ValueAnimator showAnimator;

    private void initAnimator() {
        // endVal is computed on every call but only used when an animator is first created, so the
        // slide distance is fixed at first use. For example, a 200 px wide view slides 100 px; a
        // positive translationX moves it right.
        int endVal = (getWidth() == 0 ? defaultTranslationX : getWidth() / 2);
        // 动画器
        if (hideAnimator == null) {
            hideAnimator = ValueAnimator.ofInt(0, endVal);
            hideAnimator.setDuration(300);
            hideAnimator.addUpdateListener(new MyUpdateListener());
        }
        if (showAnimator == null) {
            showAnimator = ValueAnimator.ofInt(endVal, 0);
            showAnimator.setDuration(300);
            showAnimator.addUpdateListener(new MyUpdateListener());
            // onShowListener fires only after a show animation runs to its end.
            showAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                // Animator.cancel() on a running animator also fires onAnimationEnd, so
                // onShowListener is skipped when doHideAnimation interrupts a show.
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (onShowListener != null && !isHiding) {
                        onShowListener.onClick(FansGroupIconView.this);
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
    }

    private class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The cast works because both animators are built with ofInt and so yield Integer
            // values.
            setTranslationX((int) animation.getAnimatedValue());
        }
    }

}
