/*
 * Small tips dialog that shows an icon and a line of text. Callers set the icon type and text
 * first, and show applies them. The text width and icon box are sized as fractions of the screen
 * width that depend on orientation. Sizing happens in onCreate and again on show whenever the
 * orientation has changed since the last sizing.
 */
package com.brimevex.dese.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DialogIosTipsBinding;

/**
 * iOS风格提示弹窗
 */
public class IOSTipsDialog extends BaseDialog {

    /**
     * Built once: it turns from 0 to 359 degrees around the view centre, one turn per second,
     * forever. It is used only for the loading icon.
     */
    private final Animation rotateAnimation;

    private DialogIosTipsBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        // The binding is stored as a side effect of returning it, and setWindowParams, show and
        // dismiss read it afterwards.
        return binding = DialogIosTipsBinding.inflate(getLayoutInflater());
    }

    public IOSTipsDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        // The back key cancels the dialog, but a touch outside does not.
        setCanceledOnTouchOutside(false);
        rotateAnimation = new RotateAnimation(0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowParams(context.getResources().getConfiguration());
    }

    @Override
    public void show() {
        super.show();
        onConfigurationChanged(context.getResources().getConfiguration());

        binding.tvText.setText(tipsText);

        // Icon types: 0 is loading (spinning), 1 is info, 2 is success and 3 is error. Any other
        // value leaves the icon unchanged.
        switch (iconType) {
            case 0:
                binding.ivIcon.setImageResource(R.drawable.ic_ios_tips_dialog_loading);
                binding.ivIcon.startAnimation(rotateAnimation);
                break;
            case 1:
                binding.ivIcon.setImageResource(R.drawable.ic_ios_tips_dialog_info);
                break;
            case 2:
                binding.ivIcon.setImageResource(R.drawable.ic_ios_tips_dialog_success);
                break;
            case 3:
                binding.ivIcon.setImageResource(R.drawable.ic_ios_tips_dialog_error);
                break;
            default:
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the loading spin so it does not keep running while hidden.
        binding.ivIcon.clearAnimation();
    }

    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation != orientation) {
            setWindowParams(newConfig);
        }
    }


    /**
     * The orientation that was last applied. It is 0 until the window has first been sized.
     */
    private int orientation;

    private void setWindowParams(Configuration newConfig) {
        int width = context.getResources().getDisplayMetrics().widthPixels;

        // On a portrait screen 1080 px wide, the text is capped at 540 px and the icon box is 324
        // px. On a landscape screen 2340 px wide, they are 655 px and 374 px.
        binding.tvText.setMaxWidth((int) (width * (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0.5d : 0.28d)));
        int screenWidth = (int) (width * (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? 0.3d : 0.16d));
        ViewGroup.LayoutParams layoutParams = binding.clIcon.getLayoutParams();
        layoutParams.width = screenWidth;
        binding.clIcon.setLayoutParams(layoutParams);


        // The orientation is recorded only when a window exists, so otherwise sizing is retried on
        // the next show.
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.dialog_ios_tips_animation;
            onWindowAttributesChanged(lp);
            orientation = newConfig.orientation;
        }
    }

    private int iconType;

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    private CharSequence tipsText;

    public void setTipsText(CharSequence tipsText) {
        this.tipsText = tipsText;
    }
}
