/*
 * Binds a dialog layout rooted in a ConstraintLayout with twelve children: two nested
 * ConstraintLayouts, two images, a RelativeLayout, six text views and a plain View. The inflate
 * overloads create the view tree and hand it to bind. bind resolves each child in field order and
 * either returns an instance with every field non-null or throws a NullPointerException naming the
 * first field not found. All fields are final and assigned once, so a binding keeps referring to
 * the same views for its lifetime.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogBuyCarBinding implements ViewBinding {
  /**
   * Private and reached through getRoot as a ConstraintLayout, a type that bind enforces by
   * casting the view it is passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyType;

  @NonNull
  public final ConstraintLayout clBuyValidity;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivSelectValidity;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvBuyTypeDefault;

  @NonNull
  public final TextView tvBuyTypeVip;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvValidityTime;

  /**
   * Typed as a plain View, so its lookup needs no cast and any view class with id view_line is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; instances come only from bind, which passes the thirteen views in the same order as
   * the fields.
   */
  private DialogBuyCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyType, @NonNull ConstraintLayout clBuyValidity,
      @NonNull ImageView ivBuy, @NonNull ImageView ivSelectValidity,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvBuyTypeDefault,
      @NonNull TextView tvBuyTypeVip, @NonNull TextView tvCommodityName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemainder, @NonNull TextView tvValidityTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBuyType = clBuyType;
    this.clBuyValidity = clBuyValidity;
    this.ivBuy = ivBuy;
    this.ivSelectValidity = ivSelectValidity;
    this.rlClose = rlClose;
    this.tvBuyTypeDefault = tvBuyTypeDefault;
    this.tvBuyTypeVip = tvBuyTypeVip;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
    this.tvRemainder = tvRemainder;
    this.tvValidityTime = tvValidityTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the returned root carries no parent-derived layout parameters
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the inflater returns the inflated root for bind rather
    // than the parent, and attachment is done afterwards by addView. With attachToParent true and
    // a null parent, addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_buy_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // missingId is set before every lookup, so a break leaves the current field name; if
    // R.id.tv_price is absent, the first eight lookups succeed and the message reads "Missing
    // required view with ID: tvPrice".
    missingId: {
      missingId = "clBuyType";
      ConstraintLayout clBuyType = (ConstraintLayout) rootView.findViewById(R.id.cl_buy_type);
      if (clBuyType == null) {
        break missingId;
      }

      missingId = "clBuyValidity";
      ConstraintLayout clBuyValidity =
          (ConstraintLayout) rootView.findViewById(R.id.cl_buy_validity);
      if (clBuyValidity == null) {
        break missingId;
      }

      missingId = "ivBuy";
      ImageView ivBuy = (ImageView) rootView.findViewById(R.id.iv_buy);
      if (ivBuy == null) {
        break missingId;
      }

      missingId = "ivSelectValidity";
      ImageView ivSelectValidity = (ImageView) rootView.findViewById(R.id.iv_select_validity);
      if (ivSelectValidity == null) {
        break missingId;
      }

      missingId = "rlClose";
      // The typed casts throw ClassCastException instead of the missing-view exception when an id
      // belongs to a view of another class, for example if rl_close is not a RelativeLayout.
      RelativeLayout rlClose = (RelativeLayout) rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingId = "tvBuyTypeDefault";
      TextView tvBuyTypeDefault = (TextView) rootView.findViewById(R.id.tv_buy_type_default);
      if (tvBuyTypeDefault == null) {
        break missingId;
      }

      missingId = "tvBuyTypeVip";
      TextView tvBuyTypeVip = (TextView) rootView.findViewById(R.id.tv_buy_type_vip);
      if (tvBuyTypeVip == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = (TextView) rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemainder";
      TextView tvRemainder = (TextView) rootView.findViewById(R.id.tv_remainder);
      if (tvRemainder == null) {
        break missingId;
      }

      missingId = "tvValidityTime";
      TextView tvValidityTime = (TextView) rootView.findViewById(R.id.tv_validity_time);
      if (tvValidityTime == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogBuyCarBinding((ConstraintLayout) rootView, clBuyType, clBuyValidity, ivBuy,
          ivSelectValidity, rlClose, tvBuyTypeDefault, tvBuyTypeVip, tvCommodityName, tvPrice,
          tvRemainder, tvValidityTime, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
