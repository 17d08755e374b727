/*
 * Holds direct references to the twenty-two child views of the activity_vip_up layout, whose root
 * is a ConstraintLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * view by id in a fixed order, throws on the first one that is absent, and otherwise hands all of
 * them to the private constructor. The final fields are set once there and keep pointing at that
 * view tree.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityVipUpBinding implements ViewBinding {
  /**
   * The layout's root, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These two fields are nested ConstraintLayouts. bind finds views at any depth, so views placed
   * inside these containers still get their own fields here.
   */
  @NonNull
  public final ConstraintLayout clVip2Platinum;

  @NonNull
  public final ConstraintLayout clVip3Diamonds;

  /**
   * A Guideline is never drawn; it only serves as an anchor for other views' constraints, so
   * moving it shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivHead;

  /**
   * Fields ending in 1 and 2 come in pairs with distinct ids, such as tv_discount_price1 and
   * tv_discount_price2. Swapping one pair's arguments in the constructor call would still compile
   * and put each value in the other's place.
   */
  @NonNull
  public final ImageView ivSelectState1;

  @NonNull
  public final ImageView ivSelectState2;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDiscountPrice1;

  @NonNull
  public final TextView tvDiscountPrice2;

  @NonNull
  public final TextView tvNewPower1;

  @NonNull
  public final TextView tvNewPower2;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOrdinaryPrice1;

  @NonNull
  public final TextView tvOrdinaryPrice2;

  @NonNull
  public final TextView tvTimeLimitTips;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  @NonNull
  public final TextView tvUpNow;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle1;

  @NonNull
  public final TextView tvVipTitle2;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check. The
   * argument order in bind's call must match this parameter list exactly.
   */
  private ActivityVipUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVip2Platinum, @NonNull ConstraintLayout clVip3Diamonds,
      @NonNull Guideline guideLine, @NonNull ImageView ivBgTop, @NonNull ImageView ivHead,
      @NonNull ImageView ivSelectState1, @NonNull ImageView ivSelectState2,
      @NonNull ImageView ivVip, @NonNull TextView tvDiscountPrice1,
      @NonNull TextView tvDiscountPrice2, @NonNull TextView tvNewPower1,
      @NonNull TextView tvNewPower2, @NonNull TextView tvNickname,
      @NonNull TextView tvOrdinaryPrice1, @NonNull TextView tvOrdinaryPrice2,
      @NonNull TextView tvTimeLimitTips, @NonNull TextView tvTips1, @NonNull TextView tvTips2,
      @NonNull TextView tvUpNow, @NonNull TextView tvVipDesc, @NonNull TextView tvVipTitle1,
      @NonNull TextView tvVipTitle2) {
    this.rootView = rootView;
    this.clVip2Platinum = clVip2Platinum;
    this.clVip3Diamonds = clVip3Diamonds;
    this.guideLine = guideLine;
    this.ivBgTop = ivBgTop;
    this.ivHead = ivHead;
    this.ivSelectState1 = ivSelectState1;
    this.ivSelectState2 = ivSelectState2;
    this.ivVip = ivVip;
    this.tvDiscountPrice1 = tvDiscountPrice1;
    this.tvDiscountPrice2 = tvDiscountPrice2;
    this.tvNewPower1 = tvNewPower1;
    this.tvNewPower2 = tvNewPower2;
    this.tvNickname = tvNickname;
    this.tvOrdinaryPrice1 = tvOrdinaryPrice1;
    this.tvOrdinaryPrice2 = tvOrdinaryPrice2;
    this.tvTimeLimitTips = tvTimeLimitTips;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
    this.tvUpNow = tvUpNow;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle1 = tvVipTitle1;
    this.tvVipTitle2 = tvVipTitle2;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout from the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityVipUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's root, not parent; a
    // parent that is not null still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_vip_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-two views exist under rootView. Otherwise it throws
   * NullPointerException naming the first absent field in lookup order. For example, if iv_head is
   * missing, the message ends in ivHead and the views after it are never searched.
   */
  @NonNull
  public static ActivityVipUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // Any failed check jumps straight to the throw after this block; the block itself always ends
    // in the return.
    missingId: {
      // Setting the name before each lookup keeps it current at whichever break happens.
      missingId = "clVip2Platinum";
      ConstraintLayout clVip2Platinum = rootView.findViewById(R.id.cl_vip_2_platinum);
      if (clVip2Platinum == null) {
        break missingId;
      }

      missingId = "clVip3Diamonds";
      ConstraintLayout clVip3Diamonds = rootView.findViewById(R.id.cl_vip_3_diamonds);
      if (clVip3Diamonds == null) {
        break missingId;
      }

      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivBgTop";
      ImageView ivBgTop = rootView.findViewById(R.id.iv_bg_top);
      if (ivBgTop == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivSelectState1";
      ImageView ivSelectState1 = rootView.findViewById(R.id.iv_select_state1);
      if (ivSelectState1 == null) {
        break missingId;
      }

      missingId = "ivSelectState2";
      ImageView ivSelectState2 = rootView.findViewById(R.id.iv_select_state2);
      if (ivSelectState2 == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvDiscountPrice1";
      TextView tvDiscountPrice1 = rootView.findViewById(R.id.tv_discount_price1);
      if (tvDiscountPrice1 == null) {
        break missingId;
      }

      missingId = "tvDiscountPrice2";
      TextView tvDiscountPrice2 = rootView.findViewById(R.id.tv_discount_price2);
      if (tvDiscountPrice2 == null) {
        break missingId;
      }

      missingId = "tvNewPower1";
      TextView tvNewPower1 = rootView.findViewById(R.id.tv_new_power1);
      if (tvNewPower1 == null) {
        break missingId;
      }

      missingId = "tvNewPower2";
      TextView tvNewPower2 = rootView.findViewById(R.id.tv_new_power2);
      if (tvNewPower2 == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvOrdinaryPrice1";
      TextView tvOrdinaryPrice1 = rootView.findViewById(R.id.tv_ordinary_price1);
      if (tvOrdinaryPrice1 == null) {
        break missingId;
      }

      missingId = "tvOrdinaryPrice2";
      TextView tvOrdinaryPrice2 = rootView.findViewById(R.id.tv_ordinary_price2);
      if (tvOrdinaryPrice2 == null) {
        break missingId;
      }

      missingId = "tvTimeLimitTips";
      TextView tvTimeLimitTips = rootView.findViewById(R.id.tv_time_limit_tips);
      if (tvTimeLimitTips == null) {
        break missingId;
      }

      missingId = "tvTips1";
      TextView tvTips1 = rootView.findViewById(R.id.tv_tips1);
      if (tvTips1 == null) {
        break missingId;
      }

      missingId = "tvTips2";
      TextView tvTips2 = rootView.findViewById(R.id.tv_tips2);
      if (tvTips2 == null) {
        break missingId;
      }

      missingId = "tvUpNow";
      TextView tvUpNow = rootView.findViewById(R.id.tv_up_now);
      if (tvUpNow == null) {
        break missingId;
      }

      missingId = "tvVipDesc";
      TextView tvVipDesc = rootView.findViewById(R.id.tv_vip_desc);
      if (tvVipDesc == null) {
        break missingId;
      }

      missingId = "tvVipTitle1";
      TextView tvVipTitle1 = rootView.findViewById(R.id.tv_vip_title1);
      if (tvVipTitle1 == null) {
        break missingId;
      }

      missingId = "tvVipTitle2";
      TextView tvVipTitle2 = rootView.findViewById(R.id.tv_vip_title2);
      if (tvVipTitle2 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityVipUpBinding((ConstraintLayout) rootView, clVip2Platinum, clVip3Diamonds,
          guideLine, ivBgTop, ivHead, ivSelectState1, ivSelectState2, ivVip, tvDiscountPrice1,
          tvDiscountPrice2, tvNewPower1, tvNewPower2, tvNickname, tvOrdinaryPrice1,
          tvOrdinaryPrice2, tvTimeLimitTips, tvTips1, tvTips2, tvUpNow, tvVipDesc, tvVipTitle1,
          tvVipTitle2);
    }
    // Only a break reaches here, so missingId always holds the field name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
