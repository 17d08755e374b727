/*
 * Holds a head image, helper text, nickname, value text, rank text and a level view under a
 * ConstraintLayout root, all resolved by bind. Besides being used directly, this bind is called
 * from ItemPkRankingHeadBinding on the view found under R.id.include. In that case a missing child
 * here surfaces there under this class's field name.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

public final class ItemPkRankingDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvHelperDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPkValue;

  @NonNull
  public final TextView tvRank;

  /**
   * LevelView is a project class, so the cast in bind needs the view under R.id.view_level to be
   * that class or a subclass.
   */
  @NonNull
  public final LevelView viewLevel;

  private ItemPkRankingDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvHelperDesc, @NonNull TextView tvNickname,
      @NonNull TextView tvPkValue, @NonNull TextView tvRank, @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHelperDesc = tvHelperDesc;
    this.tvNickname = tvNickname;
    this.tvPkValue = tvPkValue;
    this.tvRank = tvRank;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRankingDefaultBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Views are checked in field order, and the first null exits this block. For example, a tree
    // lacking only tv_pk_value gets as far as the fourth lookup and throws naming "tvPkValue".
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvHelperDesc";
      TextView tvHelperDesc = (TextView) rootView.findViewById(R.id.tv_helper_desc);
      if (tvHelperDesc == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvPkValue";
      TextView tvPkValue = (TextView) rootView.findViewById(R.id.tv_pk_value);
      if (tvPkValue == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = (TextView) rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = (LevelView) rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // When bind runs on an included view, that included view must itself be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new ItemPkRankingDefaultBinding((ConstraintLayout) rootView, ivHead, tvHelperDesc,
          tvNickname, tvPkValue, tvRank, viewLevel);
    }
    // The message names the Java field, so a caller binding an include sees inner names such as
    // "tvRank" rather than the include's ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
