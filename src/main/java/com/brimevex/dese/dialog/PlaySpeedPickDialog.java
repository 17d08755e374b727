/*
 * Bottom sheet offering five playback speeds, which reports the tapped one through a callback.
 * onClick closes the dialog and gives the chosen option the highlight colour and the other four
 * the normal colour. It then passes a fixed integer code for that option to the callback, if one
 * is set. The callback type is declared in ShareDialog, and the caller must register it before a
 * pick can have any effect.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPlaySpeedPickBinding;

/**
 * 视频播放速度选择弹框
 */
public class PlaySpeedPickDialog extends BaseDialog implements View.OnClickListener {

    private DialogPlaySpeedPickBinding binding;

    /**
     * Optional; while null, a pick only closes the dialog and recolours the options.
     */
    private ShareDialog.OnQnSpeedPickCallback onQnSpeedPickCallback;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogPlaySpeedPickBinding.inflate(getLayoutInflater());
        return binding;
    }

    public PlaySpeedPickDialog(Context context) {
        super(context);
    }

    public void setOnQnSpeedPickCallback(ShareDialog.OnQnSpeedPickCallback onQnSpeedPickCallback) {
        this.onQnSpeedPickCallback = onQnSpeedPickCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Full width, content height, anchored to the bottom edge of the screen.
            layoutParams.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(layoutParams);
        }

        binding.titleView.setTitleText(context.getString(R.string.text4238));
        binding.titleView.setLeftDrawableId(R.drawable.arrow_left_51);
        // The title's left arrow closes the dialog without reporting a pick.
        binding.titleView.setLeftClickListener(view -> dismiss());

        // All five options share one onClick handler and are told apart by view id.
        binding.tvSpeed20.setOnClickListener(this);
        binding.tvSpeed15.setOnClickListener(this);
        binding.tvSpeed125.setOnClickListener(this);
        binding.tvSpeed10.setOnClickListener(this);
        binding.tvSpeed05.setOnClickListener(this);

    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        // Each branch follows the same order: dismiss, recolour all five labels, then notify.
        // Because every branch sets all five colours, exactly one label carries the highlight
        // colour after any tap, whichever one held it before.
        switch (v.getId()) {
            case R.id.tv_speed_20:
                dismiss();
                binding.tvSpeed20.setTextColor(-416494);
                binding.tvSpeed15.setTextColor(-13421773);
                binding.tvSpeed125.setTextColor(-13421773);
                binding.tvSpeed10.setTextColor(-13421773);
                binding.tvSpeed05.setTextColor(-13421773);
                if (onQnSpeedPickCallback != null) {
                    // Each option sends its own constant, which is not derived from the label; the
                    // receiver decides what the code means.
                    onQnSpeedPickCallback.onSpeedPick(131073);
                }
                break;
            case R.id.tv_speed_15:
                dismiss();
                binding.tvSpeed20.setTextColor(-13421773);
                binding.tvSpeed15.setTextColor(-416494);
                binding.tvSpeed125.setTextColor(-13421773);
                binding.tvSpeed10.setTextColor(-13421773);
                binding.tvSpeed05.setTextColor(-13421773);
                if (onQnSpeedPickCallback != null) {
                    onQnSpeedPickCallback.onSpeedPick(196610);
                }
                break;
            case R.id.tv_speed_125:
                dismiss();
                binding.tvSpeed20.setTextColor(-13421773);
                binding.tvSpeed15.setTextColor(-13421773);
                binding.tvSpeed125.setTextColor(-416494);
                binding.tvSpeed10.setTextColor(-13421773);
                binding.tvSpeed05.setTextColor(-13421773);
                if (onQnSpeedPickCallback != null) {
                    onQnSpeedPickCallback.onSpeedPick(327684);
                }
                break;
            case R.id.tv_speed_10:
                dismiss();
                binding.tvSpeed20.setTextColor(-13421773);
                binding.tvSpeed15.setTextColor(-13421773);
                binding.tvSpeed125.setTextColor(-13421773);
                binding.tvSpeed10.setTextColor(-416494);
                binding.tvSpeed05.setTextColor(-13421773);
                if (onQnSpeedPickCallback != null) {
                    onQnSpeedPickCallback.onSpeedPick(65537);
                }
                break;
            case R.id.tv_speed_05:
                dismiss();
                binding.tvSpeed20.setTextColor(-13421773);
                binding.tvSpeed15.setTextColor(-13421773);
                binding.tvSpeed125.setTextColor(-13421773);
                binding.tvSpeed10.setTextColor(-13421773);
                binding.tvSpeed05.setTextColor(-416494);
                if (onQnSpeedPickCallback != null) {
                    onQnSpeedPickCallback.onSpeedPick(65538);
                }
                break;
        }
    }
}
