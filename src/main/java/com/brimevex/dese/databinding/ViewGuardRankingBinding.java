/*
 * Looks up twenty-two child views of an already inflated view by id and keeps them in final public
 * fields, so callers can reach each one without searching the tree again. The static bind method
 * is the only entry point. It runs every lookup in a fixed order and calls the private constructor
 * only when all of them succeed. The children form three numbered sets of the same kinds of view,
 * plus a few single views. No layout is inflated here, so the caller must inflate it first and
 * pass its root, which getRoot later returns unchanged.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

/**
 * Every field is final and set once, so a binding reflects the view tree as it stood when bind
 * ran, and a view removed from the tree later is still referenced here.
 */
public final class ViewGuardRankingBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind accepts any view as the root and never casts it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine23;

  @NonNull
  public final ImageView ivCurrentGuard;

  /**
   * Declared with the custom head image class, so bind casts the found view to it, and a view of
   * another class under this id throws ClassCastException.
   */
  @NonNull
  public final MySkinHeadImageView ivHead1;

  @NonNull
  public final MySkinHeadImageView ivHead2;

  @NonNull
  public final MySkinHeadImageView ivHead3;

  @NonNull
  public final ImageView ivRank1;

  @NonNull
  public final ImageView ivRank2;

  @NonNull
  public final ImageView ivRank3;

  @NonNull
  public final ImageView ivRetract;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ImageView ivVip3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Held as a plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View viewBg1;

  @NonNull
  public final View viewBg2;

  @NonNull
  public final View viewBg3;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private ViewGuardRankingBinding(@NonNull View rootView, @NonNull Guideline guideLine1,
      @NonNull Guideline guideLine23, @NonNull ImageView ivCurrentGuard,
      @NonNull MySkinHeadImageView ivHead1, @NonNull MySkinHeadImageView ivHead2,
      @NonNull MySkinHeadImageView ivHead3, @NonNull ImageView ivRank1,
      @NonNull ImageView ivRank2, @NonNull ImageView ivRank3, @NonNull ImageView ivRetract,
      @NonNull ImageView ivVip1, @NonNull ImageView ivVip2, @NonNull ImageView ivVip3,
      @NonNull TextView tvNickname1, @NonNull TextView tvNickname2, @NonNull TextView tvNickname3,
      @NonNull TextView tvValue1, @NonNull TextView tvValue2, @NonNull TextView tvValue3,
      @NonNull View viewBg1, @NonNull View viewBg2, @NonNull View viewBg3) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine23 = guideLine23;
    this.ivCurrentGuard = ivCurrentGuard;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivRank1 = ivRank1;
    this.ivRank2 = ivRank2;
    this.ivRank3 = ivRank3;
    this.ivRetract = ivRetract;
    this.ivVip1 = ivVip1;
    this.ivVip2 = ivVip2;
    this.ivVip3 = ivVip3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
    this.viewBg1 = viewBg1;
    this.viewBg2 = viewBg2;
    this.viewBg3 = viewBg3;
  }

  /**
   * Returns the exact view that was passed to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each required id in turn, and the first lookup that
   * returns null ends the search. For example, if the id for ivVip2 is absent, the lookups from
   * ivVip3 onward never run and the message reads "Missing required view with ID: ivVip2".
   */
  @NonNull
  public static ViewGuardRankingBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The labeled block lets any failed check jump past the return straight to the throw, with
    // missingId already naming that lookup.
    missingId: {
      // Set before each lookup so whichever check breaks out, the name reported is the Java field
      // name, not the underscore-style id name.
      missingId = "guideLine1";
      Guideline guideLine1 = (Guideline) rootView.findViewById(R.id.guide_line1);
      if (guideLine1 == null) {
        break missingId;
      }

      missingId = "guideLine23";
      Guideline guideLine23 = (Guideline) rootView.findViewById(R.id.guide_line23);
      if (guideLine23 == null) {
        break missingId;
      }

      missingId = "ivCurrentGuard";
      ImageView ivCurrentGuard = (ImageView) rootView.findViewById(R.id.iv_current_guard);
      if (ivCurrentGuard == null) {
        break missingId;
      }

      missingId = "ivHead1";
      MySkinHeadImageView ivHead1 = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head1);
      if (ivHead1 == null) {
        break missingId;
      }

      missingId = "ivHead2";
      MySkinHeadImageView ivHead2 = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head2);
      if (ivHead2 == null) {
        break missingId;
      }

      missingId = "ivHead3";
      MySkinHeadImageView ivHead3 = (MySkinHeadImageView) rootView.findViewById(R.id.iv_head3);
      if (ivHead3 == null) {
        break missingId;
      }

      missingId = "ivRank1";
      ImageView ivRank1 = (ImageView) rootView.findViewById(R.id.iv_rank1);
      if (ivRank1 == null) {
        break missingId;
      }

      missingId = "ivRank2";
      ImageView ivRank2 = (ImageView) rootView.findViewById(R.id.iv_rank2);
      if (ivRank2 == null) {
        break missingId;
      }

      missingId = "ivRank3";
      ImageView ivRank3 = (ImageView) rootView.findViewById(R.id.iv_rank3);
      if (ivRank3 == null) {
        break missingId;
      }

      missingId = "ivRetract";
      ImageView ivRetract = (ImageView) rootView.findViewById(R.id.iv_retract);
      if (ivRetract == null) {
        break missingId;
      }

      missingId = "ivVip1";
      ImageView ivVip1 = (ImageView) rootView.findViewById(R.id.iv_vip1);
      if (ivVip1 == null) {
        break missingId;
      }

      missingId = "ivVip2";
      ImageView ivVip2 = (ImageView) rootView.findViewById(R.id.iv_vip2);
      if (ivVip2 == null) {
        break missingId;
      }

      missingId = "ivVip3";
      ImageView ivVip3 = (ImageView) rootView.findViewById(R.id.iv_vip3);
      if (ivVip3 == null) {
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

      missingId = "tvValue1";
      TextView tvValue1 = (TextView) rootView.findViewById(R.id.tv_value1);
      if (tvValue1 == null) {
        break missingId;
      }

      missingId = "tvValue2";
      TextView tvValue2 = (TextView) rootView.findViewById(R.id.tv_value2);
      if (tvValue2 == null) {
        break missingId;
      }

      missingId = "tvValue3";
      TextView tvValue3 = (TextView) rootView.findViewById(R.id.tv_value3);
      if (tvValue3 == null) {
        break missingId;
      }

      missingId = "viewBg1";
      View viewBg1 = rootView.findViewById(R.id.view_bg1);
      if (viewBg1 == null) {
        break missingId;
      }

      missingId = "viewBg2";
      View viewBg2 = rootView.findViewById(R.id.view_bg2);
      if (viewBg2 == null) {
        break missingId;
      }

      missingId = "viewBg3";
      View viewBg3 = rootView.findViewById(R.id.view_bg3);
      if (viewBg3 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view, so every constructor argument is
      // non-null.
      return new ViewGuardRankingBinding(rootView, guideLine1, guideLine23, ivCurrentGuard, ivHead1,
          ivHead2, ivHead3, ivRank1, ivRank2, ivRank3, ivRetract, ivVip1, ivVip2, ivVip3,
          tvNickname1, tvNickname2, tvNickname3, tvValue1, tvValue2, tvValue3, viewBg1, viewBg2,
          viewBg3);
    }
    // Thrown as NullPointerException although nothing was dereferenced; only the first absent view
    // is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
