/*
 * Binds the views of view_vip_head, a layout that inflate adds straight into a caller-supplied
 * parent rather than returning a root of its own. inflate inflates into parent and then runs bind
 * on parent itself, so parent becomes the binding's root and the thirteen children are searched
 * for inside it. bind looks them up in a fixed order and throws a NullPointerException naming the
 * first one not found. Otherwise it hands all thirteen, with the root, to the private constructor.
 * The root is kept as a plain View and never cast.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.VipGiftView;

public final class ViewVipHeadBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever view bind was given, such as the parent passed to
   * inflate, not a view of a fixed type from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llBuySetMeal;

  @NonNull
  public final Space spaceRenewTimeLimit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPowerTitle;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRenewTimeLimit;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final VipGiftView viewVipTaskGift;

  @NonNull
  public final VipGiftView viewVipTaskRecharge;

  /**
   * Private, so bind is the only way to build one and every field has passed its null check.
   */
  private ViewVipHeadBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivHead, @NonNull ImageView ivVip, @NonNull LinearLayout llBuySetMeal,
      @NonNull Space spaceRenewTimeLimit, @NonNull TextView tvNickname,
      @NonNull TextView tvPowerTitle, @NonNull TextView tvRenew, @NonNull TextView tvRenewTimeLimit,
      @NonNull TextView tvUpgrade, @NonNull TextView tvVipDesc, @NonNull VipGiftView viewVipTaskGift,
      @NonNull VipGiftView viewVipTaskRecharge) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.llBuySetMeal = llBuySetMeal;
    this.spaceRenewTimeLimit = spaceRenewTimeLimit;
    this.tvNickname = tvNickname;
    this.tvPowerTitle = tvPowerTitle;
    this.tvRenew = tvRenew;
    this.tvRenewTimeLimit = tvRenewTimeLimit;
    this.tvUpgrade = tvUpgrade;
    this.tvVipDesc = tvVipDesc;
    this.viewVipTaskGift = viewVipTaskGift;
    this.viewVipTaskRecharge = viewVipTaskRecharge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no detached form: the layout is always inflated into parent, which is why parent is
   * required here.
   */
  @NonNull
  public static ViewVipHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. This check makes a null parent fail at
    // once with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why bind is then run
    // on parent, not on the value inflate returns.
    inflater.inflate(R.layout.view_vip_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVipHeadBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Labeled block: a null lookup breaks out to the throw below with missingName naming that
    // view. Example: if barrier, iv_head and iv_vip are found but ll_buy_set_meal is not, the
    // exception names "llBuySetMeal".
    missingId: {
      missingName = "barrier";
      Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingName = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingName = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingName = "llBuySetMeal";
      LinearLayout llBuySetMeal = (LinearLayout) rootView.findViewById(R.id.ll_buy_set_meal);
      if (llBuySetMeal == null) {
        break missingId;
      }

      missingName = "spaceRenewTimeLimit";
      Space spaceRenewTimeLimit = (Space) rootView.findViewById(R.id.space_renew_time_limit);
      if (spaceRenewTimeLimit == null) {
        break missingId;
      }

      missingName = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingName = "tvPowerTitle";
      TextView tvPowerTitle = (TextView) rootView.findViewById(R.id.tv_power_title);
      if (tvPowerTitle == null) {
        break missingId;
      }

      missingName = "tvRenew";
      TextView tvRenew = (TextView) rootView.findViewById(R.id.tv_renew);
      if (tvRenew == null) {
        break missingId;
      }

      missingName = "tvRenewTimeLimit";
      TextView tvRenewTimeLimit = (TextView) rootView.findViewById(R.id.tv_renew_time_limit);
      if (tvRenewTimeLimit == null) {
        break missingId;
      }

      missingName = "tvUpgrade";
      TextView tvUpgrade = (TextView) rootView.findViewById(R.id.tv_upgrade);
      if (tvUpgrade == null) {
        break missingId;
      }

      missingName = "tvVipDesc";
      TextView tvVipDesc = (TextView) rootView.findViewById(R.id.tv_vip_desc);
      if (tvVipDesc == null) {
        break missingId;
      }

      missingName = "viewVipTaskGift";
      VipGiftView viewVipTaskGift = (VipGiftView) rootView.findViewById(R.id.view_vip_task_gift);
      if (viewVipTaskGift == null) {
        break missingId;
      }

      missingName = "viewVipTaskRecharge";
      VipGiftView viewVipTaskRecharge = (VipGiftView) rootView.findViewById(R.id.view_vip_task_recharge);
      if (viewVipTaskRecharge == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so bind accepts any View as root as long as it
      // contains all thirteen IDs.
      return new ViewVipHeadBinding(rootView, barrier, ivHead, ivVip, llBuySetMeal,
          spaceRenewTimeLimit, tvNickname, tvPowerTitle, tvRenew, tvRenewTimeLimit, tvUpgrade,
          tvVipDesc, viewVipTaskGift, viewVipTaskRecharge);
    }
    // Only reached through a break, so missingName always names one of the thirteen views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
