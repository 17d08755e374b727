/*
 * Binds the eight required child views of the dese_widget_dialog_redpack_receive layout, plus its
 * LinearLayout root, to final fields. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up each child in a fixed order and either returns a filled binding or
 * throws, so a caller never gets a partly bound object.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * 抢到红包的Dialog
 */
public final class DeseWidgetDialogRedpackReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final LinearLayout llGold;

  @NonNull
  public final RelativeLayout rlTopRedBg;

  @NonNull
  public final TextView tvRedBottom;

  @NonNull
  public final TextView tvRedDesc;

  @NonNull
  public final TextView tvRedPropGold;

  @NonNull
  public final TextView tvTopRedAddGold;

  @NonNull
  public final TextView tvTopRedDesc;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private DeseWidgetDialogRedpackReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgConfirm, @NonNull LinearLayout llGold,
      @NonNull RelativeLayout rlTopRedBg, @NonNull TextView tvRedBottom,
      @NonNull TextView tvRedDesc, @NonNull TextView tvRedPropGold,
      @NonNull TextView tvTopRedAddGold, @NonNull TextView tvTopRedDesc) {
    this.rootView = rootView;
    this.imgConfirm = imgConfirm;
    this.llGold = llGold;
    this.rlTopRedBg = rlTopRedBg;
    this.tvRedBottom = tvRedBottom;
    this.tvRedDesc = tvRedDesc;
    this.tvRedPropGold = tvRedPropGold;
    this.tvTopRedAddGold = tvTopRedAddGold;
    this.tvTopRedDesc = tvTopRedDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogRedpackReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogRedpackReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout root rather than parent. When
    // attachToParent is true the root is added explicitly, which needs a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dese_widget_dialog_redpack_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogRedpackReceiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first null. missingId is set before each
    // findViewById, so if llGold is absent, rlTopRedBg is never searched and the exception text
    // ends in "llGold".
    missingId: {
      id = R.id.imgConfirm;
      missingId = "imgConfirm";
      ImageView imgConfirm = rootView.findViewById(id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.llGold;
      missingId = "llGold";
      LinearLayout llGold = rootView.findViewById(id);
      if (llGold == null) {
        break missingId;
      }

      id = R.id.rlTopRedBg;
      missingId = "rlTopRedBg";
      RelativeLayout rlTopRedBg = rootView.findViewById(id);
      if (rlTopRedBg == null) {
        break missingId;
      }

      id = R.id.tvRedBottom;
      missingId = "tvRedBottom";
      TextView tvRedBottom = rootView.findViewById(id);
      if (tvRedBottom == null) {
        break missingId;
      }

      id = R.id.tvRedDesc;
      missingId = "tvRedDesc";
      TextView tvRedDesc = rootView.findViewById(id);
      if (tvRedDesc == null) {
        break missingId;
      }

      id = R.id.tvRedPropGold;
      missingId = "tvRedPropGold";
      TextView tvRedPropGold = rootView.findViewById(id);
      if (tvRedPropGold == null) {
        break missingId;
      }

      id = R.id.tvTopRedAddGold;
      missingId = "tvTopRedAddGold";
      TextView tvTopRedAddGold = rootView.findViewById(id);
      if (tvTopRedAddGold == null) {
        break missingId;
      }

      id = R.id.tvTopRedDesc;
      missingId = "tvTopRedDesc";
      TextView tvTopRedDesc = rootView.findViewById(id);
      if (tvTopRedDesc == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type throws
      // ClassCastException here even when all eight children were found.
      return new DeseWidgetDialogRedpackReceiveBinding((LinearLayout) rootView, imgConfirm, llGold,
          rlTopRedBg, tvRedBottom, tvRedDesc, tvRedPropGold, tvTopRedAddGold, tvTopRedDesc);
    }
    // Reached only through a break, carrying the name of the first view whose lookup returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
