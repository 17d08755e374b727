/*
 * Binds the dese_fragment_pay layout to seventeen typed fields: a DeseOuterScrollView, two
 * ScrollViewLv lists, a Button, ImageViews, RelativeLayouts, TextViews and one included sub-layout
 * wrapped in its own binding. Instances come from inflate, which creates the tree under an
 * optional parent, or from bind on an existing root. bind checks each view in a fixed order and
 * throws on the first absent one.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.DeseOuterScrollView;
import com.brimevex.dese.widget.ScrollViewLv;

public final class DeseFragmentPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a root of another class
   * fails with ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DeseOuterScrollView DeseOuterScrollView;

  /**
   * A ScrollViewLv despite its ListView name. It shares its simple name with
   * android.widget.ListView, which this file does not import, so no clash arises.
   */
  @NonNull
  public final ScrollViewLv ListView;

  @NonNull
  public final ScrollViewLv ListViewPay;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView imgPayArrow;

  @NonNull
  public final ImageView imgPayProject;

  @NonNull
  public final ImageView imgPremium;

  @NonNull
  public final RelativeLayout rlCdKey;

  @NonNull
  public final RelativeLayout rlExchange;

  /**
   * Not a view but the binding of the included layout found under R.id.rl_premium; the included
   * layout's views are reached through that binding.
   */
  @NonNull
  public final DeseIncludePremiumAccountBinding rlPremium;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvMeal;

  @NonNull
  public final TextView tvOtherPay;

  @NonNull
  public final TextView tvPayMothod;

  /**
   * Private, and bind is its only caller, so every argument has already passed its null check.
   */
  private DeseFragmentPayBinding(@NonNull RelativeLayout rootView,
      @NonNull DeseOuterScrollView DeseOuterScrollView, @NonNull ScrollViewLv ListView,
      @NonNull ScrollViewLv ListViewPay, @NonNull Button btnPay, @NonNull ImageView imgPayArrow,
      @NonNull ImageView imgPayProject, @NonNull ImageView imgPremium,
      @NonNull RelativeLayout rlCdKey, @NonNull RelativeLayout rlExchange,
      @NonNull DeseIncludePremiumAccountBinding rlPremium, @NonNull TextView tv,
      @NonNull TextView tvBalance, @NonNull TextView tvCustomer, @NonNull TextView tvExchange,
      @NonNull TextView tvMeal, @NonNull TextView tvOtherPay, @NonNull TextView tvPayMothod) {
    this.rootView = rootView;
    this.DeseOuterScrollView = DeseOuterScrollView;
    this.ListView = ListView;
    this.ListViewPay = ListViewPay;
    this.btnPay = btnPay;
    this.imgPayArrow = imgPayArrow;
    this.imgPayProject = imgPayProject;
    this.imgPremium = imgPremium;
    this.rlCdKey = rlCdKey;
    this.rlExchange = rlExchange;
    this.rlPremium = rlPremium;
    this.tv = tv;
    this.tvBalance = tvBalance;
    this.tvCustomer = tvCustomer;
    this.tvExchange = tvExchange;
    this.tvMeal = tvMeal;
    this.tvOtherPay = tvOtherPay;
    this.tvPayMothod = tvPayMothod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself, while a given parent
    // still shapes the root's LayoutParams. Attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dese_fragment_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentPayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Every lookup either assigns a non-null local or breaks to the throw. The labeled block
    // therefore acts as a chain of guard clauses, with missingId holding the name to report.
    missingId: {
      missingId = "DeseOuterScrollView";
      DeseOuterScrollView DeseOuterScrollView = rootView.findViewById(R.id.DeseOuterScrollView);
      if (DeseOuterScrollView == null) {
        break missingId;
      }

      missingId = "ListView";
      ScrollViewLv ListView = rootView.findViewById(R.id.ListView);
      if (ListView == null) {
        break missingId;
      }

      missingId = "ListViewPay";
      ScrollViewLv ListViewPay = rootView.findViewById(R.id.ListViewPay);
      if (ListViewPay == null) {
        break missingId;
      }

      missingId = "btnPay";
      Button btnPay = rootView.findViewById(R.id.btnPay);
      if (btnPay == null) {
        break missingId;
      }

      missingId = "imgPayArrow";
      ImageView imgPayArrow = rootView.findViewById(R.id.imgPayArrow);
      if (imgPayArrow == null) {
        break missingId;
      }

      missingId = "imgPayProject";
      ImageView imgPayProject = rootView.findViewById(R.id.imgPayProject);
      if (imgPayProject == null) {
        break missingId;
      }

      missingId = "imgPremium";
      ImageView imgPremium = rootView.findViewById(R.id.imgPremium);
      if (imgPremium == null) {
        break missingId;
      }

      missingId = "rlCdKey";
      RelativeLayout rlCdKey = rootView.findViewById(R.id.rlCdKey);
      if (rlCdKey == null) {
        break missingId;
      }

      missingId = "rlExchange";
      RelativeLayout rlExchange = rootView.findViewById(R.id.rlExchange);
      if (rlExchange == null) {
        break missingId;
      }

      // rlPremium names an include. The raw View under R.id.rl_premium is null-checked first, then
      // wrapped by DeseIncludePremiumAccountBinding.bind, and the wrapper, not the View, goes into
      // the field.
      missingId = "rlPremium";
      View rlPremium = rootView.findViewById(R.id.rl_premium);
      if (rlPremium == null) {
        break missingId;
      }
      DeseIncludePremiumAccountBinding binding_rlPremium = DeseIncludePremiumAccountBinding.bind(rlPremium);

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      missingId = "tvBalance";
      TextView tvBalance = rootView.findViewById(R.id.tvBalance);
      if (tvBalance == null) {
        break missingId;
      }

      missingId = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(R.id.tvCustomer);
      if (tvCustomer == null) {
        break missingId;
      }

      missingId = "tvExchange";
      TextView tvExchange = rootView.findViewById(R.id.tvExchange);
      if (tvExchange == null) {
        break missingId;
      }

      missingId = "tvMeal";
      TextView tvMeal = rootView.findViewById(R.id.tvMeal);
      if (tvMeal == null) {
        break missingId;
      }

      // The field name differs from the resource id. If R.id.tv_other_pay is absent, the message
      // reads "Missing required view with ID: tvOtherPay", so search the layout for the snake_case
      // id.
      missingId = "tvOtherPay";
      TextView tvOtherPay = rootView.findViewById(R.id.tv_other_pay);
      if (tvOtherPay == null) {
        break missingId;
      }

      missingId = "tvPayMothod";
      TextView tvPayMothod = rootView.findViewById(R.id.tvPayMothod);
      if (tvPayMothod == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several arguments are
      // TextViews or ImageViews of the same type, so a swap would still compile but put views into
      // the wrong fields.
      return new DeseFragmentPayBinding((RelativeLayout) rootView, DeseOuterScrollView, ListView,
          ListViewPay, btnPay, imgPayArrow, imgPayProject, imgPremium, rlCdKey, rlExchange,
          binding_rlPremium, tv, tvBalance, tvCustomer, tvExchange, tvMeal, tvOtherPay, tvPayMothod);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
