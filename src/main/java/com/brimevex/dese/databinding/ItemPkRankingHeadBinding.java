/*
 * Binds a header tree with three numbered column sets, plus a divider and one nested row binding.
 * Each set is made of a head container, a ranking container, an image, helper, nickname and value
 * texts, and a level view. bind resolves these views in field order under the given root. When it
 * reaches the included row, it hands that subtree to ItemPkRankingDefaultBinding.bind before
 * continuing, so the result owns a complete child binding as well as its own twenty-two views. Any
 * missing view ends the pass with a NullPointerException naming the first one absent, and
 * instances come only from bind.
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

public final class ItemPkRankingHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sets are matched by the trailing digit of each ID: cl_head1, cl_ranking1, iv_head1,
   * tv_helper1, tv_nickname1, tv_pk_value1 and view_level1 form the first set, and the same holds
   * for 2 and 3.
   */
  @NonNull
  public final ConstraintLayout clHead1;

  @NonNull
  public final ConstraintLayout clHead2;

  @NonNull
  public final ConstraintLayout clHead3;

  @NonNull
  public final ConstraintLayout clRanking1;

  @NonNull
  public final ConstraintLayout clRanking2;

  @NonNull
  public final ConstraintLayout clRanking3;

  /**
   * This field holds a binding, not a view. Its getRoot returns the view found under R.id.include,
   * and its own fields were looked up only inside that subtree.
   */
  @NonNull
  public final ItemPkRankingDefaultBinding include;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final TextView tvHelper1;

  @NonNull
  public final TextView tvHelper2;

  @NonNull
  public final TextView tvHelper3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvPkValue1;

  @NonNull
  public final TextView tvPkValue2;

  @NonNull
  public final TextView tvPkValue3;

  @NonNull
  public final LevelView viewLevel1;

  @NonNull
  public final LevelView viewLevel2;

  @NonNull
  public final LevelView viewLevel3;

  /**
   * A plain View with no cast, so any view type under R.id.view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so only bind can supply the twenty-three checked arguments.
   */
  private ItemPkRankingHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead1, @NonNull ConstraintLayout clHead2,
      @NonNull ConstraintLayout clHead3, @NonNull ConstraintLayout clRanking1,
      @NonNull ConstraintLayout clRanking2, @NonNull ConstraintLayout clRanking3,
      @NonNull ItemPkRankingDefaultBinding include, @NonNull ImageView ivHead1,
      @NonNull ImageView ivHead2, @NonNull ImageView ivHead3, @NonNull TextView tvHelper1,
      @NonNull TextView tvHelper2, @NonNull TextView tvHelper3, @NonNull TextView tvNickname1,
      @NonNull TextView tvNickname2, @NonNull TextView tvNickname3, @NonNull TextView tvPkValue1,
      @NonNull TextView tvPkValue2, @NonNull TextView tvPkValue3, @NonNull LevelView viewLevel1,
      @NonNull LevelView viewLevel2, @NonNull LevelView viewLevel3, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHead1 = clHead1;
    this.clHead2 = clHead2;
    this.clHead3 = clHead3;
    this.clRanking1 = clRanking1;
    this.clRanking2 = clRanking2;
    this.clRanking3 = clRanking3;
    this.include = include;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.tvHelper1 = tvHelper1;
    this.tvHelper2 = tvHelper2;
    this.tvHelper3 = tvHelper3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvPkValue1 = tvPkValue1;
    this.tvPkValue2 = tvPkValue2;
    this.tvPkValue3 = tvPkValue3;
    this.viewLevel1 = viewLevel1;
    this.viewLevel2 = viewLevel2;
    this.viewLevel3 = viewLevel3;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkRankingHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each lookup first records its field name in missingId, then breaks out of this block on
    // null. The throw after the block therefore reports the earliest absent view in this order.
    missingId: {
      missingId = "clHead1";
      ConstraintLayout clHead1 = (ConstraintLayout) rootView.findViewById(R.id.cl_head1);
      if (clHead1 == null) {
        break missingId;
      }

      missingId = "clHead2";
      ConstraintLayout clHead2 = (ConstraintLayout) rootView.findViewById(R.id.cl_head2);
      if (clHead2 == null) {
        break missingId;
      }

      missingId = "clHead3";
      ConstraintLayout clHead3 = (ConstraintLayout) rootView.findViewById(R.id.cl_head3);
      if (clHead3 == null) {
        break missingId;
      }

      missingId = "clRanking1";
      ConstraintLayout clRanking1 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking1);
      if (clRanking1 == null) {
        break missingId;
      }

      missingId = "clRanking2";
      ConstraintLayout clRanking2 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking2);
      if (clRanking2 == null) {
        break missingId;
      }

      missingId = "clRanking3";
      ConstraintLayout clRanking3 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking3);
      if (clRanking3 == null) {
        break missingId;
      }

      missingId = "include";
      // Fetched as a plain View because only its presence is checked here; the type requirement
      // comes from the nested bind, which casts it to ConstraintLayout.
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        break missingId;
      }
      // This call is not guarded by missingId. If a child inside the included view is missing, the
      // nested bind throws its own NullPointerException naming that inner field, and the later
      // lookups here never run. For example, if the include lacks tv_rank and iv_head1 is also
      // missing, the message names "tvRank", not "ivHead1".
      ItemPkRankingDefaultBinding binding_include = ItemPkRankingDefaultBinding.bind(include);

      missingId = "ivHead1";
      // The nested binding looks up iv_head only inside the include, so it stays distinct from
      // iv_head1 to iv_head3 found here under the whole root.
      ImageView ivHead1 = (ImageView) rootView.findViewById(R.id.iv_head1);
      if (ivHead1 == null) {
        break missingId;
      }

      missingId = "ivHead2";
      ImageView ivHead2 = (ImageView) rootView.findViewById(R.id.iv_head2);
      if (ivHead2 == null) {
        break missingId;
      }

      missingId = "ivHead3";
      ImageView ivHead3 = (ImageView) rootView.findViewById(R.id.iv_head3);
      if (ivHead3 == null) {
        break missingId;
      }

      missingId = "tvHelper1";
      TextView tvHelper1 = (TextView) rootView.findViewById(R.id.tv_helper1);
      if (tvHelper1 == null) {
        break missingId;
      }

      missingId = "tvHelper2";
      TextView tvHelper2 = (TextView) rootView.findViewById(R.id.tv_helper2);
      if (tvHelper2 == null) {
        break missingId;
      }

      missingId = "tvHelper3";
      TextView tvHelper3 = (TextView) rootView.findViewById(R.id.tv_helper3);
      if (tvHelper3 == null) {
        break missingId;
      }

      missingId = "tvNickname1";
      TextView tvNickname1 = (TextView) rootView.findViewById(R.id.tv_nickname1);
      if (tvNickname1 == null) {
        break missingId;
      }

      missingId = "tvNickname2";
      TextView tvNickname2 = (TextView) rootView.findViewById(R.id.tv_nickname2);
      if (tvNickname2 == null) {
        break missingId;
      }

      missingId = "tvNickname3";
      TextView tvNickname3 = (TextView) rootView.findViewById(R.id.tv_nickname3);
      if (tvNickname3 == null) {
        break missingId;
      }

      missingId = "tvPkValue1";
      TextView tvPkValue1 = (TextView) rootView.findViewById(R.id.tv_pk_value1);
      if (tvPkValue1 == null) {
        break missingId;
      }

      missingId = "tvPkValue2";
      TextView tvPkValue2 = (TextView) rootView.findViewById(R.id.tv_pk_value2);
      if (tvPkValue2 == null) {
        break missingId;
      }

      missingId = "tvPkValue3";
      TextView tvPkValue3 = (TextView) rootView.findViewById(R.id.tv_pk_value3);
      if (tvPkValue3 == null) {
        break missingId;
      }

      missingId = "viewLevel1";
      // Like the other level fields, this cast needs the view under view_level1 to be a LevelView,
      // or it throws ClassCastException.
      LevelView viewLevel1 = (LevelView) rootView.findViewById(R.id.view_level1);
      if (viewLevel1 == null) {
        break missingId;
      }

      missingId = "viewLevel2";
      LevelView viewLevel2 = (LevelView) rootView.findViewById(R.id.view_level2);
      if (viewLevel2 == null) {
        break missingId;
      }

      missingId = "viewLevel3";
      LevelView viewLevel3 = (LevelView) rootView.findViewById(R.id.view_level3);
      if (viewLevel3 == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless rootView is a ConstraintLayout;
      // binding_include is passed in the position of the include field.
      return new ItemPkRankingHeadBinding((ConstraintLayout) rootView, clHead1, clHead2, clHead3,
          clRanking1, clRanking2, clRanking3, binding_include, ivHead1, ivHead2, ivHead3, tvHelper1,
          tvHelper2, tvHelper3, tvNickname1, tvNickname2, tvNickname3, tvPkValue1, tvPkValue2,
          tvPkValue3, viewLevel1, viewLevel2, viewLevel3, viewLine);
    }
    // Reached only by a break in this method. Missing views inside the include throw earlier, from
    // the nested bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
