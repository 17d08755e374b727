/*
 * Maps R.layout.activity_pick_third_start, a ConstraintLayout root, to eight required child views.
 * inflate builds the tree, and bind resolves each child by id before passing them to the private
 * constructor. The only EditText is etInput; the others are an ImageView, TextViews and one plain
 * View. bind throws a NullPointerException naming the first missing child, and the root must be a
 * ConstraintLayout for the final cast.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityPickThirdStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPickMoney;

  @NonNull
  public final TextView tvPickMoneyTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgTop;

  private ActivityPickThirdStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClear, @NonNull TextView tvConfirm,
      @NonNull TextView tvPickMoney, @NonNull TextView tvPickMoneyTitle, @NonNull TextView tvTips,
      @NonNull TextView tvTitle, @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.tvConfirm = tvConfirm;
    this.tvPickMoney = tvPickMoney;
    this.tvPickMoneyTitle = tvPickMoneyTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickThirdStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to generate layout params here; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_third_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickThirdStartBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String name;
    // Lookups follow field order, so if etInput and tvTitle are both absent, only etInput is
    // reported.
    missingId: {
      id = R.id.et_input;
      name = "etInput";
      // Because of the assignment to EditText, a view of another type under et_input throws
      // ClassCastException instead of the missing-view error.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      name = "ivClear";
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      name = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pick_money;
      name = "tvPickMoney";
      TextView tvPickMoney = rootView.findViewById(id);
      if (tvPickMoney == null) {
        break missingId;
      }

      id = R.id.tv_pick_money_title;
      name = "tvPickMoneyTitle";
      TextView tvPickMoneyTitle = rootView.findViewById(id);
      if (tvPickMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      name = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      name = "viewBgTop";
      // Typed as plain View, so any widget under view_bg_top satisfies this lookup.
      View viewBgTop = rootView.findViewById(id);
      if (viewBgTop == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is detected only after all eight children
      // were located.
      return new ActivityPickThirdStartBinding((ConstraintLayout) rootView, etInput, ivClear,
          tvConfirm, tvPickMoney, tvPickMoneyTitle, tvTips, tvTitle, viewBgTop);
    }
    // Reached only via break; the message carries the Java field name, such as tvConfirm, not the
    // id name tv_confirm.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
