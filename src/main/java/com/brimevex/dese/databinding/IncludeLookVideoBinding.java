/*
 * Holds typed references to the children of one layout whose root is a ConstraintLayout: a nested
 * ConstraintLayout, four ImageViews, three RelativeLayouts, a SeekBar and two TextViews. The
 * constructor is private, so the static bind method is the only way to get an instance. bind looks
 * up every child by resource ID under the given root and either returns a binding holding all
 * eleven views or throws. Callers then read the public final fields, and use getRoot to reach the
 * layout itself.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeLookVideoBinding implements ViewBinding {
    /**
     * The root passed to bind, kept private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMediaCtrl;

    @NonNull
    public final ImageView ivFastForward;

    @NonNull
    public final ImageView ivPauseOrPlay;

    @NonNull
    public final ImageView ivRewind;

    @NonNull
    public final ImageView ivWaterMark;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RelativeLayout rlPauseOrPlay;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvTotalTime;

    /**
     * Only bind calls this, and bind has already null-checked every child argument.
     */
    private IncludeLookVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMediaCtrl, @NonNull ImageView ivFastForward,
            @NonNull ImageView ivPauseOrPlay, @NonNull ImageView ivRewind,
            @NonNull ImageView ivWaterMark, @NonNull RelativeLayout rlBack,
            @NonNull RelativeLayout rlPauseOrPlay, @NonNull RelativeLayout rlTitle,
            @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime,
            @NonNull TextView tvTotalTime) {
        this.rootView = rootView;
        this.clMediaCtrl = clMediaCtrl;
        this.ivFastForward = ivFastForward;
        this.ivPauseOrPlay = ivPauseOrPlay;
        this.ivRewind = ivRewind;
        this.ivWaterMark = ivWaterMark;
        this.rlBack = rlBack;
        this.rlPauseOrPlay = rlPauseOrPlay;
        this.rlTitle = rlTitle;
        this.seekBar = seekBar;
        this.tvCurrentTime = tvCurrentTime;
        this.tvTotalTime = tvTotalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same view object that was given to bind; no new lookup is done.
        return rootView;
    }

    /**
     * Runs the eleven lookups in field order with findViewById on rootView, which also searches
     * nested descendants.
     */
    @NonNull
    public static IncludeLookVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its field name so a missing view is reported by that name.
        String missingId;
        // The label and the local String share a name, which Java allows because labels and
        // variables live apart. break missingId leaves the block with the string still naming the
        // view just checked.
        missingId: {
            missingId = "clMediaCtrl";
            ConstraintLayout clMediaCtrl = rootView.findViewById(R.id.cl_media_ctrl);
            if (clMediaCtrl == null) {
                break missingId;
            }

            missingId = "ivFastForward";
            ImageView ivFastForward = rootView.findViewById(R.id.iv_fast_forward);
            if (ivFastForward == null) {
                break missingId;
            }

            missingId = "ivPauseOrPlay";
            ImageView ivPauseOrPlay = rootView.findViewById(R.id.iv_pause_or_play);
            if (ivPauseOrPlay == null) {
                break missingId;
            }

            missingId = "ivRewind";
            ImageView ivRewind = rootView.findViewById(R.id.iv_rewind);
            if (ivRewind == null) {
                break missingId;
            }

            missingId = "ivWaterMark";
            ImageView ivWaterMark = rootView.findViewById(R.id.iv_water_mark);
            if (ivWaterMark == null) {
                break missingId;
            }

            missingId = "rlBack";
            RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
            if (rlBack == null) {
                break missingId;
            }

            missingId = "rlPauseOrPlay";
            RelativeLayout rlPauseOrPlay = rootView.findViewById(R.id.rl_pause_or_play);
            if (rlPauseOrPlay == null) {
                break missingId;
            }

            missingId = "rlTitle";
            RelativeLayout rlTitle = rootView.findViewById(R.id.rl_title);
            if (rlTitle == null) {
                break missingId;
            }

            missingId = "seekBar";
            SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
            if (seekBar == null) {
                break missingId;
            }

            missingId = "tvCurrentTime";
            TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
            if (tvCurrentTime == null) {
                break missingId;
            }

            missingId = "tvTotalTime";
            TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
            if (tvTotalTime == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast throws ClassCastException
            // if the root given to bind is not itself a ConstraintLayout, even when every child
            // was found.
            return new IncludeLookVideoBinding((ConstraintLayout) rootView, clMediaCtrl,
                    ivFastForward, ivPauseOrPlay, ivRewind, ivWaterMark, rlBack, rlPauseOrPlay,
                    rlTitle, seekBar, tvCurrentTime, tvTotalTime);
        }
        // Only the first absent view is reported. If both ivRewind and seekBar are missing, the
        // checks stop at ivRewind and the message reads "Missing required view with ID: ivRewind".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
