/*
 * Holds typed references to the views of the view_replay_desc layout, so callers reach them
 * without repeated lookups. inflate builds the layout and hands the new root to bind. bind looks
 * up ten child views by ID in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming it, so a binding is only ever built with every field filled. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class ViewReplayDescBinding implements ViewBinding {
  /**
   * Root of the layout and the value of getRoot; every other field is a view found beneath it by
   * ID.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llClickLike;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentInput;

  @NonNull
  public final TextView tvLikeNum;

  /**
   * Private, so an instance can only come from bind, which has already null-checked each argument.
   */
  private ViewReplayDescBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivCollect, @NonNull ImageView ivGift,
      @NonNull ImageView ivLike, @NonNull LinearLayout llClickLike, @NonNull LinearLayout llCollect,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentInput, @NonNull TextView tvLikeNum) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivCollect = ivCollect;
    this.ivGift = ivGift;
    this.ivLike = ivLike;
    this.llClickLike = llClickLike;
    this.llCollect = llCollect;
    this.recyclerView = recyclerView;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentInput = tvCommentInput;
    this.tvLikeNum = tvLikeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplayDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent only supplies layout params and the
    // view is attached by the next step if asked. Passing attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_replay_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewReplayDescBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Labeled block: each failed lookup breaks out of it, skips the return, and lands on the throw
    // below. missingName still holds the name set just before that lookup. Example: if cl_bottom
    // is found but iv_collect is not, the block exits with missingName "ivCollect".
    missingId: {
      missingName = "clBottom";
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      missingName = "ivCollect";
      ImageView ivCollect = (ImageView) rootView.findViewById(R.id.iv_collect);
      if (ivCollect == null) {
        break missingId;
      }

      missingName = "ivGift";
      ImageView ivGift = (ImageView) rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      missingName = "ivLike";
      ImageView ivLike = (ImageView) rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      missingName = "llClickLike";
      LinearLayout llClickLike = (LinearLayout) rootView.findViewById(R.id.ll_click_like);
      if (llClickLike == null) {
        break missingId;
      }

      missingName = "llCollect";
      LinearLayout llCollect = (LinearLayout) rootView.findViewById(R.id.ll_collect);
      if (llCollect == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "tvCollectNum";
      TextView tvCollectNum = (TextView) rootView.findViewById(R.id.tv_collect_num);
      if (tvCollectNum == null) {
        break missingId;
      }

      missingName = "tvCommentInput";
      TextView tvCommentInput = (TextView) rootView.findViewById(R.id.tv_comment_input);
      if (tvCommentInput == null) {
        break missingId;
      }

      missingName = "tvLikeNum";
      TextView tvLikeNum = (TextView) rootView.findViewById(R.id.tv_like_num);
      if (tvLikeNum == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ViewReplayDescBinding((RelativeLayout) rootView, clBottom, ivCollect, ivGift,
          ivLike, llClickLike, llCollect, recyclerView, tvCollectNum, tvCommentInput, tvLikeNum);
    }
    // The message carries the field name rather than the resource name, e.g. "Missing required
    // view with ID: tvLikeNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
