/*
 * Binds a user-info view tree rooted in a ConstraintLayout, gathering twelve children that include
 * a GIF-capable image view and two custom view types. The static bind method looks the children up
 * one by one, aborting with a NullPointerException naming the first field it could not find, and
 * otherwise passes them all to the private constructor. The resulting fields are final and refer
 * to the views under the root given to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.view.LevelView;

import pl.droidsonroids.gif.GifImageView;

public final class IncludeFindUserInfoBinding implements ViewBinding {
  /**
   * Root given to bind, which must be a ConstraintLayout because bind casts it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as GifImageView from the pl.droidsonroids gif library, so the view under iv_living must
   * be that class or a subclass.
   */
  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final ImageView ivNiceId;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSexRole;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final LevelView viewLevel;

  @NonNull
  public final ImageView viewNoble;

  @NonNull
  public final CommonRecyclerViewIconView viewTitleIcon;

  /**
   * Only bind calls this, and only after all twelve children are known to be non-null.
   */
  private IncludeFindUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull GifImageView ivLiving, @NonNull ImageView ivNiceId, @NonNull ImageView ivSex,
      @NonNull ImageView ivSexRole, @NonNull ImageView ivSign, @NonNull ImageView ivVip,
      @NonNull TextView tvDate, @NonNull TextView tvNickname, @NonNull LevelView viewLevel,
      @NonNull ImageView viewNoble, @NonNull CommonRecyclerViewIconView viewTitleIcon) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.ivNiceId = ivNiceId;
    this.ivSex = ivSex;
    this.ivSexRole = ivSexRole;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
    this.viewLevel = viewLevel;
    this.viewNoble = viewNoble;
    this.viewTitleIcon = viewTitleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the original root rather than a copy.
    return rootView;
  }

  @NonNull
  public static IncludeFindUserInfoBinding bind(@NonNull View rootView) {
    // Records the field name of each view before looking it up, so a missing view can be reported.
    String missingId;
    // Lookups run in field order; the first null breaks out of this block to the throw, so later
    // views are not searched for.
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLiving";
      GifImageView ivLiving = rootView.findViewById(R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      missingId = "ivNiceId";
      ImageView ivNiceId = rootView.findViewById(R.id.iv_nice_id);
      if (ivNiceId == null) {
        break missingId;
      }

      missingId = "ivSex";
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      missingId = "ivSexRole";
      ImageView ivSexRole = rootView.findViewById(R.id.iv_sex_role);
      if (ivSexRole == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "viewLevel";
      // The assignment casts to LevelView, so a plain view carrying view_level would throw
      // ClassCastException here instead of being reported as missing.
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      missingId = "viewNoble";
      ImageView viewNoble = rootView.findViewById(R.id.view_noble);
      if (viewNoble == null) {
        break missingId;
      }

      missingId = "viewTitleIcon";
      // Same rule for the custom icon view: the match must be a CommonRecyclerViewIconView.
      CommonRecyclerViewIconView viewTitleIcon = rootView.findViewById(R.id.view_title_icon);
      if (viewTitleIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails with
      // ClassCastException at this cast.
      return new IncludeFindUserInfoBinding((ConstraintLayout) rootView, ivHead, ivLiving, ivNiceId,
          ivSex, ivSexRole, ivSign, ivVip, tvDate, tvNickname, viewLevel, viewNoble,
          viewTitleIcon);
    }
    // The message carries the field name, for example "Missing required view with ID: tvDate" when
    // tv_date is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
