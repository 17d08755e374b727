/*
 * Binds the activity_anchor_auth_pay layout. It holds two EditTexts, three TextViews and a plain
 * View under a ConstraintLayout root. inflate builds the tree, adds it to a parent when
 * attachToParent is true, and returns bind's result. bind finds each view by ID in field order and
 * returns a binding only if all six exist. Otherwise it throws a NullPointerException naming the
 * first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityAnchorAuthPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvNameTitle;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * A plain View. bind checks only that it exists and sets nothing on it.
   */
  @NonNull
  public final View viewPay;

  private ActivityAnchorAuthPayBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etId,
      @NonNull EditText etName, @NonNull TextView tvNameTitle, @NonNull TextView tvNumberTitle,
      @NonNull TextView tvTips, @NonNull View viewPay) {
    this.rootView = rootView;
    this.etId = etId;
    this.etName = etName;
    this.tvNameTitle = tvNameTitle;
    this.tvNumberTitle = tvNumberTitle;
    this.tvTips = tvTips;
    this.viewPay = viewPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorAuthPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the new root, which the addView below
    // attaches when requested.
    View root = inflater.inflate(R.layout.activity_anchor_auth_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorAuthPayBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingView: {
      missingId = "etId";
      // Lookups run in field order. The first null stops the sequence, so later views are never
      // searched.
      EditText etId = rootView.findViewById(R.id.et_id);
      if (etId == null) {
        break missingView;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingView;
      }

      missingId = "tvNameTitle";
      TextView tvNameTitle = rootView.findViewById(R.id.tv_name_title);
      if (tvNameTitle == null) {
        break missingView;
      }

      missingId = "tvNumberTitle";
      TextView tvNumberTitle = rootView.findViewById(R.id.tv_number_title);
      if (tvNumberTitle == null) {
        break missingView;
      }

      missingId = "tvTips";
      // Here tv_tips is a plain TextView, while ActivityAnchorAuthEndBinding types the same ID as
      // MyTextView. Each binding casts to the type that its own layout declares.
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingView;
      }

      missingId = "viewPay";
      View viewPay = rootView.findViewById(R.id.view_pay);
      if (viewPay == null) {
        break missingView;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ActivityAnchorAuthPayBinding((ConstraintLayout) rootView, etId, etName,
          tvNameTitle, tvNumberTitle, tvTips, viewPay);
    }
    // Example: if et_id and et_name exist but tv_name_title does not, the message reads Missing
    // required view with ID: tvNameTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
