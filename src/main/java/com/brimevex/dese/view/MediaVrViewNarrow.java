/*
 * Compact variant of the control bar that inflates view_media_vr_view_narrow and binds the seven
 * shared widgets, with no buttons or click handling beyond the base class.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMediaCtrlViewNarrowBinding;

/**
 * This covers the MediaController
 */
public class MediaVrViewNarrow extends MediaVrViewBase {
    /**
     * Assigned in getContentView during the superclass constructor; having no initializer keeps
     * that value afterwards.
     */
    private ViewMediaCtrlViewNarrowBinding mBinding;


    public MediaVrViewNarrow(Context context) {
        this(context, null);
    }

    public MediaVrViewNarrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaVrViewNarrow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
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
        // Not attached here, because the base init calls addView on the returned root.
        View root = layoutInflater.inflate(R.layout.view_media_vr_view_narrow, this, false);
        mBinding = ViewMediaCtrlViewNarrowBinding.bind(root);
        return mBinding.getRoot();
    }

}
