/*
 * Holds the views of a dialog layout whose root is a LinearLayout: tab rows with image and text, a
 * progress bar, and count, rule, status and buy texts. Either inflate the layout with inflate,
 * which passes the new root to bind, or call bind on a root that is already inflated. bind looks
 * up twenty-three required IDs in a fixed order and builds the instance through the private
 * constructor only when all are present. Otherwise it throws a NullPointerException naming the
 * first absent field. getRoot returns the LinearLayout root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class LiveTreasureHuntDialogBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind. It is returned by getRoot and is separate
   * from linRoot, which is found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgActCover;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linCenter;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  /**
   * Found by R.id.lin_root under the root. findViewById also checks the root itself, so if the
   * root carried that ID, this field would hold the same object as rootView.
   */
  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final LinearLayout linTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCommodityValue;

  @NonNull
  public final TextView tvHasJoinNum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMyHasJoinNum;

  @NonNull
  public final TextView tvRemainderNum;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final TextView tvTotalNum;

  /**
   * Private, so instances come only from bind, which checks all twenty-three views for null before
   * calling here.
   */
  private LiveTreasureHuntDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgActCover,
      @NonNull ImageView imgMore, @NonNull ImageView ivCenter, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull LinearLayout linCenter, @NonNull LinearLayout linLeft,
      @NonNull LinearLayout linRight, @NonNull LinearLayout linRoot, @NonNull LinearLayout linTab,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBuy, @NonNull TextView tvCenter,
      @NonNull TextView tvCommodityValue, @NonNull TextView tvHasJoinNum, @NonNull TextView tvLeft,
      @NonNull TextView tvMyHasJoinNum, @NonNull TextView tvRemainderNum, @NonNull TextView tvRight,
      @NonNull TextView tvRule, @NonNull TextView tvShopStatus, @NonNull TextView tvTotalNum) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imgActCover = imgActCover;
    this.imgMore = imgMore;
    this.ivCenter = ivCenter;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.linCenter = linCenter;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.linRoot = linRoot;
    this.linTab = linTab;
    this.progressBar = progressBar;
    this.tvBuy = tvBuy;
    this.tvCenter = tvCenter;
    this.tvCommodityValue = tvCommodityValue;
    this.tvHasJoinNum = tvHasJoinNum;
    this.tvLeft = tvLeft;
    this.tvMyHasJoinNum = tvMyHasJoinNum;
    this.tvRemainderNum = tvRemainderNum;
    this.tvRight = tvRight;
    this.tvRule = tvRule;
    this.tvShopStatus = tvShopStatus;
    this.tvTotalNum = tvTotalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTreasureHuntDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTreasureHuntDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. LayoutInflater returns the parent, not
    // the new root, when it attaches, and bind needs the layout's own root. Passing parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.live_treasure_hunt_dialog, parent, false);
    // Attachment is done by hand after inflation, so root stays the inflated layout's top view in
    // both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTreasureHuntDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Each step sets missingId before its lookup. If both lin_tab and tv_rule are missing, the
    // break happens at linTab and the message names linTab.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "imgActCover";
      ImageView imgActCover = rootView.findViewById(R.id.img_act_cover);
      if (imgActCover == null) {
        break missingId;
      }

      missingId = "imgMore";
      ImageView imgMore = rootView.findViewById(R.id.img_more);
      if (imgMore == null) {
        break missingId;
      }

      missingId = "ivCenter";
      ImageView ivCenter = rootView.findViewById(R.id.iv_center);
      if (ivCenter == null) {
        break missingId;
      }

      missingId = "ivLeft";
      ImageView ivLeft = rootView.findViewById(R.id.iv_left);
      if (ivLeft == null) {
        break missingId;
      }

      missingId = "ivRight";
      ImageView ivRight = rootView.findViewById(R.id.iv_right);
      if (ivRight == null) {
        break missingId;
      }

      missingId = "linCenter";
      LinearLayout linCenter = rootView.findViewById(R.id.lin_center);
      if (linCenter == null) {
        break missingId;
      }

      missingId = "linLeft";
      LinearLayout linLeft = rootView.findViewById(R.id.lin_left);
      if (linLeft == null) {
        break missingId;
      }

      missingId = "linRight";
      LinearLayout linRight = rootView.findViewById(R.id.lin_right);
      if (linRight == null) {
        break missingId;
      }

      missingId = "linRoot";
      LinearLayout linRoot = rootView.findViewById(R.id.lin_root);
      if (linRoot == null) {
        break missingId;
      }

      missingId = "linTab";
      LinearLayout linTab = rootView.findViewById(R.id.lin_tab);
      if (linTab == null) {
        break missingId;
      }

      // Like the other lookups, this one only checks that a ProgressBar exists under the root. Its
      // progress values are left to the caller.
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvCenter";
      TextView tvCenter = rootView.findViewById(R.id.tv_center);
      if (tvCenter == null) {
        break missingId;
      }

      missingId = "tvCommodityValue";
      TextView tvCommodityValue = rootView.findViewById(R.id.tv_commodity_value);
      if (tvCommodityValue == null) {
        break missingId;
      }

      missingId = "tvHasJoinNum";
      TextView tvHasJoinNum = rootView.findViewById(R.id.tv_has_join_num);
      if (tvHasJoinNum == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvMyHasJoinNum";
      TextView tvMyHasJoinNum = rootView.findViewById(R.id.tv_my_has_join_num);
      if (tvMyHasJoinNum == null) {
        break missingId;
      }

      missingId = "tvRemainderNum";
      TextView tvRemainderNum = rootView.findViewById(R.id.tv_remainder_num);
      if (tvRemainderNum == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvShopStatus";
      TextView tvShopStatus = rootView.findViewById(R.id.tv_shop_status);
      if (tvShopStatus == null) {
        break missingId;
      }

      missingId = "tvTotalNum";
      TextView tvTotalNum = rootView.findViewById(R.id.tv_total_num);
      if (tvTotalNum == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty-three lookups succeeded. A root of
      // another type throws ClassCastException here instead of the missing-view error.
      return new LiveTreasureHuntDialogBinding((LinearLayout) rootView, clContent, imgActCover,
          imgMore, ivCenter, ivLeft, ivRight, linCenter, linLeft, linRight, linRoot, linTab,
          progressBar, tvBuy, tvCenter, tvCommodityValue, tvHasJoinNum, tvLeft, tvMyHasJoinNum,
          tvRemainderNum, tvRight, tvRule, tvShopStatus, tvTotalNum);
    }
    // Only a break reaches this line. The message is the fixed prefix plus the field name, for
    // example "Missing required view with ID: tvTotalNum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
