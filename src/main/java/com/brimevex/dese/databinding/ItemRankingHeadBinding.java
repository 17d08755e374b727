/*
 * Gives typed, named access to the children of a ConstraintLayout-rooted layout that holds three
 * parallel sets of views, each set made of the same twelve kinds of view with the suffix 1, 2 or
 * 3. The caller hands an already built view to bind. bind looks up all thirty-six children by ID
 * in a fixed order and null-checks each one. Only when every child is found does it pass them,
 * with the root, to the private constructor. The result holds final references read through public
 * fields and getRoot, and never looks views up again, so a view swapped into the tree after bind
 * is not seen.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances are immutable snapshots of one bound hierarchy, and the field order here matches the
 * lookup order in bind.
 */
public final class ItemRankingHeadBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very object passed to bind, narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRanking1 to clRanking3 are the per-set containers. Other fields ending in the same digit
   * belong with them only by naming, since bind never checks that, say, ivHead1 actually sits
   * inside clRanking1.
   */
  @NonNull
  public final ConstraintLayout clRanking1;

  @NonNull
  public final ConstraintLayout clRanking2;

  @NonNull
  public final ConstraintLayout clRanking3;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHeadCircle1;

  @NonNull
  public final ImageView ivHeadCircle2;

  @NonNull
  public final ImageView ivHeadCircle3;

  /**
   * ivLevel1 to ivLevel3 and, below, ivLiving1 to ivLiving3 are typed as GifImageView from the
   * pl.droidsonroids.gif library, so the layout must declare those IDs with that class for the
   * casts in bind to pass.
   */
  @NonNull
  public final GifImageView ivLevel1;

  @NonNull
  public final GifImageView ivLevel2;

  @NonNull
  public final GifImageView ivLevel3;

  @NonNull
  public final GifImageView ivLiving1;

  @NonNull
  public final GifImageView ivLiving2;

  @NonNull
  public final GifImageView ivLiving3;

  @NonNull
  public final ImageView ivRedPack1;

  @NonNull
  public final ImageView ivRedPack2;

  @NonNull
  public final ImageView ivRedPack3;

  @NonNull
  public final ImageView ivSign1;

  @NonNull
  public final ImageView ivSign2;

  @NonNull
  public final ImageView ivSign3;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ImageView ivVip3;

  /**
   * llContent1 to llContent3 are typed as LinearLayout, so a layout that changes those IDs to
   * another container class breaks bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  /**
   * Private, so bind is the only way to build an instance. It stores the thirty-seven references
   * exactly as given and does no checks of its own: the androidx NonNull annotations are not
   * enforced at runtime, and bind's null checks are what back them.
   */
  private ItemRankingHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRanking1, @NonNull ConstraintLayout clRanking2,
      @NonNull ConstraintLayout clRanking3, @NonNull ImageView ivHead1, @NonNull ImageView ivHead2,
      @NonNull ImageView ivHead3, @NonNull ImageView ivHeadCircle1,
      @NonNull ImageView ivHeadCircle2, @NonNull ImageView ivHeadCircle3,
      @NonNull GifImageView ivLevel1, @NonNull GifImageView ivLevel2, @NonNull GifImageView ivLevel3,
      @NonNull GifImageView ivLiving1, @NonNull GifImageView ivLiving2,
      @NonNull GifImageView ivLiving3, @NonNull ImageView ivRedPack1,
      @NonNull ImageView ivRedPack2, @NonNull ImageView ivRedPack3, @NonNull ImageView ivSign1,
      @NonNull ImageView ivSign2, @NonNull ImageView ivSign3, @NonNull ImageView ivTitle1,
      @NonNull ImageView ivTitle2, @NonNull ImageView ivTitle3, @NonNull ImageView ivVip1,
      @NonNull ImageView ivVip2, @NonNull ImageView ivVip3, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvNickname1, @NonNull TextView tvNickname2,
      @NonNull TextView tvNickname3) {
    this.rootView = rootView;
    this.clRanking1 = clRanking1;
    this.clRanking2 = clRanking2;
    this.clRanking3 = clRanking3;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHeadCircle1 = ivHeadCircle1;
    this.ivHeadCircle2 = ivHeadCircle2;
    this.ivHeadCircle3 = ivHeadCircle3;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLiving1 = ivLiving1;
    this.ivLiving2 = ivLiving2;
    this.ivLiving3 = ivLiving3;
    this.ivRedPack1 = ivRedPack1;
    this.ivRedPack2 = ivRedPack2;
    this.ivRedPack3 = ivRedPack3;
    this.ivSign1 = ivSign1;
    this.ivSign2 = ivSign2;
    this.ivSign3 = ivSign3;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivTitle3 = ivTitle3;
    this.ivVip1 = ivVip1;
    this.ivVip2 = ivVip2;
    this.ivVip3 = ivVip3;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
  }

  /**
   * Satisfies ViewBinding by returning the exact view given to bind, so callers can attach or
   * reuse it without another lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses findViewById, which searches rootView and all of its descendants, so a matching ID nested
   * at any depth counts. The lookups are confined to this root, so the same IDs in other
   * hierarchies do not interfere.
   */
  @NonNull
  public static ItemRankingHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first lookup that came back null. Every break below sets it
    // first, which is what lets the throw after the block read it.
    String missingId;
    // A labeled block used as a forward jump: each break skips the remaining lookups and the
    // return and lands on the throw. The block's only normal exit is the return, so reaching the
    // throw always means a lookup failed.
    missingId: {
      // Lookups run in field order, so only the first absent view is reported. For example, if
      // both cl_ranking2 and iv_head1 are missing, the message names clRanking2. A view with the
      // right ID but the wrong class fails the cast before the null check and throws
      // ClassCastException instead.
      ConstraintLayout clRanking1 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking1);
      if (clRanking1 == null) {
        missingId = "clRanking1";
        break missingId;
      }

      ConstraintLayout clRanking2 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking2);
      if (clRanking2 == null) {
        missingId = "clRanking2";
        break missingId;
      }

      ConstraintLayout clRanking3 = (ConstraintLayout) rootView.findViewById(R.id.cl_ranking3);
      if (clRanking3 == null) {
        missingId = "clRanking3";
        break missingId;
      }

      ImageView ivHead1 = (ImageView) rootView.findViewById(R.id.iv_head1);
      if (ivHead1 == null) {
        missingId = "ivHead1";
        break missingId;
      }

      ImageView ivHead2 = (ImageView) rootView.findViewById(R.id.iv_head2);
      if (ivHead2 == null) {
        missingId = "ivHead2";
        break missingId;
      }

      ImageView ivHead3 = (ImageView) rootView.findViewById(R.id.iv_head3);
      if (ivHead3 == null) {
        missingId = "ivHead3";
        break missingId;
      }

      ImageView ivHeadCircle1 = (ImageView) rootView.findViewById(R.id.iv_head_circle1);
      if (ivHeadCircle1 == null) {
        missingId = "ivHeadCircle1";
        break missingId;
      }

      ImageView ivHeadCircle2 = (ImageView) rootView.findViewById(R.id.iv_head_circle2);
      if (ivHeadCircle2 == null) {
        missingId = "ivHeadCircle2";
        break missingId;
      }

      ImageView ivHeadCircle3 = (ImageView) rootView.findViewById(R.id.iv_head_circle3);
      if (ivHeadCircle3 == null) {
        missingId = "ivHeadCircle3";
        break missingId;
      }

      // A view carrying this ID that is not a GifImageView makes this cast throw
      // ClassCastException rather than the missing-view exception.
      GifImageView ivLevel1 = (GifImageView) rootView.findViewById(R.id.iv_level1);
      if (ivLevel1 == null) {
        missingId = "ivLevel1";
        break missingId;
      }

      GifImageView ivLevel2 = (GifImageView) rootView.findViewById(R.id.iv_level2);
      if (ivLevel2 == null) {
        missingId = "ivLevel2";
        break missingId;
      }

      GifImageView ivLevel3 = (GifImageView) rootView.findViewById(R.id.iv_level3);
      if (ivLevel3 == null) {
        missingId = "ivLevel3";
        break missingId;
      }

      GifImageView ivLiving1 = (GifImageView) rootView.findViewById(R.id.iv_living1);
      if (ivLiving1 == null) {
        missingId = "ivLiving1";
        break missingId;
      }

      GifImageView ivLiving2 = (GifImageView) rootView.findViewById(R.id.iv_living2);
      if (ivLiving2 == null) {
        missingId = "ivLiving2";
        break missingId;
      }

      GifImageView ivLiving3 = (GifImageView) rootView.findViewById(R.id.iv_living3);
      if (ivLiving3 == null) {
        missingId = "ivLiving3";
        break missingId;
      }

      ImageView ivRedPack1 = (ImageView) rootView.findViewById(R.id.iv_red_pack1);
      if (ivRedPack1 == null) {
        missingId = "ivRedPack1";
        break missingId;
      }

      ImageView ivRedPack2 = (ImageView) rootView.findViewById(R.id.iv_red_pack2);
      if (ivRedPack2 == null) {
        missingId = "ivRedPack2";
        break missingId;
      }

      ImageView ivRedPack3 = (ImageView) rootView.findViewById(R.id.iv_red_pack3);
      if (ivRedPack3 == null) {
        missingId = "ivRedPack3";
        break missingId;
      }

      ImageView ivSign1 = (ImageView) rootView.findViewById(R.id.iv_sign1);
      if (ivSign1 == null) {
        missingId = "ivSign1";
        break missingId;
      }

      ImageView ivSign2 = (ImageView) rootView.findViewById(R.id.iv_sign2);
      if (ivSign2 == null) {
        missingId = "ivSign2";
        break missingId;
      }

      ImageView ivSign3 = (ImageView) rootView.findViewById(R.id.iv_sign3);
      if (ivSign3 == null) {
        missingId = "ivSign3";
        break missingId;
      }

      ImageView ivTitle1 = (ImageView) rootView.findViewById(R.id.iv_title1);
      if (ivTitle1 == null) {
        missingId = "ivTitle1";
        break missingId;
      }

      ImageView ivTitle2 = (ImageView) rootView.findViewById(R.id.iv_title2);
      if (ivTitle2 == null) {
        missingId = "ivTitle2";
        break missingId;
      }

      ImageView ivTitle3 = (ImageView) rootView.findViewById(R.id.iv_title3);
      if (ivTitle3 == null) {
        missingId = "ivTitle3";
        break missingId;
      }

      ImageView ivVip1 = (ImageView) rootView.findViewById(R.id.iv_vip1);
      if (ivVip1 == null) {
        missingId = "ivVip1";
        break missingId;
      }

      ImageView ivVip2 = (ImageView) rootView.findViewById(R.id.iv_vip2);
      if (ivVip2 == null) {
        missingId = "ivVip2";
        break missingId;
      }

      ImageView ivVip3 = (ImageView) rootView.findViewById(R.id.iv_vip3);
      if (ivVip3 == null) {
        missingId = "ivVip3";
        break missingId;
      }

      LinearLayout llContent1 = (LinearLayout) rootView.findViewById(R.id.ll_content1);
      if (llContent1 == null) {
        missingId = "llContent1";
        break missingId;
      }

      LinearLayout llContent2 = (LinearLayout) rootView.findViewById(R.id.ll_content2);
      if (llContent2 == null) {
        missingId = "llContent2";
        break missingId;
      }

      LinearLayout llContent3 = (LinearLayout) rootView.findViewById(R.id.ll_content3);
      if (llContent3 == null) {
        missingId = "llContent3";
        break missingId;
      }

      // The tvDesc and tvNickname lookups come last, so a layout missing only these still runs all
      // thirty earlier lookups before failing.
      TextView tvDesc1 = (TextView) rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        missingId = "tvDesc1";
        break missingId;
      }

      TextView tvDesc2 = (TextView) rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        missingId = "tvDesc2";
        break missingId;
      }

      TextView tvDesc3 = (TextView) rootView.findViewById(R.id.tv_desc3);
      if (tvDesc3 == null) {
        missingId = "tvDesc3";
        break missingId;
      }

      TextView tvNickname1 = (TextView) rootView.findViewById(R.id.tv_nickname1);
      if (tvNickname1 == null) {
        missingId = "tvNickname1";
        break missingId;
      }

      TextView tvNickname2 = (TextView) rootView.findViewById(R.id.tv_nickname2);
      if (tvNickname2 == null) {
        missingId = "tvNickname2";
        break missingId;
      }

      TextView tvNickname3 = (TextView) rootView.findViewById(R.id.tv_nickname3);
      if (tvNickname3 == null) {
        missingId = "tvNickname3";
        break missingId;
      }

      // The root is cast only here, after all children are found. If rootView is not a
      // ConstraintLayout, bind throws ClassCastException even though every lookup succeeded.
      return new ItemRankingHeadBinding((ConstraintLayout) rootView, clRanking1, clRanking2,
          clRanking3, ivHead1, ivHead2, ivHead3, ivHeadCircle1, ivHeadCircle2, ivHeadCircle3,
          ivLevel1, ivLevel2, ivLevel3, ivLiving1, ivLiving2, ivLiving3, ivRedPack1, ivRedPack2,
          ivRedPack3, ivSign1, ivSign2, ivSign3, ivTitle1, ivTitle2, ivTitle3, ivVip1, ivVip2,
          ivVip3, llContent1, llContent2, llContent3, tvDesc1, tvDesc2, tvDesc3, tvNickname1,
          tvNickname2, tvNickname3);
    }
    // The message uses the camelCase field name, not the layout ID. For example, a missing
    // tv_nickname3 gives "Missing required view with ID: tvNickname3".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
