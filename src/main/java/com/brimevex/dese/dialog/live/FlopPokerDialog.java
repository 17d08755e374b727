/*
 * Plays a card-flip reveal for a truth or dare type, then slides the card away and closes. Both
 * startAnim variants load the back and front images for the type and flip clPoker through
 * FlopAnimationUtil. Each writes the title when the flip ends and then chains setDismissAnimation,
 * whose end hides the card and dismisses the dialog. show() stretches the window over the whole
 * screen. It starts the no-argument variant by itself only when a flop type is set and
 * isTransparentBg is true.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseDialogFlopPokerAnimBinding;
import com.brimevex.dese.utils.FlopAnimationUtil;

public class FlopPokerDialog extends BaseDialog {
    private DeseDialogFlopPokerAnimBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogFlopPokerAnimBinding.inflate(getLayoutInflater());
        return binding;
    }

    public FlopPokerDialog(Context context) {
        super(context, R.style.dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private String mFlopType = null;
    private String mTitle;
    private String userName;
    private boolean isTransparentBg;

    @Override
    public void show() {
        super.show();
        // The size is set after super.show(), once the window is created, so that it fills the
        // screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        if (!TextUtils.isEmpty(mFlopType) && isTransparentBg) {
            startAnim();
        }
    }

    public void startAnim() {
        // Any type other than exactly "truth", including null, picks the dare images.
        binding.ivPokerBack.setImageResource("truth".equals(mFlopType) ? R.drawable.truthordare_image_truth02_big : R.drawable.truthordare_image_dare02_big);
        binding.ivPokerFront.setImageResource("truth".equals(mFlopType) ? R.drawable.truthordare_image_truth_big : R.drawable.truthordare_image_dare_big);
        FlopAnimationUtil animationUtil = new FlopAnimationUtil(context);
        animationUtil.setViewGroup(binding.clPoker);
        animationUtil.setFrontView(binding.ivPokerFront);
        animationUtil.setBackView(binding.ivPokerBack);
        // The flip gets 700 ms with isTransparentBg and 1000 ms otherwise.
        animationUtil.setDuration(isTransparentBg ? 700 : 1000);
        animationUtil.setAnimationEndListener(() -> {
            if (!TextUtils.isEmpty(userName)) {
                // With a user name, the string is formatted with the name plus an HTML line break
                // and the title, then parsed as HTML so the break renders.
                binding.tvTitle.setText(Html.fromHtml(context.getString(R.string.text1060, userName + "<br/>", mTitle)));
            } else {
                binding.tvTitle.setText(mTitle);
            }
            setDismissAnimation();
        });
        animationUtil.startAnimation();
    }


    /**
     * Follows the same flow as startAnim(), but takes the type and title as arguments; the title
     * is set as plain text and the user name is not used.
     */
    public void startAnim(String flopType, String title) {
        binding.ivPokerBack.setImageResource("truth".equals(flopType) ? R.drawable.truthordare_image_truth02_big : R.drawable.truthordare_image_dare02_big);
        binding.ivPokerFront.setImageResource("truth".equals(flopType) ? R.drawable.truthordare_image_truth_big : R.drawable.truthordare_image_dare_big);
        FlopAnimationUtil animationUtil = new FlopAnimationUtil(context);
        animationUtil.setViewGroup(binding.clPoker);
        animationUtil.setFrontView(binding.ivPokerFront);
        animationUtil.setBackView(binding.ivPokerBack);
        animationUtil.setDuration(isTransparentBg ? 700 : 1000);
        animationUtil.setAnimationEndListener(new FlopAnimationUtil.AnimationEndListener() {
            @Override
            public void onAnimationEnd() {
                binding.tvTitle.setText(title);
                setDismissAnimation();
            }
        });
        animationUtil.startAnimation();
    }

    private void setDismissAnimation() {
        // Moves the card up by its own full height (a Y delta of -1.0 relative to itself) while X
        // stays unchanged.
        TranslateAnimation moveAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        moveAnim.setDuration(isTransparentBg ? 800 : 1000);
        // The offset holds the revealed title on screen. With isTransparentBg the dialog closes
        // 1500 + 800 = 2300 ms after the flip ends; otherwise it closes after 2000 + 1000 = 3000
        // ms.
        moveAnim.setStartOffset(isTransparentBg ? 1500 : 2000);
        // AnticipateInterpolator first pulls the card back slightly before it shoots upward.
        moveAnim.setInterpolator(new AnticipateInterpolator());
        moveAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not move the real layout, so the card is hidden first to
                // keep it from snapping back before dismissal.
                binding.clPoker.setVisibility(View.GONE);
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.clPoker.startAnimation(moveAnim);
    }


}
