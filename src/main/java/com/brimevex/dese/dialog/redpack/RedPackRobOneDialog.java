/*
 * Presents a single red packet with its sender, a follow button and one of three states: grab
 * available, a countdown while delayed, or finished. Tapping grab spins the button, makes it
 * unclickable and calls requestRobRedPack. The outcome comes back through onReceiveError or
 * onReceiveResult, which stop the spin and then either dismiss the dialog or switch to the
 * finished layout. show() and refreshCountDown both redraw from redPackBean through refreshView,
 * so setRedPackBean must be called before show(), and the bean must be current before a refresh.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DialogRedPackRobOneBinding;
import com.brimevex.dese.utils.FlopAnimationUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 有1个红包时，抢红包时使用的dialog
 */
public class RedPackRobOneDialog extends RedPackBaseDialog implements View.OnClickListener {
    /**
     * Despite its type, this is used as the follow-success callback: after a follow it receives
     * the follow button and the sender's user id.
     */
    private OnHeadClickListener onFollowCallback;
    private RedPackBean redPackBean;
    /**
     * Built on the first grab tap and reused for later taps.
     */
    private Animation turnAnimation;

    private DialogRedPackRobOneBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRedPackRobOneBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackRobOneDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 64% of screen width; for example, a 1080 px wide screen gives 691 px.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.64);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }

        binding.ivClose.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvFollow.setOnClickListener(this);
        binding.ivRob.setOnClickListener(this);
        binding.tvLookDetail.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Without a bean, the dialog still shows but its views are left unfilled.
        if (redPackBean == null) {
            return;
        }
        UserBean userInfo = redPackBean.getUserInfo();
        binding.tvNickname.setText(userInfo.getUsername(context.getString(R.string.text403)));
        // The follow button is hidden once the sender is followed.
        binding.tvFollow.setVisibility(redPackBean.hasFollow() ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.getInstance().loadCircle(context, userInfo.getAvatarUrl(), R.drawable.ic_head_default, binding.ivHead, 1, Color.WHITE);

        refreshView();
    }

    /**
     * Chooses the layout. Finished hides the gold, grab button, message and countdown, and shows
     * the finish tip and detail link. Otherwise a delayed packet shows only the countdown, and an
     * open one shows the grab button and the message. The texts are set in every state.
     */
    private void refreshView() {
        binding.tvGoldNum.setText(context.getString(R.string.with_int_text109, redPackBean.getGoldCount()));
        binding.tvGoldNum.setVisibility(redPackBean.hasFinish() ? View.GONE : View.VISIBLE);
        binding.tvFinishTips.setVisibility(redPackBean.hasFinish() ? View.VISIBLE : View.GONE);
        binding.tvLookDetail.setVisibility(redPackBean.hasFinish() ? View.VISIBLE : View.GONE);

        if (redPackBean.hasFinish()) {
            binding.ivRob.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
            binding.tvCountDown.setVisibility(View.GONE);
        } else {
            binding.ivRob.setVisibility(redPackBean.isDelay() ? View.GONE : View.VISIBLE);
            binding.tvMessage.setVisibility(redPackBean.isDelay() ? View.GONE : View.VISIBLE);
            binding.tvCountDown.setVisibility(redPackBean.isDelay() ? View.VISIBLE : View.GONE);
        }

        binding.tvMessage.setText(redPackBean.getMessage());
        // The delay is divided by 1000 before being formatted as seconds, so 65000 becomes 65.
        binding.tvCountDown.setText(context.getString(R.string.with_string_text106, DateUtil.getTimeStrFromSecond(redPackBean.getDelayTime() / 1000)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_head:
                if (redPackBean.getUserInfo().isMysteryMen()) {
                    ToastUtil.show(context, R.string.toast317);
                    return;
                }
                if (onHeadClickListener != null) {
                    onHeadClickListener.onHeadClick(v, redPackBean.getUserInfo().getUserId());
                }
                break;
            case R.id.tv_follow:
                requestFollow();
                break;
            case R.id.iv_rob:
                if (turnAnimation == null) {
                    float density = context.getResources().getDisplayMetrics().density;
                    turnAnimation = new FlopAnimationUtil.FlopAnimation(density, 0, -360);
                    turnAnimation.setInterpolator(new LinearInterpolator());
                    // Repeats with no end at 1000 ms per cycle and linear speed, so it runs until
                    // onReceiveError or onReceiveResult clears it.
                    turnAnimation.setRepeatCount(Animation.INFINITE);
                    turnAnimation.setDuration(1000);
                }

                // Clearing first restarts the reused animation from its beginning.
                binding.ivRob.clearAnimation();
                binding.ivRob.startAnimation(turnAnimation);
                // Blocks further taps while the request is pending. Both result handlers make the
                // button clickable again.
                binding.ivRob.setClickable(false);
                requestRobRedPack(redPackBean);
                break;
            case R.id.tv_look_detail:
                if (showRedPackDetailCallback != null) {
                    showRedPackDetailCallback.onReceive(redPackBean);
                }
                break;
        }
    }

    /**
     * Redraws from redPackBean; the countdown text comes from the bean's delay time, not from
     * countDownInMillis.
     */
    public void refreshCountDown(long countDownInMillis) {
        if (binding.tvCountDown != null) {
            refreshView();
        }
    }

    @Override
    protected void onReceiveError() {
        // A failed request only stops the spin and allows another try.
        binding.ivRob.clearAnimation();
        binding.ivRob.setClickable(true);
    }

    @Override
    protected void onReceiveResult(boolean result) {
        // true dismisses the dialog. false applies the same finished layout as refreshView's
        // finished branch, without changing the bean.
        if (result) {
            binding.ivRob.clearAnimation();
            binding.ivRob.setClickable(true);
            dismiss();
        } else {
            binding.ivRob.clearAnimation();
            binding.ivRob.setClickable(true);
            binding.ivRob.setVisibility(View.GONE);
            binding.tvMessage.setVisibility(View.GONE);
            binding.tvCountDown.setVisibility(View.GONE);
            binding.tvGoldNum.setVisibility(View.GONE);
            binding.tvFinishTips.setVisibility(View.VISIBLE);
            binding.tvLookDetail.setVisibility(View.VISIBLE);
        }
    }

    public void setRedPackBean(RedPackBean redPackBean) {
        this.redPackBean = redPackBean;
    }

    public void setOnFollowSuccessCallback(OnHeadClickListener onFollowCallback) {
        this.onFollowCallback = onFollowCallback;
    }

    /**
     * Follows the sender. On failure only the server message is shown as a toast, and the button
     * stays visible.
     */
    private void requestFollow() {
        Map<String, Object> paramap = new HashMap<>();
        paramap.put("toUserId", redPackBean.getUserInfo().getUserId());
        paramap.put("action", "subscribe");
        getHttpData("/ely/userFans/subscribe", paramap, new ResultCallback<String>() {
            @Override
            public void onError(String error_code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String result_code, String result_msg, String data) {
                showToast(R.string.toast15);
                binding.tvFollow.setVisibility(View.GONE);
                // Recorded on the bean so that a later show() keeps the follow button hidden.
                redPackBean.setHasFollow(true);

                if (onFollowCallback != null) {
                    onFollowCallback.onHeadClick(binding.tvFollow, redPackBean.getUserInfo().getUserId());
                }
            }
        });
    }
}
