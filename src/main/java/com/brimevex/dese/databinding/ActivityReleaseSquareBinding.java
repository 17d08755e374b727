/*
 * Binds the activity_release_square layout to typed fields, covering a scroll container, an
 * image-add view, a GIF view, voice controls, a topic list and two divider views. inflate creates
 * the tree from the layout resource and passes its root to bind. bind checks fifteen child IDs one
 * after another and either builds the binding or throws a NullPointerException naming the first
 * absent view. After construction the fields are final and never reassigned; getRoot returns the
 * root ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.RoundImageAddView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityReleaseSquareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field has the same name as its type, so inside this class, code that uses
     * NestedScrollView as an expression refers to the field. Static members of the class then need
     * the fully qualified type name.
     */
    @NonNull
    public final NestedScrollView NestedScrollView;

    @NonNull
    public final RoundImageAddView RoundImageAddView;

    /**
     * A ConstraintLayout Group holds references to other views and controls their visibility
     * together, so this field is the Group object itself, not the views it references.
     */
    @NonNull
    public final Group groupVoice;

    /**
     * GifImageView from the android-gif-drawable library, looked up like any other view; a plain
     * ImageView with this ID would fail the assignment with a ClassCastException.
     */
    @NonNull
    public final GifImageView ivGif;

    @NonNull
    public final ImageView ivImageAdd;

    @NonNull
    public final ImageView ivImageVoice;

    @NonNull
    public final ImageView ivPrivateSwitch;

    @NonNull
    public final ImageView ivVoiceDel;

    @NonNull
    public final RecyclerView recyclerViewTopic;

    @NonNull
    public final ConstraintLayout rlContent;

    @NonNull
    public final RelativeLayout rlVoice;

    @NonNull
    public final TextView tvTopic;

    @NonNull
    public final TextView tvVoiceTime;

    @NonNull
    public final View viewLine0;

    @NonNull
    public final View viewLine1;

    /**
     * Private, so only bind can create an instance, after every argument has passed its null
     * check; parameter order must match the call in bind.
     */
    private ActivityReleaseSquareBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedScrollView NestedScrollView,
            @NonNull RoundImageAddView RoundImageAddView, @NonNull Group groupVoice,
            @NonNull GifImageView ivGif, @NonNull ImageView ivImageAdd,
            @NonNull ImageView ivImageVoice, @NonNull ImageView ivPrivateSwitch,
            @NonNull ImageView ivVoiceDel, @NonNull RecyclerView recyclerViewTopic,
            @NonNull ConstraintLayout rlContent, @NonNull RelativeLayout rlVoice,
            @NonNull TextView tvTopic, @NonNull TextView tvVoiceTime, @NonNull View viewLine0,
            @NonNull View viewLine1) {
        this.rootView = rootView;
        this.NestedScrollView = NestedScrollView;
        this.RoundImageAddView = RoundImageAddView;
        this.groupVoice = groupVoice;
        this.ivGif = ivGif;
        this.ivImageAdd = ivImageAdd;
        this.ivImageVoice = ivImageVoice;
        this.ivPrivateSwitch = ivPrivateSwitch;
        this.ivVoiceDel = ivVoiceDel;
        this.recyclerViewTopic = recyclerViewTopic;
        this.rlContent = rlContent;
        this.rlVoice = rlVoice;
        this.tvTopic = tvTopic;
        this.tvVoiceTime = tvVoiceTime;
        this.viewLine0 = viewLine0;
        this.viewLine1 = viewLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseSquareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters during inflation, but attachment is deferred and
        // done below so that root is always the inflated layout.
        View root = inflater.inflate(R.layout.activity_release_square, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseSquareBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is named in the exception.
        String missingId;
        // Any break jumps past the return to the throw, with missingId still holding the name set
        // just before the failed lookup.
        missingId: {
            missingId = "NestedScrollView";
            // After this declaration, NestedScrollView in expression position means this local
            // variable rather than the class, under Java's rule that a variable name obscures a
            // type name. The same applies to RoundImageAddView below.
            NestedScrollView NestedScrollView = rootView.findViewById(R.id.NestedScrollView);
            if (NestedScrollView == null) {
                break missingId;
            }

            missingId = "RoundImageAddView";
            RoundImageAddView RoundImageAddView = rootView.findViewById(R.id.RoundImageAddView);
            if (RoundImageAddView == null) {
                break missingId;
            }

            missingId = "groupVoice";
            Group groupVoice = rootView.findViewById(R.id.group_voice);
            if (groupVoice == null) {
                break missingId;
            }

            missingId = "ivGif";
            GifImageView ivGif = rootView.findViewById(R.id.iv_gif);
            if (ivGif == null) {
                break missingId;
            }

            missingId = "ivImageAdd";
            // The resource IDs iv_imageAdd and iv_imageVoice mix case styles; a lookup only
            // succeeds if the layout uses exactly this spelling.
            ImageView ivImageAdd = rootView.findViewById(R.id.iv_imageAdd);
            if (ivImageAdd == null) {
                break missingId;
            }

            missingId = "ivImageVoice";
            ImageView ivImageVoice = rootView.findViewById(R.id.iv_imageVoice);
            if (ivImageVoice == null) {
                break missingId;
            }

            missingId = "ivPrivateSwitch";
            ImageView ivPrivateSwitch = rootView.findViewById(R.id.iv_private_switch);
            if (ivPrivateSwitch == null) {
                break missingId;
            }

            missingId = "ivVoiceDel";
            ImageView ivVoiceDel = rootView.findViewById(R.id.iv_voice_del);
            if (ivVoiceDel == null) {
                break missingId;
            }

            missingId = "recyclerViewTopic";
            RecyclerView recyclerViewTopic = rootView.findViewById(R.id.recycler_view_topic);
            if (recyclerViewTopic == null) {
                break missingId;
            }

            missingId = "rlContent";
            ConstraintLayout rlContent = rootView.findViewById(R.id.rl_content);
            if (rlContent == null) {
                break missingId;
            }

            missingId = "rlVoice";
            RelativeLayout rlVoice = rootView.findViewById(R.id.rl_voice);
            if (rlVoice == null) {
                break missingId;
            }

            missingId = "tvTopic";
            TextView tvTopic = rootView.findViewById(R.id.tv_topic);
            if (tvTopic == null) {
                break missingId;
            }

            missingId = "tvVoiceTime";
            TextView tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
            if (tvVoiceTime == null) {
                break missingId;
            }

            missingId = "viewLine0";
            View viewLine0 = rootView.findViewById(R.id.view_line_0);
            if (viewLine0 == null) {
                break missingId;
            }

            missingId = "viewLine1";
            View viewLine1 = rootView.findViewById(R.id.view_line_1);
            if (viewLine1 == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws a ClassCastException after
            // all fifteen lookups have already succeeded.
            return new ActivityReleaseSquareBinding((ConstraintLayout) rootView, NestedScrollView,
                    RoundImageAddView, groupVoice, ivGif, ivImageAdd, ivImageVoice, ivPrivateSwitch,
                    ivVoiceDel, recyclerViewTopic, rlContent, rlVoice, tvTopic, tvVoiceTime,
                    viewLine0, viewLine1);
        }
        // If rl_voice is absent, for instance, the message reads "Missing required view with ID:
        // rlVoice", using the field name rather than the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
