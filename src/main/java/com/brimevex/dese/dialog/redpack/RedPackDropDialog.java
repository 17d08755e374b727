/*
 * Shows a red packet that slides from above into the middle of the screen and, once it lands,
 * reveals the text, close button, open button and coin background. Tapping open plays a sound from
 * a MediaPlayer and runs the open animation. Only when that animation ends is the listener from
 * setOpenClickListener called, with the open button as its view. show() starts the drop, after
 * super.show() has run onCreate to build the animations and the player. The player is released in
 * onStop and rebuilt in onStart, so a dialog shown again after being stopped gets a fresh one.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRedPacketDropBinding;

/**
 * 红包从上往下掉落到屏幕中，点击后打开获得红包的动画效果
 */
public class RedPackDropDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Called once the open animation finishes, not at the tap itself. It may stay null, and then
     * opening only plays the sound and the animation.
     */
    private View.OnClickListener openClickListener;

    private DialogRedPacketDropBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRedPacketDropBinding.inflate(getLayoutInflater());
        return binding;
    }

    //播放领取红包
    private MediaPlayer mediaPlayer;

    /**
     * Screen size, read once in the constructor. onCreate uses it to size the drop distance.
     */
    private final int widthPixels, heightPixels;

    //开启动画
    private Animation dropAnimation, turnAnimation;

    public RedPackDropDialog(@NonNull Context context) {
        super(context, R.style.default_dialog_style);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        //获取屏幕宽度
        widthPixels = dm.widthPixels;
        //获取屏幕高度
        heightPixels = dm.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //创建mediaPlayer，添加音频
        mediaPlayer = MediaPlayer.create(context, R.raw.red_packet_audio);

        // Both buttons share this dialog as their listener, and onClick tells them apart by id.
        binding.imgCloseRed.setOnClickListener(this);
        binding.imgRedPackOpen.setOnClickListener(this);

        //红包展示高度
        int height = (int) (widthPixels * 0.86f * 346f / 341f);

        int duration = 400;
        // The start offset always works out to minus half the screen height, whatever the height
        // is. With 942 and a 1920 px screen it is -(471 + 489) = -960, so the packet starts half a
        // screen higher and falls to its layout position in 400 ms.
        dropAnimation = new TranslateAnimation(
                0, 0,
                -(height / 2f + (heightPixels - height) / 2f), 0
        );
        dropAnimation.setDuration(duration);
        dropAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Reveals the controls only once the packet has landed.
                binding.tvRedText.setVisibility(View.VISIBLE);
                binding.imgCloseRed.setVisibility(View.VISIBLE);
                binding.imgRedPackOpen.setVisibility(View.VISIBLE);
                binding.imgRedGoldCoinBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Loaded from an animation resource. The end of this animation, not the tap, triggers
        // openClickListener.
        turnAnimation = AnimationUtils.loadAnimation(context, R.anim.dialog_red_packet_drop_open);
        turnAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (openClickListener != null) {
                    openClickListener.onClick(binding.imgRedPackOpen);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop nulls the player after releasing it, so this check creates a new one when the
        // dialog starts again.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.red_packet_audio);
        }
    }

    /**
     * The open sound that is still playing when the dialog closes is released when it ends, so
     * closing after the open tap does not cut it off.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } else {
                mediaPlayer.release();
            }
            // Nulling is what tells onStart to create a new player. A player left to finish
            // releases itself through its completion listener.
            mediaPlayer = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs on every show, so each reshow repeats the drop from the top.
        binding.clDropRedPacket.startAnimation(dropAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_red:
                dismiss();
                break;
            case R.id.img_red_pack_open:
                //开启红包音效
                mediaPlayer.start();
                //播放开启红包动画
                binding.imgRedPackOpen.startAnimation(turnAnimation);
                break;
        }
    }

    public void setOpenClickListener(View.OnClickListener openClickListener) {
        this.openClickListener = openClickListener;
    }
}
