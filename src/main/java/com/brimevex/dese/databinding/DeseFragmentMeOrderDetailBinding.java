/*
 * Gives typed access to the views of the order-detail layout, so callers use final fields instead
 * of repeated id lookups. Both inflate overloads inflate the layout resource and pass its root to
 * bind, and bind can also be called on a view already inflated from that layout. bind looks up
 * every required view by id in a fixed order and hands two of them to their own binding classes.
 * It then either returns a fully populated instance or throws, naming the first view it could not
 * find. No field changes after construction.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

/**
 * Use the {@link DeseFragmentMeOrderDetailBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMeOrderDetailBinding implements ViewBinding {
  /**
   * Reached only through getRoot(); bind casts the view it was given to LinearLayout and stores it
   * here, so this is the outermost view itself, not one found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its name with its widget class: in casts and declarations the name still means the
   * class, while in expressions it means this field or a local of the same name, hence
   * this.RecyclerView in the constructor.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final Button btlConnon;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCopy;

  /**
   * Holds a binding object for an included section, not the raw view; bind builds it from the view
   * with id dese_include_market_price.
   */
  @NonNull
  public final DeseIncludeMarketPriceBinding deseIncludeMarketPrice;

  /**
   * Despite its layout-style name, this holds the address section's binding object, built from the
   * view with id llAddress.
   */
  @NonNull
  public final DeseIncludeMarketAddressBinding llAddress;

  @NonNull
  public final LinearLayout llExpress;

  @NonNull
  public final LinearLayout llPayTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final TextView orderdesc;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RelativeLayout rlConnon;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvOrderExpress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayMothod;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvSubTime;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so the only way to get an instance is through bind, which passes arguments only after
   * each lookup returned non-null.
   */
  private DeseFragmentMeOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull Button btlConnon, @NonNull Button btnBuy,
      @NonNull Button btnCancel, @NonNull Button btnCopy,
      @NonNull DeseIncludeMarketPriceBinding deseIncludeMarketPrice,
      @NonNull DeseIncludeMarketAddressBinding llAddress, @NonNull LinearLayout llExpress,
      @NonNull LinearLayout llPayTime, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWaitPay, @NonNull TextView orderdesc,
      @NonNull ProgressLayout progressLayout, @NonNull RelativeLayout rlConnon,
      @NonNull TextView tvExpressName, @NonNull TextView tvOrderExpress,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderState, @NonNull TextView tvOrderTime,
      @NonNull TextView tvPayMothod, @NonNull TextView tvPayTime, @NonNull TextView tvSubTime,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.btlConnon = btlConnon;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.btnCopy = btnCopy;
    this.deseIncludeMarketPrice = deseIncludeMarketPrice;
    this.llAddress = llAddress;
    this.llExpress = llExpress;
    this.llPayTime = llPayTime;
    this.llTime = llTime;
    this.llWaitPay = llWaitPay;
    this.orderdesc = orderdesc;
    this.progressLayout = progressLayout;
    this.rlConnon = rlConnon;
    this.tvExpressName = tvExpressName;
    this.tvOrderExpress = tvOrderExpress;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderState = tvOrderState;
    this.tvOrderTime = tvOrderTime;
    this.tvPayMothod = tvPayMothod;
    this.tvPayTime = tvPayTime;
    this.tvSubTime = tvSubTime;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the view bind received, typed as LinearLayout; add this to a container, not the
   * individual fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root's layout_ attributes get no container to apply to and the view
   * stays unattached.
   */
  @NonNull
  public static DeseFragmentMeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // instead of parent, which bind needs; parent only contributes layout params.
    View root = inflater.inflate(R.layout.dese_fragment_me_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup runs against rootView and its descendants, so a view from another layout ends in
   * the NullPointerException below or a ClassCastException.
   */
  @NonNull
  public static DeseFragmentMeOrderDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // missingId is set before each lookup, so a break carries the name of the check that failed.
    // For example, with btnBuy and tvOrderNo both absent, the checks stop at btnBuy and the
    // message names it. Only a complete set of views reaches the return inside this block.
    missing: {
      missingId = "RecyclerView";
      RecyclerView RecyclerView = (RecyclerView) rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missing;
      }

      missingId = "btlConnon";
      Button btlConnon = (Button) rootView.findViewById(R.id.btlConnon);
      if (btlConnon == null) {
        break missing;
      }

      missingId = "btnBuy";
      Button btnBuy = (Button) rootView.findViewById(R.id.btnBuy);
      if (btnBuy == null) {
        break missing;
      }

      missingId = "btnCancel";
      Button btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
      if (btnCancel == null) {
        break missing;
      }

      missingId = "btnCopy";
      Button btnCopy = (Button) rootView.findViewById(R.id.btnCopy);
      if (btnCopy == null) {
        break missing;
      }

      // The reported name is the field name, while the lookup uses the resource id
      // dese_include_market_price.
      missingId = "deseIncludeMarketPrice";
      View deseIncludeMarketPrice = rootView.findViewById(R.id.dese_include_market_price);
      if (deseIncludeMarketPrice == null) {
        break missing;
      }
      // Callers reach this section's children through the nested binding object; any exception
      // thrown by that bind propagates out of this method.
      DeseIncludeMarketPriceBinding binddeseIncludeMarketPrice = DeseIncludeMarketPriceBinding.bind(deseIncludeMarketPrice);

      missingId = "llAddress";
      View llAddress = rootView.findViewById(R.id.llAddress);
      if (llAddress == null) {
        break missing;
      }
      // The local is named after the binding type, but the result is stored in the llAddress
      // field.
      DeseIncludeMarketAddressBinding binddeseIncludeMarketAddress = DeseIncludeMarketAddressBinding.bind(llAddress);

      missingId = "llExpress";
      LinearLayout llExpress = (LinearLayout) rootView.findViewById(R.id.llExpress);
      if (llExpress == null) {
        break missing;
      }

      missingId = "llPayTime";
      LinearLayout llPayTime = (LinearLayout) rootView.findViewById(R.id.llPayTime);
      if (llPayTime == null) {
        break missing;
      }

      missingId = "llTime";
      LinearLayout llTime = (LinearLayout) rootView.findViewById(R.id.llTime);
      if (llTime == null) {
        break missing;
      }

      missingId = "llWaitPay";
      LinearLayout llWaitPay = (LinearLayout) rootView.findViewById(R.id.llWaitPay);
      if (llWaitPay == null) {
        break missing;
      }

      missingId = "orderdesc";
      TextView orderdesc = (TextView) rootView.findViewById(R.id.orderdesc);
      if (orderdesc == null) {
        break missing;
      }

      missingId = "progressLayout";
      ProgressLayout progressLayout = (ProgressLayout) rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missing;
      }

      missingId = "rlConnon";
      RelativeLayout rlConnon = (RelativeLayout) rootView.findViewById(R.id.rlConnon);
      if (rlConnon == null) {
        break missing;
      }

      missingId = "tvExpressName";
      TextView tvExpressName = (TextView) rootView.findViewById(R.id.tvExpressName);
      if (tvExpressName == null) {
        break missing;
      }

      missingId = "tvOrderExpress";
      TextView tvOrderExpress = (TextView) rootView.findViewById(R.id.tvOrderExpress);
      if (tvOrderExpress == null) {
        break missing;
      }

      missingId = "tvOrderNo";
      TextView tvOrderNo = (TextView) rootView.findViewById(R.id.tvOrderNo);
      if (tvOrderNo == null) {
        break missing;
      }

      missingId = "tvOrderState";
      TextView tvOrderState = (TextView) rootView.findViewById(R.id.tvOrderState);
      if (tvOrderState == null) {
        break missing;
      }

      missingId = "tvOrderTime";
      TextView tvOrderTime = (TextView) rootView.findViewById(R.id.tvOrderTime);
      if (tvOrderTime == null) {
        break missing;
      }

      missingId = "tvPayMothod";
      TextView tvPayMothod = (TextView) rootView.findViewById(R.id.tvPayMothod);
      if (tvPayMothod == null) {
        break missing;
      }

      missingId = "tvPayTime";
      TextView tvPayTime = (TextView) rootView.findViewById(R.id.tvPayTime);
      if (tvPayTime == null) {
        break missing;
      }

      missingId = "tvSubTime";
      TextView tvSubTime = (TextView) rootView.findViewById(R.id.tvSubTime);
      if (tvSubTime == null) {
        break missing;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = (TextView) rootView.findViewById(R.id.tvTotalPrice);
      if (tvTotalPrice == null) {
        break missing;
      }

      // The root is cast only after all lookups succeed, so a missing view is reported before a
      // wrong root type would be.
      return new DeseFragmentMeOrderDetailBinding((LinearLayout) rootView, RecyclerView, btlConnon,
          btnBuy, btnCancel, btnCopy, binddeseIncludeMarketPrice, binddeseIncludeMarketAddress,
          llExpress, llPayTime, llTime, llWaitPay, orderdesc, progressLayout, rlConnon,
          tvExpressName, tvOrderExpress, tvOrderNo, tvOrderState, tvOrderTime, tvPayMothod,
          tvPayTime, tvSubTime, tvTotalPrice);
    }
    // Reached only through a break; a missing btnCopy, for example, yields "Missing required view
    // with ID: btnCopy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
