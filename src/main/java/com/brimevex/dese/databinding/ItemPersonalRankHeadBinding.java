/*
 * Gives callers typed references to fourteen views under a ConstraintLayout root. It shares most
 * child ids with ItemPersonalRankDefaultBinding, but it requires spaceRanking and has no barrier
 * or rlValue. The static bind method searches the root for each id in order, stops at the first
 * one that is missing, and otherwise passes every view to the private constructor. getRoot then
 * returns the root as ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.AutoLineFeedView;
import com.brimevex.dese.view.LevelView;

public final class ItemPersonalRankHeadBinding implements ViewBinding {
  /**
   * Private; returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final Space spaceRanking;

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
   * Private so that instances come only from bind, whose arguments are all checked for null
   * beforehand.
   */
  private ItemPersonalRankHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivHeadBg, @NonNull ImageView ivRanking, @NonNull ImageView ivSayHi,
      @NonNull ImageView ivSexType, @NonNull ImageView ivVip, @NonNull Space spaceRanking,
      @NonNull TextView tvBtn, @NonNull TextView tvNickname, @NonNull TextView tvRanking,
      @NonNull TextView tvSubValue, @NonNull TextView tvValue, @NonNull AutoLineFeedView viewLabel,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivRanking = ivRanking;
    this.ivSayHi = ivSayHi;
    this.ivSexType = ivSexType;
    this.ivVip = ivVip;
    this.spaceRanking = spaceRanking;
    this.tvBtn = tvBtn;
    this.tvNickname = tvNickname;
    this.tvRanking = tvRanking;
    this.tvSubValue = tvSubValue;
    this.tvValue = tvValue;
    this.viewLabel = viewLabel;
    this.viewLevel = viewLevel;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * is not a ConstraintLayout or a found view has an unexpected type.
   */
  @NonNull
  public static ItemPersonalRankHeadBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Each break skips the return and lands on the throw, with missingId holding the name of the
    // lookup that failed.
    missingId: {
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

      missingId = "spaceRanking";
      // The assignment to Space casts implicitly, so a view with this id but another type throws
      // ClassCastException here rather than breaking.
      Space spaceRanking = rootView.findViewById(R.id.space_ranking);
      if (spaceRanking == null) {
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

      // Example: if ivHead through tvNickname are found but R.id.tv_ranking is absent, the
      // exception reads "Missing required view with ID: tvRanking".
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
      AutoLineFeedView viewLabel = rootView.findViewById(R.id.view_label);
      if (viewLabel == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups are non-null; the root is cast only at this point,
      // after the searches.
      return new ItemPersonalRankHeadBinding((ConstraintLayout) rootView, ivHead, ivHeadBg,
          ivRanking, ivSayHi, ivSexType, ivVip, spaceRanking, tvBtn, tvNickname, tvRanking,
          tvSubValue, tvValue, viewLabel, viewLevel);
    }
    // The message gives the camelCase field name, such as spaceRanking, not the resource id
    // space_ranking.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
