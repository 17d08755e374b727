/*
 * Binds six views from an already inflated tree with a ConstraintLayout root: a MyViewPager, two
 * RadioButtons, a RadioGroup and two TextViews. Only bind is provided, and it checks all six ids
 * before calling the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyViewPager;

public final class DeseWidgetPopupTruthdareAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name starts with a capital letter and matches its id, R.id.ViewPager. Callers write
   * binding.ViewPager to reach the MyViewPager.
   */
  @NonNull
  public final MyViewPager ViewPager;

  @NonNull
  public final RadioButton rbDare;

  @NonNull
  public final RadioButton rbTruth;

  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvRule;

  private DeseWidgetPopupTruthdareAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyViewPager ViewPager, @NonNull RadioButton rbDare, @NonNull RadioButton rbTruth,
      @NonNull RadioGroup rgTab, @NonNull TextView tvHistory, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ViewPager = ViewPager;
    this.rbDare = rbDare;
    this.rbTruth = rbTruth;
    this.rgTab = rgTab;
    this.tvHistory = tvHistory;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the views in field-name order, with the radio buttons before the group. Apart from
   * ViewPager, each id uses underscores, while the error text uses the field name; a missing
   * rb_truth is reported as "rbTruth".
   */
  @NonNull
  public static DeseWidgetPopupTruthdareAudienceBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ViewPager";
      // Assigning the result to MyViewPager casts it. A view of another class under this id
      // therefore throws ClassCastException here, not the NullPointerException at the end.
      MyViewPager ViewPager = rootView.findViewById(R.id.ViewPager);
      if (ViewPager == null) {
        break missingId;
      }

      missingId = "rbDare";
      RadioButton rbDare = rootView.findViewById(R.id.rb_dare);
      if (rbDare == null) {
        break missingId;
      }

      missingId = "rbTruth";
      RadioButton rbTruth = rootView.findViewById(R.id.rb_truth);
      if (rbTruth == null) {
        break missingId;
      }

      missingId = "rgTab";
      RadioGroup rgTab = rootView.findViewById(R.id.rg_tab);
      if (rgTab == null) {
        break missingId;
      }

      missingId = "tvHistory";
      TextView tvHistory = rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DeseWidgetPopupTruthdareAudienceBinding((ConstraintLayout) rootView, ViewPager,
          rbDare, rbTruth, rgTab, tvHistory, tvRule);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
