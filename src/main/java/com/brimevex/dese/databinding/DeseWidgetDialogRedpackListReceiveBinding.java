/*
 * Binds the four required child views of the dese_widget_dialog_redpack_list_receive layout, under
 * a LinearLayout root, to final fields. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each child by id and either returns a complete binding or throws.
 * bind also accepts a tree that was inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * 领取红包人数列表Dialog
 */
public final class DeseWidgetDialogRedpackListReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RecyclerView RecyclerViewExprice;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final TextView tvExpireHint;

  /**
   * Private, so instances come only from bind, which finds each argument first.
   */
  private DeseWidgetDialogRedpackListReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull RecyclerView RecyclerViewExprice,
      @NonNull ImageView imgConfirm, @NonNull TextView tvExpireHint) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.RecyclerViewExprice = RecyclerViewExprice;
    this.imgConfirm = imgConfirm;
    this.tvExpireHint = tvExpireHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogRedpackListReceiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogRedpackListReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root rather than the
    // parent. The root is added by hand when asked, and that throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.dese_widget_dialog_redpack_list_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogRedpackListReceiveBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // id and missingId are set before each lookup, so a break leaves missingId naming the first
    // view not found. For example, a null RecyclerViewExprice ends the block and the message reads
    // "Missing required view with ID: RecyclerViewExprice".
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RecyclerViewExprice;
      missingId = "RecyclerViewExprice";
      RecyclerView RecyclerViewExprice = rootView.findViewById(id);
      if (RecyclerViewExprice == null) {
        break missingId;
      }

      id = R.id.imgConfirm;
      missingId = "imgConfirm";
      ImageView imgConfirm = rootView.findViewById(id);
      if (imgConfirm == null) {
        break missingId;
      }

      id = R.id.tvExpireHint;
      missingId = "tvExpireHint";
      TextView tvExpireHint = rootView.findViewById(id);
      if (tvExpireHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a LinearLayout.
      return new DeseWidgetDialogRedpackListReceiveBinding((LinearLayout) rootView, RecyclerView,
          RecyclerViewExprice, imgConfirm, tvExpireHint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
