/*
 * Binds the twelve views of the dialog_red_pack_rob_one layout to typed final fields. inflate
 * creates the tree, and bind resolves each view by ID against that root, in declaration order. The
 * instance is created only if every lookup returns a view; the first failure ends the search and
 * raises NullPointerException with that field's name. Callers then work through these fields and
 * getRoot rather than calling findViewById themselves.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRedPackRobOneBinding implements ViewBinding {
    /**
     * The root given to bind, cast to ConstraintLayout; getRoot returns this exact instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivHead;

    @NonNull
    public final ImageView ivRob;

    /**
     * Android's Space draws nothing and only occupies layout room, so this field is useful mainly
     * for reading or changing its size or visibility.
     */
    @NonNull
    public final Space spaceHead;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvFinishTips;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvGoldNum;

    @NonNull
    public final TextView tvLookDetail;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvNickname;

    /**
     * Only bind calls this, and only once all twelve references are non-null; the argument order
     * in bind must match this parameter order, because several neighbouring parameters share a
     * type and would still compile if swapped.
     */
    private DialogRedPackRobOneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull ImageView ivHead,
            @NonNull ImageView ivRob, @NonNull Space spaceHead, @NonNull TextView tvCountDown,
            @NonNull TextView tvFinishTips, @NonNull TextView tvFollow, @NonNull TextView tvGoldNum,
            @NonNull TextView tvLookDetail, @NonNull TextView tvMessage,
            @NonNull TextView tvNickname) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivClose = ivClose;
        this.ivHead = ivHead;
        this.ivRob = ivRob;
        this.spaceHead = spaceHead;
        this.tvCountDown = tvCountDown;
        this.tvFinishTips = tvFinishTips;
        this.tvFollow = tvFollow;
        this.tvGoldNum = tvGoldNum;
        this.tvLookDetail = tvLookDetail;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
    }

    /**
     * The returned root contains all twelve bound views, so it is the view to hand to a dialog as
     * its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRedPackRobOneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, which leaves the root without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRedPackRobOneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is always the layout's own root,
        // whatever parent is passed.
        View root = inflater.inflate(R.layout.dialog_red_pack_rob_one, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException on this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * IDs such as iv_close, tv_look_detail and tv_gold_num also appear in other layouts' bindings.
     * That causes no clash, because each lookup searches only rootView and its descendants. Each
     * lookup is also cast to its field's type, so a view of another class under the same ID throws
     * ClassCastException instead of returning null.
     */
    @NonNull
    public static DialogRedPackRobOneBinding bind(@NonNull View rootView) {
        // Each lookup records the field name reported if that view is missing.
        String missingId;
        missingId: {
            missingId = "ivBg";
            ImageView ivBg = rootView.findViewById(R.id.iv_bg);
            if (ivBg == null) {
                break missingId;
            }

            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(R.id.iv_close);
            if (ivClose == null) {
                break missingId;
            }

            missingId = "ivHead";
            ImageView ivHead = rootView.findViewById(R.id.iv_head);
            if (ivHead == null) {
                break missingId;
            }

            missingId = "ivRob";
            ImageView ivRob = rootView.findViewById(R.id.iv_rob);
            if (ivRob == null) {
                break missingId;
            }

            missingId = "spaceHead";
            Space spaceHead = rootView.findViewById(R.id.space_head);
            if (spaceHead == null) {
                break missingId;
            }

            missingId = "tvCountDown";
            TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
            if (tvCountDown == null) {
                break missingId;
            }

            missingId = "tvFinishTips";
            TextView tvFinishTips = rootView.findViewById(R.id.tv_finish_tips);
            if (tvFinishTips == null) {
                break missingId;
            }

            missingId = "tvFollow";
            TextView tvFollow = rootView.findViewById(R.id.tv_follow);
            if (tvFollow == null) {
                break missingId;
            }

            missingId = "tvGoldNum";
            TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
            if (tvGoldNum == null) {
                break missingId;
            }

            missingId = "tvLookDetail";
            TextView tvLookDetail = rootView.findViewById(R.id.tv_look_detail);
            if (tvLookDetail == null) {
                break missingId;
            }

            missingId = "tvMessage";
            TextView tvMessage = rootView.findViewById(R.id.tv_message);
            if (tvMessage == null) {
                break missingId;
            }

            missingId = "tvNickname";
            TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
            if (tvNickname == null) {
                break missingId;
            }

            // Runs only when none of the twelve lookups broke out of the block; a
            // non-ConstraintLayout root fails the cast here with ClassCastException.
            return new DialogRedPackRobOneBinding((ConstraintLayout) rootView, ivBg, ivClose, ivHead,
                    ivRob, spaceHead, tvCountDown, tvFinishTips, tvFollow, tvGoldNum, tvLookDetail,
                    tvMessage, tvNickname);
        }
        // Only a break reaches this line, so the message names exactly one field: the first one
        // whose ID was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
