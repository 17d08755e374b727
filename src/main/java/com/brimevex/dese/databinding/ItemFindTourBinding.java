/*
 * Binds a tour item laid out in a ConstraintLayout. bind finds two included sub-layouts and twelve
 * child views by id and stops with a NullPointerException at the first id that returns null.
 * Otherwise it passes every reference to the private constructor, so each public field of a built
 * instance is non-null. Unlike the room, image and voice item bindings here, it wraps the view at
 * include_find_menu_bar in IncludeFindMenuBarTourBinding rather than
 * IncludeFindMenuBarNormalBinding. As a result, includeFindMenuBar has a different type here than
 * in those three.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemFindTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same id as the menu bar field in the other item bindings but a different binding class, so
   * code handling several item types cannot treat this field as interchangeable with theirs.
   */
  @NonNull
  public final IncludeFindMenuBarTourBinding includeFindMenuBar;

  @NonNull
  public final IncludeFindUserInfoBinding includeUserInfo;

  /**
   * bind casts the view at iv_cover to RoundImageView, so a view of another class there throws
   * ClassCastException instead of being reported missing.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final ImageView ivTourCity;

  @NonNull
  public final ImageView ivTourDate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final RelativeLayout rlAuditMask;

  /**
   * rlClickCard and tvClickCard are separate lookups; either one missing aborts the whole bind.
   */
  @NonNull
  public final RelativeLayout rlClickCard;

  @NonNull
  public final TextView tvClickCard;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTourCity;

  @NonNull
  public final TextView tvTourDate;

  /**
   * Private; only bind calls it, after every lookup has passed its null check.
   */
  private ItemFindTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFindMenuBarTourBinding includeFindMenuBar,
      @NonNull IncludeFindUserInfoBinding includeUserInfo, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivLabelTop, @NonNull ImageView ivTourCity, @NonNull ImageView ivTourDate,
      @NonNull ImageView ivVideoPlay, @NonNull RelativeLayout rlAuditMask,
      @NonNull RelativeLayout rlClickCard, @NonNull TextView tvClickCard,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvTourCity,
      @NonNull TextView tvTourDate) {
    this.rootView = rootView;
    this.includeFindMenuBar = includeFindMenuBar;
    this.includeUserInfo = includeUserInfo;
    this.ivCover = ivCover;
    this.ivLabelTop = ivLabelTop;
    this.ivTourCity = ivTourCity;
    this.ivTourDate = ivTourDate;
    this.ivVideoPlay = ivVideoPlay;
    this.rlAuditMask = rlAuditMask;
    this.rlClickCard = rlClickCard;
    this.tvClickCard = tvClickCard;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvTourCity = tvTourCity;
    this.tvTourDate = tvTourDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindTourBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "includeFindMenuBar";
      View includeFindMenuBar = rootView.findViewById(R.id.include_find_menu_bar);
      if (includeFindMenuBar == null) {
        break missingId;
      }
      // The tour menu bar binding is applied to the view found here, after the null check, so it
      // never receives null.
      IncludeFindMenuBarTourBinding binding_includeFindMenuBar = IncludeFindMenuBarTourBinding.bind(includeFindMenuBar);

      missingId = "includeUserInfo";
      View includeUserInfo = rootView.findViewById(R.id.include_user_info);
      if (includeUserInfo == null) {
        break missingId;
      }
      IncludeFindUserInfoBinding binding_includeUserInfo = IncludeFindUserInfoBinding.bind(includeUserInfo);

      missingId = "ivCover";
      RoundImageView ivCover = (RoundImageView) rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivLabelTop";
      ImageView ivLabelTop = (ImageView) rootView.findViewById(R.id.iv_label_top);
      if (ivLabelTop == null) {
        break missingId;
      }

      missingId = "ivTourCity";
      ImageView ivTourCity = (ImageView) rootView.findViewById(R.id.iv_tour_city);
      if (ivTourCity == null) {
        break missingId;
      }

      missingId = "ivTourDate";
      ImageView ivTourDate = (ImageView) rootView.findViewById(R.id.iv_tour_date);
      if (ivTourDate == null) {
        break missingId;
      }

      missingId = "ivVideoPlay";
      // Cast to ImageView; a view of another class at iv_video_play throws ClassCastException
      // rather than being reported missing.
      ImageView ivVideoPlay = (ImageView) rootView.findViewById(R.id.iv_video_play);
      if (ivVideoPlay == null) {
        break missingId;
      }

      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = (RelativeLayout) rootView.findViewById(R.id.rl_audit_mask);
      if (rlAuditMask == null) {
        break missingId;
      }

      missingId = "rlClickCard";
      RelativeLayout rlClickCard = (RelativeLayout) rootView.findViewById(R.id.rl_click_card);
      if (rlClickCard == null) {
        break missingId;
      }

      missingId = "tvClickCard";
      TextView tvClickCard = (TextView) rootView.findViewById(R.id.tv_click_card);
      if (tvClickCard == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvTourCity";
      TextView tvTourCity = (TextView) rootView.findViewById(R.id.tv_tour_city);
      if (tvTourCity == null) {
        break missingId;
      }

      missingId = "tvTourDate";
      TextView tvTourDate = (TextView) rootView.findViewById(R.id.tv_tour_date);
      if (tvTourDate == null) {
        break missingId;
      }

      // Reached only when all fourteen references were found; rootView is cast to ConstraintLayout
      // here, after every child check.
      return new ItemFindTourBinding((ConstraintLayout) rootView, binding_includeFindMenuBar,
          binding_includeUserInfo, ivCover, ivLabelTop, ivTourCity, ivTourDate, ivVideoPlay,
          rlAuditMask, rlClickCard, tvClickCard, tvContent, tvLabel, tvTourCity, tvTourDate);
    }
    // The message carries the field name held in missingId, e.g. "rlClickCard", not the resource
    // id rl_click_card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
