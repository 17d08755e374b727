/*
 * Full-screen variant of the control bar: it inflates view_media_vr_view_full, binds the shared
 * widgets, and adds a gift button that hides the bar before handing the click to a callback.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMediaVrViewFullBinding;

/**
 * This covers the MediaController
 */
public class MediaVrViewFull extends MediaVrViewBase implements View.OnClickListener {
    /**
     * Assigned in getContentView during the superclass constructor; an initializer here would run
     * afterwards and reset it to null.
     */
    private ViewMediaVrViewFullBinding mBinding;
    private OnClickListener onGiftShowCallback;

    public MediaVrViewFull(Context context) {
        this(context, null);
    }

    public MediaVrViewFull(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaVrViewFull(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void bindView() {
        rl_pause_or_play = mBinding.rlPauseOrPlay;
        iv_pause_or_play = mBinding.ivPauseOrPlay;
        seek_bar = mBinding.seekBar;
        tv_progress = mBinding.tvProgress;
        tv_total_time = mBinding.tvTotalTime;
        iv_fast_forward = mBinding.ivFastForward;
        iv_rewind = mBinding.ivRewind;
    }

    @Override
    protected View getContentView(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with this as parent for layout params but not attached, because the base init
        // adds it with addView.
        View root = layoutInflater.inflate(R.layout.view_media_vr_view_full, this, false);
        mBinding = ViewMediaVrViewFullBinding.bind(root);
        mBinding.ivFullGift.setOnClickListener(this);
        return mBinding.getRoot();
    }


    /**
     * Handles the gift id and passes every other id to the base; the bar hides itself only when a
     * callback is set, so without one the gift tap does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_full_gift) {
            //显示礼物
            if (onGiftShowCallback != null) {
                setVisibility(INVISIBLE);
                onGiftShowCallback.onClick(v);
            }
        } else {
            super.onClick(v);
        }
    }

    public void setOnGiftShowCallback(OnClickListener onGiftShowCallback) {
        this.onGiftShowCallback = onGiftShowCallback;
    }

    /**
     * Hides the gift, share and narrow buttons; of these, only the gift button gets a click
     * listener in this class.
     */
    public void setPreviewVideoVisibility() {
        mBinding.ivFullGift.setVisibility(GONE);
        mBinding.ivShareFull.setVisibility(GONE);
        mBinding.ivNarrow.setVisibility(GONE);
    }
}
