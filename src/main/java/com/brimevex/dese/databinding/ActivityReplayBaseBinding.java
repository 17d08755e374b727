/*
 * Binds the activity_replay_base layout to typed fields. Alongside ordinary views, it holds three
 * nested binding objects for included sub-layouts. inflate creates the tree and calls bind, which
 * looks up each child ID in a fixed order. For the three include IDs, bind immediately passes the
 * found view to the matching nested binding's own bind method and keeps the returned object. A
 * missing view makes bind throw a NullPointerException naming it; otherwise everything is passed
 * to the private constructor, and getRoot returns the root ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PropGiftShowView;
import com.brimevex.dese.view.ReplayDescView;
import com.brimevex.dese.view.SVGAQueueView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityReplayBaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBuffering;

    /**
     * Holds a nested binding object rather than a view, so the included layout's views are reached
     * through this object's own fields.
     */
    @NonNull
    public final IncludeReplayFullBinding includeFull;

    @NonNull
    public final IncludeRoomLoadingBinding includeLoading;

    @NonNull
    public final IncludeReplayNarrowBinding includeNarrow;

    @NonNull
    public final GifImageView ivBufferLoading;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivPauseIcon;

    @NonNull
    public final ImageView ivVoiceBg;

    @NonNull
    public final LinearLayout llPlayerRoot;

    @NonNull
    public final SVGAQueueView svgaViewGift;

    @NonNull
    public final TextView tvDownloadSpeed;

    @NonNull
    public final View viewEmpty;

    @NonNull
    public final PropGiftShowView viewGiftShowNarrow;

    @NonNull
    public final ReplayDescView viewReplayDesc;

    @NonNull
    public final View viewTextureBg;

    /**
     * Private, so instances come only from bind, which supplies each nested binding already built
     * from its include view.
     */
    private ActivityReplayBaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBuffering, @NonNull IncludeReplayFullBinding includeFull,
            @NonNull IncludeRoomLoadingBinding includeLoading,
            @NonNull IncludeReplayNarrowBinding includeNarrow,
            @NonNull GifImageView ivBufferLoading, @NonNull ImageView ivCover,
            @NonNull ImageView ivPauseIcon, @NonNull ImageView ivVoiceBg,
            @NonNull LinearLayout llPlayerRoot, @NonNull SVGAQueueView svgaViewGift,
            @NonNull TextView tvDownloadSpeed, @NonNull View viewEmpty,
            @NonNull PropGiftShowView viewGiftShowNarrow, @NonNull ReplayDescView viewReplayDesc,
            @NonNull View viewTextureBg) {
        this.rootView = rootView;
        this.clBuffering = clBuffering;
        this.includeFull = includeFull;
        this.includeLoading = includeLoading;
        this.includeNarrow = includeNarrow;
        this.ivBufferLoading = ivBufferLoading;
        this.ivCover = ivCover;
        this.ivPauseIcon = ivPauseIcon;
        this.ivVoiceBg = ivVoiceBg;
        this.llPlayerRoot = llPlayerRoot;
        this.svgaViewGift = svgaViewGift;
        this.tvDownloadSpeed = tvDownloadSpeed;
        this.viewEmpty = viewEmpty;
        this.viewGiftShowNarrow = viewGiftShowNarrow;
        this.viewReplayDesc = viewReplayDesc;
        this.viewTextureBg = viewTextureBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReplayBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is deferred even when requested, so root is the inflated layout and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_replay_base, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReplayBaseBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is named in the exception.
        String missingId;
        // Breaking out of this block skips the return and lands on the throw, so the order of the
        // blocks fixes which missing view gets reported.
        missingId: {
            missingId = "clBuffering";
            ConstraintLayout clBuffering = rootView.findViewById(R.id.cl_buffering);
            if (clBuffering == null) {
                break missingId;
            }

            missingId = "includeFull";
            // Found as a plain View, because it is handed straight to
            // IncludeReplayFullBinding.bind on the next line, and the returned binding, not this
            // view, is what gets stored.
            View includeFull = rootView.findViewById(R.id.include_full);
            if (includeFull == null) {
                break missingId;
            }
            // Called before any later lookup. If this call throws, the exception leaves this
            // method directly: includeLoading and the views after it are never checked, and the
            // missingId message below is not used.
            IncludeReplayFullBinding binding_includeFull = IncludeReplayFullBinding.bind(includeFull);

            missingId = "includeLoading";
            View includeLoading = rootView.findViewById(R.id.include_loading);
            if (includeLoading == null) {
                break missingId;
            }
            // As with includeFull, an exception from this nested bind stops the method before
            // includeNarrow is looked up.
            IncludeRoomLoadingBinding binding_includeLoading = IncludeRoomLoadingBinding.bind(includeLoading);

            missingId = "includeNarrow";
            View includeNarrow = rootView.findViewById(R.id.include_narrow);
            if (includeNarrow == null) {
                break missingId;
            }
            // This is the last of the three nested bindings; all three must bind successfully
            // before the plain view lookups that follow.
            IncludeReplayNarrowBinding binding_includeNarrow = IncludeReplayNarrowBinding.bind(includeNarrow);

            missingId = "ivBufferLoading";
            GifImageView ivBufferLoading = rootView.findViewById(R.id.iv_buffer_loading);
            if (ivBufferLoading == null) {
                break missingId;
            }

            missingId = "ivCover";
            ImageView ivCover = rootView.findViewById(R.id.iv_cover);
            if (ivCover == null) {
                break missingId;
            }

            missingId = "ivPauseIcon";
            ImageView ivPauseIcon = rootView.findViewById(R.id.iv_pause_icon);
            if (ivPauseIcon == null) {
                break missingId;
            }

            missingId = "ivVoiceBg";
            ImageView ivVoiceBg = rootView.findViewById(R.id.iv_voice_bg);
            if (ivVoiceBg == null) {
                break missingId;
            }

            missingId = "llPlayerRoot";
            LinearLayout llPlayerRoot = rootView.findViewById(R.id.ll_player_root);
            if (llPlayerRoot == null) {
                break missingId;
            }

            missingId = "svgaViewGift";
            // SVGAQueueView and the other custom view types here are checked only for presence; a
            // view with this ID but an unrelated class fails the assignment with a
            // ClassCastException.
            SVGAQueueView svgaViewGift = rootView.findViewById(R.id.svga_view_gift);
            if (svgaViewGift == null) {
                break missingId;
            }

            missingId = "tvDownloadSpeed";
            TextView tvDownloadSpeed = rootView.findViewById(R.id.tv_download_speed);
            if (tvDownloadSpeed == null) {
                break missingId;
            }

            missingId = "viewEmpty";
            View viewEmpty = rootView.findViewById(R.id.view_empty);
            if (viewEmpty == null) {
                break missingId;
            }

            missingId = "viewGiftShowNarrow";
            PropGiftShowView viewGiftShowNarrow = rootView.findViewById(R.id.view_gift_show_narrow);
            if (viewGiftShowNarrow == null) {
                break missingId;
            }

            missingId = "viewReplayDesc";
            ReplayDescView viewReplayDesc = rootView.findViewById(R.id.view_replay_desc);
            if (viewReplayDesc == null) {
                break missingId;
            }

            missingId = "viewTextureBg";
            View viewTextureBg = rootView.findViewById(R.id.view_texture_bg);
            if (viewTextureBg == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root, and the three nested bindings are passed
            // in the same order as the constructor's parameters.
            return new ActivityReplayBaseBinding((ConstraintLayout) rootView, clBuffering,
                    binding_includeFull, binding_includeLoading, binding_includeNarrow,
                    ivBufferLoading, ivCover, ivPauseIcon, ivVoiceBg, llPlayerRoot, svgaViewGift,
                    tvDownloadSpeed, viewEmpty, viewGiftShowNarrow, viewReplayDesc, viewTextureBg);
        }
        // Only reached through a break, so the message names a direct lookup of this class, for
        // example "Missing required view with ID: ivCover" when R.id.iv_cover is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
