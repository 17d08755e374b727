/*
 * Holds typed references to the views of one item layout whose root is a SwipeMenuLayout. The
 * views are a delete Button, an item ConstraintLayout, a GifImageView, a MySkinHeadImageView, a
 * nested SwipeMenuLayout and four TextViews. bind resolves all nine by resource ID in declaration
 * order and throws a NullPointerException naming the first one that is absent. Otherwise it passes
 * them with the root to the private constructor. getRoot returns the root given to bind, typed as
 * SwipeMenuLayout.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.swipemenulib.SwipeMenuLayout;

import pl.droidsonroids.gif.GifImageView;

public final class DeseItemMeMessageBinding implements ViewBinding {
    /**
     * Typed SwipeMenuLayout, so bind requires the root to be that class.
     */
    @NonNull
    private final SwipeMenuLayout rootView;

    @NonNull
    public final Button btnDel;

    @NonNull
    public final ConstraintLayout clItem;

    /**
     * GifImageView comes from the pl.droidsonroids.gif library; the view at gif_live_state must be
     * that class for the cast in bind to succeed.
     */
    @NonNull
    public final GifImageView gifLiveState;

    @NonNull
    public final MySkinHeadImageView ivHead;

    /**
     * findViewById includes the root in its search, so if the root itself carries sl_del, slDel
     * and getRoot() are the same SwipeMenuLayout instance.
     */
    @NonNull
    public final SwipeMenuLayout slDel;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvTime;

    private DeseItemMeMessageBinding(@NonNull SwipeMenuLayout rootView, @NonNull Button btnDel,
            @NonNull ConstraintLayout clItem, @NonNull GifImageView gifLiveState, @NonNull MySkinHeadImageView ivHead,
            @NonNull SwipeMenuLayout slDel, @NonNull TextView tvDesc, @NonNull TextView tvNickname,
            @NonNull TextView tvNum, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.clItem = clItem;
        this.gifLiveState = gifLiveState;
        this.ivHead = ivHead;
        this.slDel = slDel;
        this.tvDesc = tvDesc;
        this.tvNickname = tvNickname;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public SwipeMenuLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeseItemMeMessageBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its field name.
        String missingId;
        // Any null lookup breaks to the throw after this block; the return inside needs all nine
        // views.
        missingId: {
            // Set before each lookup; with btn_del present but clItem absent, the message ends in
            // clItem.
            missingId = "btnDel";
            Button btnDel = (Button) rootView.findViewById(R.id.btn_del);
            if (btnDel == null) {
                break missingId;
            }

            missingId = "clItem";
            ConstraintLayout clItem = (ConstraintLayout) rootView.findViewById(R.id.clItem);
            if (clItem == null) {
                break missingId;
            }

            missingId = "gifLiveState";
            GifImageView gifLiveState = (GifImageView) rootView.findViewById(R.id.gif_live_state);
            if (gifLiveState == null) {
                break missingId;
            }

            missingId = "ivHead";
            MySkinHeadImageView ivHead = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "slDel";
            SwipeMenuLayout slDel = (SwipeMenuLayout) rootView.findViewById(R.id.sl_del);
            if (slDel == null) {
                break missingId;
            }

            missingId = "tvDesc";
            TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
            if (tvDesc == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView tvNum = (TextView) rootView.findViewById(R.id.tvNum);
            if (tvNum == null) {
                break missingId;
            }

            missingId = "tvTime";
            TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }

            // The root cast to SwipeMenuLayout comes after all nine lookups, so a root of another
            // class fails with ClassCastException rather than the NullPointerException.
            return new DeseItemMeMessageBinding((SwipeMenuLayout) rootView, btnDel, clItem, gifLiveState, ivHead,
                    slDel, tvDesc, tvNickname, tvNum, tvTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
