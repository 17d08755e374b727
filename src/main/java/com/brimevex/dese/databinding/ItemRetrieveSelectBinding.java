/*
 * Holds typed references to the child views of one row layout, so callers can fill the row without
 * repeated lookups. The constructor is private, so the only way to get an instance is bind. bind
 * finds each child by resource id in a fixed order and passes them, with the root, to the
 * constructor. Afterwards the object only exposes the same final references and does no work of
 * its own.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

public final class ItemRetrieveSelectBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout rather
   * than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Called only from bind, and only after every lookup has returned non-null, so no argument can
   * be null here.
   */
  private ItemRetrieveSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivArrow, @NonNull ImageView ivHead,
      @NonNull ImageView ivVip, @NonNull TextView tvMail, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvUserCode, @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivArrow = ivArrow;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.tvMail = tvMail;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvUserCode = tvUserCode;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetrieveSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each step records a name before its lookup, so a null result breaks out with missingId
    // naming that view. If several views are absent, the earliest in this order is reported.
    // Example: with both iv_head and tv_phone absent, the barrier and ivArrow lookups pass, the
    // ivHead lookup fails, and the message ends in ivHead.
    missingId: {
      missingId = "barrier";
      Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "ivArrow";
      ImageView ivArrow = (ImageView) rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvMail";
      TextView tvMail = (TextView) rootView.findViewById(R.id.tv_mail);
      if (tvMail == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = (TextView) rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvUserCode";
      TextView tvUserCode = (TextView) rootView.findViewById(R.id.tv_user_code);
      if (tvUserCode == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = (LevelView) rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout; any other root type throws
      // ClassCastException here, even though every child was found.
      return new ItemRetrieveSelectBinding((ConstraintLayout) rootView, barrier, ivArrow, ivHead,
          ivVip, tvMail, tvNickname, tvPhone, tvUserCode, viewLevel);
    }
    // Reachable only through a break, so missingId is always set; the message carries the field
    // name, such as ivArrow, not the resource name iv_arrow.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
