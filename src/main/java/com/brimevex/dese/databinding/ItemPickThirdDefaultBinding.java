/*
 * Gives callers typed references to seventeen views under a ConstraintLayout root, for a row that
 * pairs title texts with value texts for account, id number, money, name and phone, plus status
 * and time views. The static bind method searches the root for each child id in a fixed order and
 * stops at the first one that is absent. Otherwise it passes them all to the private constructor
 * with the root cast to ConstraintLayout. All fields are final and set once.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPickThirdDefaultBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvIdNumberTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final Space vSpace;

  /**
   * Declared as plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View viewBgMoney;

  /**
   * Like viewBgMoney, typed as View, so its lookup can only fail by being absent, never by having
   * the wrong type.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Private so that only bind, after checking every argument for null, can create an instance.
   */
  private ItemPickThirdDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivStatus, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvIdNumber,
      @NonNull TextView tvIdNumberTitle, @NonNull TextView tvMoney, @NonNull TextView tvMoneyTitle,
      @NonNull TextView tvName, @NonNull TextView tvNameTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTitle, @NonNull TextView tvStatus, @NonNull TextView tvTime,
      @NonNull Space vSpace, @NonNull View viewBgMoney, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivStatus = ivStatus;
    this.tvAccount = tvAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvIdNumber = tvIdNumber;
    this.tvIdNumberTitle = tvIdNumberTitle;
    this.tvMoney = tvMoney;
    this.tvMoneyTitle = tvMoneyTitle;
    this.tvName = tvName;
    this.tvNameTitle = tvNameTitle;
    this.tvPhone = tvPhone;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.vSpace = vSpace;
    this.viewBgMoney = viewBgMoney;
    this.viewStatus = viewStatus;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout for callers.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * is not a ConstraintLayout or a typed child has another class.
   */
  @NonNull
  public static ItemPickThirdDefaultBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A break skips the return and reaches the throw, with missingId holding the name set just
    // before the failed lookup.
    missingId: {
      missingId = "guideLine";
      // The Guideline is searched first; assigning to Guideline casts implicitly, so a view with
      // this id but another type throws ClassCastException here.
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        break missingId;
      }

      // Each title view is a separate required child, so a layout holding tv_account but not
      // tv_account_title still fails, reporting "tvAccountTitle".
      missingId = "tvAccountTitle";
      TextView tvAccountTitle = rootView.findViewById(R.id.tv_account_title);
      if (tvAccountTitle == null) {
        break missingId;
      }

      missingId = "tvIdNumber";
      TextView tvIdNumber = rootView.findViewById(R.id.tv_id_number);
      if (tvIdNumber == null) {
        break missingId;
      }

      missingId = "tvIdNumberTitle";
      TextView tvIdNumberTitle = rootView.findViewById(R.id.tv_id_number_title);
      if (tvIdNumberTitle == null) {
        break missingId;
      }

      missingId = "tvMoney";
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      missingId = "tvMoneyTitle";
      TextView tvMoneyTitle = rootView.findViewById(R.id.tv_money_title);
      if (tvMoneyTitle == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNameTitle";
      TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
      if (tvNameTitle == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      missingId = "tvPhoneTitle";
      TextView tvPhoneTitle = rootView.findViewById(R.id.tv_phone_title);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      missingId = "tvStatus";
      TextView tvStatus = rootView.findViewById(R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "vSpace";
      // Example: if the fourteen text and image lookups succeed and R.id.v_space is absent, the
      // exception reads "Missing required view with ID: vSpace".
      Space vSpace = rootView.findViewById(R.id.v_space);
      if (vSpace == null) {
        break missingId;
      }

      missingId = "viewBgMoney";
      View viewBgMoney = rootView.findViewById(R.id.view_bg_money);
      if (viewBgMoney == null) {
        break missingId;
      }

      missingId = "viewStatus";
      View viewStatus = rootView.findViewById(R.id.view_status);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups are non-null; the root cast happens here, after
      // every search.
      return new ItemPickThirdDefaultBinding((ConstraintLayout) rootView, guideLine, ivStatus,
          tvAccount, tvAccountTitle, tvIdNumber, tvIdNumberTitle, tvMoney, tvMoneyTitle, tvName,
          tvNameTitle, tvPhone, tvPhoneTitle, tvStatus, tvTime, vSpace, viewBgMoney, viewStatus);
    }
    // The message names the field, not the snake_case resource id, so "tvIdNumber" maps to
    // R.id.tv_id_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
