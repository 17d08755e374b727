/*
 * Gives callers typed references to fifteen views under a ConstraintLayout root, for a ranking
 * row. The static bind method looks up each child by id in a fixed order and stops at the first
 * one that is missing. Otherwise it hands them all, with the root cast to ConstraintLayout, to the
 * private constructor, which is the only place the final fields are set. getRoot then returns that
 * root with its concrete type.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.AutoLineFeedView;
import com.brimevex.dese.view.LevelView;

public final class ItemPersonalRankDefaultBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivSexType;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout rlValue;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSubValue;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final AutoLineFeedView viewLabel;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Private so that only bind, after checking every view for null, can create an instance.
   */
  private ItemPersonalRankDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull ImageView ivRanking, @NonNull ImageView ivSayHi, @NonNull ImageView ivSexType,
      @NonNull ImageView ivVip, @NonNull RelativeLayout rlValue, @NonNull TextView tvBtn,
      @NonNull TextView tvNickname, @NonNull TextView tvRanking, @NonNull TextView tvSubValue,
      @NonNull TextView tvValue, @NonNull AutoLineFeedView viewLabel,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivRanking = ivRanking;
    this.ivSayHi = ivSayHi;
    this.ivSexType = ivSexType;
    this.ivVip = ivVip;
    this.rlValue = rlValue;
    this.tvBtn = tvBtn;
    this.tvNickname = tvNickname;
    this.tvRanking = tvRanking;
    this.tvSubValue = tvSubValue;
    this.tvValue = tvValue;
    this.viewLabel = viewLabel;
    this.viewLevel = viewLevel;
  }

  /**
   * Narrows the ViewBinding return type so callers get ConstraintLayout methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * or a found view has the wrong type. The custom AutoLineFeedView and LevelView children are
   * checked the same way as the platform widgets.
   */
  @NonNull
  public static ItemPersonalRankDefaultBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A break jumps past the return to the throw, with missingId still holding the name set just
    // before the failed lookup.
    missingId: {
      missingId = "barrier";
      // The Barrier is searched first, so a layout missing both it and iv_head reports "barrier".
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivHeadBg";
      ImageView ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
      if (ivHeadBg == null) {
        break missingId;
      }

      missingId = "ivRanking";
      ImageView ivRanking = rootView.findViewById(R.id.iv_ranking);
      if (ivRanking == null) {
        break missingId;
      }

      missingId = "ivSayHi";
      ImageView ivSayHi = rootView.findViewById(R.id.iv_say_hi);
      if (ivSayHi == null) {
        break missingId;
      }

      missingId = "ivSexType";
      ImageView ivSexType = rootView.findViewById(R.id.iv_sex_type);
      if (ivSexType == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "rlValue";
      // The assignment to RelativeLayout casts implicitly; a view with this id but another type
      // throws ClassCastException here instead of breaking to the throw.
      RelativeLayout rlValue = rootView.findViewById(R.id.rl_value);
      if (rlValue == null) {
        break missingId;
      }

      missingId = "tvBtn";
      TextView tvBtn = rootView.findViewById(R.id.tv_btn);
      if (tvBtn == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvRanking";
      TextView tvRanking = rootView.findViewById(R.id.tv_ranking);
      if (tvRanking == null) {
        break missingId;
      }

      missingId = "tvSubValue";
      TextView tvSubValue = rootView.findViewById(R.id.tv_sub_value);
      if (tvSubValue == null) {
        break missingId;
      }

      missingId = "tvValue";
      TextView tvValue = rootView.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      missingId = "viewLabel";
      // Example: if the earlier thirteen lookups succeed and R.id.view_label is absent, the
      // exception reads "Missing required view with ID: viewLabel".
      AutoLineFeedView viewLabel = rootView.findViewById(R.id.view_label);
      if (viewLabel == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups are non-null; the root cast happens here, after the
      // searches.
      return new ItemPersonalRankDefaultBinding((ConstraintLayout) rootView, barrier, ivHead,
          ivHeadBg, ivRanking, ivSayHi, ivSexType, ivVip, rlValue, tvBtn, tvNickname, tvRanking,
          tvSubValue, tvValue, viewLabel, viewLevel);
    }
    // The message uses the field name, not the resource id, so "ivSayHi" corresponds to
    // R.id.iv_say_hi.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
