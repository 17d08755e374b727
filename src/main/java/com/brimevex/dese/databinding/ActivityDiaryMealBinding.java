/*
 * Gives typed access to the views of the activity_diary_meal layout, including four included
 * sub-layouts, each wrapped in its own IncludeDiaryMealBinding. inflate builds the tree and defers
 * to bind. bind looks up each view by id in a fixed order and turns each included root into a
 * nested binding before it constructs the instance. A lookup that returns null stops the search
 * and raises a NullPointerException naming the field, so every field of a returned binding is
 * non-null. Callers reach the top-level ConstraintLayout through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.BannerView;

public final class ActivityDiaryMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * clMeal1, clMeal2, clMeal3 and clSingle are all IncludeDiaryMealBinding objects, each bound
   * from its own include root, so each exposes the same set of child fields scoped to that
   * include.
   */
  @NonNull
  public final IncludeDiaryMealBinding clMeal1;

  @NonNull
  public final IncludeDiaryMealBinding clMeal2;

  @NonNull
  public final IncludeDiaryMealBinding clMeal3;

  /**
   * Unlike the meal fields, this is a plain ConstraintLayout rather than a nested binding, so
   * callers work with the container view itself.
   */
  @NonNull
  public final ConstraintLayout clPaySuccess;

  @NonNull
  public final IncludeDiaryMealBinding clSingle;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPaySuccessBanner;

  @NonNull
  public final ImageView ivSingleAdd;

  @NonNull
  public final ImageView ivSingleReduce;

  @NonNull
  public final LinearLayout linMeall;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvMealExplain;

  @NonNull
  public final TextView tvMealTitle;

  @NonNull
  public final TextView tvSingleCount;

  @NonNull
  public final TextView tvSingleTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private so that instances only come from bind, after every lookup has passed its null check.
   */
  private ActivityDiaryMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull IncludeDiaryMealBinding clMeal1,
      @NonNull IncludeDiaryMealBinding clMeal2, @NonNull IncludeDiaryMealBinding clMeal3,
      @NonNull ConstraintLayout clPaySuccess, @NonNull IncludeDiaryMealBinding clSingle,
      @NonNull ImageView ivImage, @NonNull ImageView ivPaySuccessBanner,
      @NonNull ImageView ivSingleAdd, @NonNull ImageView ivSingleReduce,
      @NonNull LinearLayout linMeall, @NonNull TextView tvBuy,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvMealExplain,
      @NonNull TextView tvMealTitle, @NonNull TextView tvSingleCount,
      @NonNull TextView tvSingleTitle, @NonNull TextView tvTotalPrice, @NonNull View viewLine1,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clMeal1 = clMeal1;
    this.clMeal2 = clMeal2;
    this.clMeal3 = clMeal3;
    this.clPaySuccess = clPaySuccess;
    this.clSingle = clSingle;
    this.ivImage = ivImage;
    this.ivPaySuccessBanner = ivPaySuccessBanner;
    this.ivSingleAdd = ivSingleAdd;
    this.ivSingleReduce = ivSingleReduce;
    this.linMeall = linMeall;
    this.tvBuy = tvBuy;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvMealExplain = tvMealExplain;
    this.tvMealTitle = tvMealTitle;
    this.tvSingleCount = tvSingleCount;
    this.tvSingleTitle = tvSingleTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done separately with addView, so attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_diary_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryMealBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the error can name the missing view.
    String missingId;
    // The labeled block lets any failed lookup jump to the throw after it, carrying the name of
    // the field last attempted. For example, if view_line_2 is absent, the message reads "Missing
    // required view with ID: viewLine2", and viewLine3 is never looked up.
    missingId: {
      missingId = "bannerView";
      BannerView bannerView = (BannerView) rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      missingId = "clMeal1";
      // An include's root is looked up as a plain View and null-checked before it is bound, so a
      // missing include is reported under its own field name.
      View clMeal1 = rootView.findViewById(R.id.cl_meal1);
      if (clMeal1 == null) {
        break missingId;
      }
      // The nested binding is built at once, before the next lookup, so any exception thrown by
      // IncludeDiaryMealBinding.bind propagates before later fields are checked.
      IncludeDiaryMealBinding binding_clMeal1 = IncludeDiaryMealBinding.bind(clMeal1);

      missingId = "clMeal2";
      View clMeal2 = rootView.findViewById(R.id.cl_meal2);
      if (clMeal2 == null) {
        break missingId;
      }
      IncludeDiaryMealBinding binding_clMeal2 = IncludeDiaryMealBinding.bind(clMeal2);

      missingId = "clMeal3";
      View clMeal3 = rootView.findViewById(R.id.cl_meal3);
      if (clMeal3 == null) {
        break missingId;
      }
      IncludeDiaryMealBinding binding_clMeal3 = IncludeDiaryMealBinding.bind(clMeal3);

      missingId = "clPaySuccess";
      // Cast directly rather than wrapped, because this field holds the container itself; a view
      // of another type under this id throws a ClassCastException.
      ConstraintLayout clPaySuccess = (ConstraintLayout) rootView.findViewById(R.id.cl_pay_success);
      if (clPaySuccess == null) {
        break missingId;
      }

      missingId = "clSingle";
      View clSingle = rootView.findViewById(R.id.cl_single);
      if (clSingle == null) {
        break missingId;
      }
      IncludeDiaryMealBinding binding_clSingle = IncludeDiaryMealBinding.bind(clSingle);

      missingId = "ivImage";
      ImageView ivImage = (ImageView) rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "ivPaySuccessBanner";
      ImageView ivPaySuccessBanner = (ImageView) rootView.findViewById(R.id.iv_pay_success_banner);
      if (ivPaySuccessBanner == null) {
        break missingId;
      }

      missingId = "ivSingleAdd";
      ImageView ivSingleAdd = (ImageView) rootView.findViewById(R.id.iv_single_add);
      if (ivSingleAdd == null) {
        break missingId;
      }

      missingId = "ivSingleReduce";
      ImageView ivSingleReduce = (ImageView) rootView.findViewById(R.id.iv_single_reduce);
      if (ivSingleReduce == null) {
        break missingId;
      }

      missingId = "linMeall";
      LinearLayout linMeall = (LinearLayout) rootView.findViewById(R.id.lin_meall);
      if (linMeall == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = (TextView) rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvIntroduceTitle";
      TextView tvIntroduceTitle = (TextView) rootView.findViewById(R.id.tv_introduce_title);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      missingId = "tvMealExplain";
      TextView tvMealExplain = (TextView) rootView.findViewById(R.id.tv_meal_explain);
      if (tvMealExplain == null) {
        break missingId;
      }

      missingId = "tvMealTitle";
      TextView tvMealTitle = (TextView) rootView.findViewById(R.id.tv_meal_title);
      if (tvMealTitle == null) {
        break missingId;
      }

      missingId = "tvSingleCount";
      TextView tvSingleCount = (TextView) rootView.findViewById(R.id.tv_single_count);
      if (tvSingleCount == null) {
        break missingId;
      }

      missingId = "tvSingleTitle";
      TextView tvSingleTitle = (TextView) rootView.findViewById(R.id.tv_single_title);
      if (tvSingleTitle == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = (TextView) rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingId = "viewLine1";
      // The three line views are held as plain Views, so no cast is applied to them.
      View viewLine1 = rootView.findViewById(R.id.view_line_1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.view_line_2);
      if (viewLine2 == null) {
        break missingId;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.view_line_3);
      if (viewLine3 == null) {
        break missingId;
      }

      // The fields receive the four nested bindings rather than the raw include views; the root is
      // cast to ConstraintLayout here, not null-checked.
      return new ActivityDiaryMealBinding((ConstraintLayout) rootView, bannerView, binding_clMeal1,
          binding_clMeal2, binding_clMeal3, clPaySuccess, binding_clSingle, ivImage,
          ivPaySuccessBanner, ivSingleAdd, ivSingleReduce, linMeall, tvBuy, tvIntroduceTitle,
          tvMealExplain, tvMealTitle, tvSingleCount, tvSingleTitle, tvTotalPrice, viewLine1,
          viewLine2, viewLine3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
