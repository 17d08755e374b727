/*
 * Holds direct references to the 26 views of the activity_my_level layout, whose root is a
 * ScrollView, so callers reach them through typed fields instead of repeated lookups. inflate
 * builds the view tree from the layout resource and hands its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind finds each child by its R.id in a fixed order and
 * builds the binding only after every lookup has succeeded, so an instance holds no null view. If
 * any view is absent, bind throws a NullPointerException naming the first missing field instead of
 * returning.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityMyLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot; bind casts the
   * passed view to ScrollView, so this type must match the layout's outermost element.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLevelHeight;

  @NonNull
  public final ImageView ivLevelLowBg;

  @NonNull
  public final ImageView ivLevelPower1;

  @NonNull
  public final ImageView ivLevelPower2;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final ImageView ivVip;

  /**
   * The two RelativeLayout fields come from cast findViewById results, so a layout change that
   * swaps their element type fails in bind with a ClassCastException rather than at first use.
   */
  @NonNull
  public final RelativeLayout rlLevel;

  @NonNull
  public final RelativeLayout rlOpenVip;

  /**
   * A Space takes room but draws nothing, yet it is still a required lookup, so removing it from
   * the layout makes bind throw.
   */
  @NonNull
  public final Space spaceLevel;

  /**
   * bind checks the TextView fields in this same order, so when several are missing the error
   * names the earliest of them here.
   */
  @NonNull
  public final TextView tvCurrentLevel;

  @NonNull
  public final TextView tvLevelLow;

  @NonNull
  public final TextView tvLevelMore;

  @NonNull
  public final TextView tvLevelPowerTitle1;

  @NonNull
  public final TextView tvLevelPowerTitle2;

  @NonNull
  public final TextView tvOpenVip1;

  @NonNull
  public final TextView tvOpenVip2;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final TextView tvValueMore;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipMore;

  @NonNull
  public final TextView tvVipTitle;

  /**
   * The three divider fields are typed as plain View, so bind stores findViewById results without
   * a cast and accepts any element type in the layout.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  /**
   * Private, so bind is the only way to build an instance; it receives views that bind has already
   * found and checked, and does no checking of its own.
   */
  private ActivityMyLevelBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLevelHeight,
      @NonNull ImageView ivLevelLowBg, @NonNull ImageView ivLevelPower1,
      @NonNull ImageView ivLevelPower2, @NonNull ImageView ivValue, @NonNull ImageView ivVip,
      @NonNull RelativeLayout rlLevel, @NonNull RelativeLayout rlOpenVip, @NonNull Space spaceLevel,
      @NonNull TextView tvCurrentLevel, @NonNull TextView tvLevelLow, @NonNull TextView tvLevelMore,
      @NonNull TextView tvLevelPowerTitle1, @NonNull TextView tvLevelPowerTitle2,
      @NonNull TextView tvOpenVip1, @NonNull TextView tvOpenVip2, @NonNull TextView tvProgressDesc,
      @NonNull TextView tvProgressValue, @NonNull TextView tvValueMore,
      @NonNull TextView tvValueTitle, @NonNull TextView tvVipDesc, @NonNull TextView tvVipMore,
      @NonNull TextView tvVipTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3) {
    this.rootView = rootView;
    this.ivLevelHeight = ivLevelHeight;
    this.ivLevelLowBg = ivLevelLowBg;
    this.ivLevelPower1 = ivLevelPower1;
    this.ivLevelPower2 = ivLevelPower2;
    this.ivValue = ivValue;
    this.ivVip = ivVip;
    this.rlLevel = rlLevel;
    this.rlOpenVip = rlOpenVip;
    this.spaceLevel = spaceLevel;
    this.tvCurrentLevel = tvCurrentLevel;
    this.tvLevelLow = tvLevelLow;
    this.tvLevelMore = tvLevelMore;
    this.tvLevelPowerTitle1 = tvLevelPowerTitle1;
    this.tvLevelPowerTitle2 = tvLevelPowerTitle2;
    this.tvOpenVip1 = tvOpenVip1;
    this.tvOpenVip2 = tvOpenVip2;
    this.tvProgressDesc = tvProgressDesc;
    this.tvProgressValue = tvProgressValue;
    this.tvValueMore = tvValueMore;
    this.tvValueTitle = tvValueTitle;
    this.tvVipDesc = tvVipDesc;
    this.tvVipMore = tvVipMore;
    this.tvVipTitle = tvVipTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
   * scroll container without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params for the root
    // from that parent without adding it, leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.activity_my_level, parent, false);
    // When the flag is true, parent must be non-null, since addView is called on it directly and a
    // null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view still throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants, and the final step casts that same
   * view to ScrollView, so the argument must be the layout's ScrollView root.
   */
  @NonNull
  public static ActivityMyLevelBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw below.
    int id;
    // Declared without a value; Java accepts its use in the throw because that statement is
    // reached only through a break, and each break follows an assignment.
    String missingId;
    missingId: {
      id = R.id.iv_level_height;
      ImageView ivLevelHeight = (ImageView) rootView.findViewById(id);
      if (ivLevelHeight == null) {
        missingId = "ivLevelHeight";
        break missingId;
      }

      id = R.id.iv_level_low_bg;
      ImageView ivLevelLowBg = (ImageView) rootView.findViewById(id);
      if (ivLevelLowBg == null) {
        missingId = "ivLevelLowBg";
        break missingId;
      }

      id = R.id.iv_level_power1;
      ImageView ivLevelPower1 = (ImageView) rootView.findViewById(id);
      if (ivLevelPower1 == null) {
        missingId = "ivLevelPower1";
        break missingId;
      }

      id = R.id.iv_level_power2;
      ImageView ivLevelPower2 = (ImageView) rootView.findViewById(id);
      if (ivLevelPower2 == null) {
        missingId = "ivLevelPower2";
        break missingId;
      }

      id = R.id.iv_value;
      ImageView ivValue = (ImageView) rootView.findViewById(id);
      if (ivValue == null) {
        missingId = "ivValue";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout rlLevel = (RelativeLayout) rootView.findViewById(id);
      if (rlLevel == null) {
        missingId = "rlLevel";
        break missingId;
      }

      id = R.id.rl_open_vip;
      RelativeLayout rlOpenVip = (RelativeLayout) rootView.findViewById(id);
      if (rlOpenVip == null) {
        missingId = "rlOpenVip";
        break missingId;
      }

      id = R.id.space_level;
      Space spaceLevel = (Space) rootView.findViewById(id);
      if (spaceLevel == null) {
        missingId = "spaceLevel";
        break missingId;
      }

      id = R.id.tv_current_level;
      TextView tvCurrentLevel = (TextView) rootView.findViewById(id);
      if (tvCurrentLevel == null) {
        missingId = "tvCurrentLevel";
        break missingId;
      }

      // For example, a layout without tv_level_low passes the ten earlier lookups, breaks here
      // with missingId set to tvLevelLow, and never checks tv_level_more or any later id.
      id = R.id.tv_level_low;
      TextView tvLevelLow = (TextView) rootView.findViewById(id);
      if (tvLevelLow == null) {
        missingId = "tvLevelLow";
        break missingId;
      }

      id = R.id.tv_level_more;
      TextView tvLevelMore = (TextView) rootView.findViewById(id);
      if (tvLevelMore == null) {
        missingId = "tvLevelMore";
        break missingId;
      }

      id = R.id.tv_level_power_title1;
      TextView tvLevelPowerTitle1 = (TextView) rootView.findViewById(id);
      if (tvLevelPowerTitle1 == null) {
        missingId = "tvLevelPowerTitle1";
        break missingId;
      }

      id = R.id.tv_level_power_title2;
      TextView tvLevelPowerTitle2 = (TextView) rootView.findViewById(id);
      if (tvLevelPowerTitle2 == null) {
        missingId = "tvLevelPowerTitle2";
        break missingId;
      }

      id = R.id.tv_open_vip1;
      TextView tvOpenVip1 = (TextView) rootView.findViewById(id);
      if (tvOpenVip1 == null) {
        missingId = "tvOpenVip1";
        break missingId;
      }

      id = R.id.tv_open_vip2;
      TextView tvOpenVip2 = (TextView) rootView.findViewById(id);
      if (tvOpenVip2 == null) {
        missingId = "tvOpenVip2";
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = (TextView) rootView.findViewById(id);
      if (tvProgressDesc == null) {
        missingId = "tvProgressDesc";
        break missingId;
      }

      id = R.id.tv_progress_value;
      TextView tvProgressValue = (TextView) rootView.findViewById(id);
      if (tvProgressValue == null) {
        missingId = "tvProgressValue";
        break missingId;
      }

      id = R.id.tv_value_more;
      TextView tvValueMore = (TextView) rootView.findViewById(id);
      if (tvValueMore == null) {
        missingId = "tvValueMore";
        break missingId;
      }

      id = R.id.tv_value_title;
      TextView tvValueTitle = (TextView) rootView.findViewById(id);
      if (tvValueTitle == null) {
        missingId = "tvValueTitle";
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = (TextView) rootView.findViewById(id);
      if (tvVipDesc == null) {
        missingId = "tvVipDesc";
        break missingId;
      }

      id = R.id.tv_vip_more;
      TextView tvVipMore = (TextView) rootView.findViewById(id);
      if (tvVipMore == null) {
        missingId = "tvVipMore";
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = (TextView) rootView.findViewById(id);
      if (tvVipTitle == null) {
        missingId = "tvVipTitle";
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        missingId = "viewLine1";
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        missingId = "viewLine2";
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        missingId = "viewLine3";
        break missingId;
      }

      // rootView is cast to ScrollView only here, after every child lookup has passed, so a wrong
      // root type surfaces as a ClassCastException only when all children are present.
      return new ActivityMyLevelBinding((ScrollView) rootView, ivLevelHeight, ivLevelLowBg,
          ivLevelPower1, ivLevelPower2, ivValue, ivVip, rlLevel, rlOpenVip, spaceLevel,
          tvCurrentLevel, tvLevelLow, tvLevelMore, tvLevelPowerTitle1, tvLevelPowerTitle2,
          tvOpenVip1, tvOpenVip2, tvProgressDesc, tvProgressValue, tvValueMore, tvValueTitle,
          tvVipDesc, tvVipMore, tvVipTitle, viewLine1, viewLine2, viewLine3);
    }
    // Reached solely through a break. The message carries the Java field name rather than the
    // resource id, so a missing view_line_2 reports Missing required view with ID: viewLine2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
