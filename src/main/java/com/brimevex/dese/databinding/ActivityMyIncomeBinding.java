/*
 * Binds the activity_my_income layout to typed fields: three LinearLayouts, a ProgressBar and
 * twelve TextViews under a root LinearLayout. inflate builds the tree and calls bind, which finds
 * all sixteen children by ID in field order and passes them to the private constructor. There is
 * no nested binding here. The first lookup that returns null ends bind with a NullPointerException
 * naming that field, so a returned binding always has every field set.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityMyIncomeBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields are typed LinearLayout, so the views under their IDs must be LinearLayout
   * or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llIncomeDetail;

  @NonNull
  public final LinearLayout llIncomeHelp;

  @NonNull
  public final LinearLayout llPickDetail;

  /**
   * Typed ProgressBar, so the view under progress_bar must be that class or a subclass.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAdditionNext;

  @NonNull
  public final TextView tvAdditionTotal;

  @NonNull
  public final TextView tvAdditionTotalTitle;

  @NonNull
  public final TextView tvCanPick;

  @NonNull
  public final TextView tvCanPickTitle;

  @NonNull
  public final TextView tvLiveDay;

  @NonNull
  public final TextView tvNoEnterGold;

  @NonNull
  public final TextView tvNoEnterGoldTitle;

  @NonNull
  public final TextView tvPick;

  @NonNull
  public final TextView tvPickTips;

  @NonNull
  public final TextView tvTodayGold;

  @NonNull
  public final TextView tvTodayGoldTitle;

  /**
   * Private and called only from bind once every lookup has succeeded. It copies the references
   * into the final fields without checking them.
   */
  private ActivityMyIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncomeDetail, @NonNull LinearLayout llIncomeHelp,
      @NonNull LinearLayout llPickDetail, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAdditionNext, @NonNull TextView tvAdditionTotal,
      @NonNull TextView tvAdditionTotalTitle, @NonNull TextView tvCanPick,
      @NonNull TextView tvCanPickTitle, @NonNull TextView tvLiveDay, @NonNull TextView tvNoEnterGold,
      @NonNull TextView tvNoEnterGoldTitle, @NonNull TextView tvPick,
      @NonNull TextView tvPickTips, @NonNull TextView tvTodayGold,
      @NonNull TextView tvTodayGoldTitle) {
    this.rootView = rootView;
    this.llIncomeDetail = llIncomeDetail;
    this.llIncomeHelp = llIncomeHelp;
    this.llPickDetail = llPickDetail;
    this.progressBar = progressBar;
    this.tvAdditionNext = tvAdditionNext;
    this.tvAdditionTotal = tvAdditionTotal;
    this.tvAdditionTotalTitle = tvAdditionTotalTitle;
    this.tvCanPick = tvCanPick;
    this.tvCanPickTitle = tvCanPickTitle;
    this.tvLiveDay = tvLiveDay;
    this.tvNoEnterGold = tvNoEnterGold;
    this.tvNoEnterGoldTitle = tvNoEnterGoldTitle;
    this.tvPick = tvPick;
    this.tvPickTips = tvPickTips;
    this.tvTodayGold = tvTodayGold;
    this.tvTodayGoldTitle = tvTodayGoldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is deferred so the return
    // value is the root itself.
    View root = inflater.inflate(R.layout.activity_my_income, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncomeBinding bind(@NonNull View rootView) {
    // The exception reports the binding field name of the first view that is missing.
    int id;
    String missingName;
    // A break from any lookup skips the return and reaches the throw, with missingName naming the
    // lookup that failed.
    missingId: {
      // id and missingName are set before each lookup so the reported name matches the view being
      // searched for.
      id = R.id.ll_income_detail;
      missingName = "llIncomeDetail";
      LinearLayout llIncomeDetail = rootView.findViewById(id);
      if (llIncomeDetail == null) {
        break missingId;
      }

      id = R.id.ll_income_help;
      missingName = "llIncomeHelp";
      LinearLayout llIncomeHelp = rootView.findViewById(id);
      if (llIncomeHelp == null) {
        break missingId;
      }

      id = R.id.ll_pick_detail;
      missingName = "llPickDetail";
      LinearLayout llPickDetail = rootView.findViewById(id);
      if (llPickDetail == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_addition_next;
      missingName = "tvAdditionNext";
      TextView tvAdditionNext = rootView.findViewById(id);
      if (tvAdditionNext == null) {
        break missingId;
      }

      id = R.id.tv_addition_total;
      missingName = "tvAdditionTotal";
      TextView tvAdditionTotal = rootView.findViewById(id);
      if (tvAdditionTotal == null) {
        break missingId;
      }

      id = R.id.tv_addition_total_title;
      missingName = "tvAdditionTotalTitle";
      TextView tvAdditionTotalTitle = rootView.findViewById(id);
      if (tvAdditionTotalTitle == null) {
        break missingId;
      }

      id = R.id.tv_can_pick;
      missingName = "tvCanPick";
      TextView tvCanPick = rootView.findViewById(id);
      if (tvCanPick == null) {
        break missingId;
      }

      id = R.id.tv_can_pick_title;
      missingName = "tvCanPickTitle";
      TextView tvCanPickTitle = rootView.findViewById(id);
      if (tvCanPickTitle == null) {
        break missingId;
      }

      id = R.id.tv_live_day;
      missingName = "tvLiveDay";
      TextView tvLiveDay = rootView.findViewById(id);
      if (tvLiveDay == null) {
        break missingId;
      }

      id = R.id.tv_no_enter_gold;
      missingName = "tvNoEnterGold";
      TextView tvNoEnterGold = rootView.findViewById(id);
      if (tvNoEnterGold == null) {
        break missingId;
      }

      id = R.id.tv_no_enter_gold_title;
      missingName = "tvNoEnterGoldTitle";
      TextView tvNoEnterGoldTitle = rootView.findViewById(id);
      if (tvNoEnterGoldTitle == null) {
        break missingId;
      }

      id = R.id.tv_pick;
      missingName = "tvPick";
      TextView tvPick = rootView.findViewById(id);
      if (tvPick == null) {
        break missingId;
      }

      id = R.id.tv_pick_tips;
      missingName = "tvPickTips";
      TextView tvPickTips = rootView.findViewById(id);
      if (tvPickTips == null) {
        break missingId;
      }

      id = R.id.tv_today_gold;
      missingName = "tvTodayGold";
      TextView tvTodayGold = rootView.findViewById(id);
      if (tvTodayGold == null) {
        break missingId;
      }

      id = R.id.tv_today_gold_title;
      missingName = "tvTodayGoldTitle";
      TextView tvTodayGoldTitle = rootView.findViewById(id);
      if (tvTodayGoldTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after all
      // lookups have passed.
      return new ActivityMyIncomeBinding((LinearLayout) rootView, llIncomeDetail, llIncomeHelp,
          llPickDetail, progressBar, tvAdditionNext, tvAdditionTotal, tvAdditionTotalTitle,
          tvCanPick, tvCanPickTitle, tvLiveDay, tvNoEnterGold, tvNoEnterGoldTitle, tvPick,
          tvPickTips, tvTodayGold, tvTodayGoldTitle);
    }
    // Example: if progress_bar is absent, the three LinearLayout lookups succeed, the fourth
    // breaks, and the message reads "Missing required view with ID: progressBar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
