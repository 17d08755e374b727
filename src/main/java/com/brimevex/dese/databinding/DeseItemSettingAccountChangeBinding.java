/*
 * Gives typed access to the views of one account row with a RelativeLayout root. bind searches the
 * given root for five child views by resource id and, if all exist, builds the binding through the
 * private constructor; otherwise it throws naming the first absent view. The root itself is kept
 * privately and read back through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemSettingAccountChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPickAccount;

  /**
   * Held apart from rootView: getRoot returns the view passed to bind, while this field holds
   * whatever R.id.rlAccount resolves to under it.
   */
  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final TextView tvAccount;

  private DeseItemSettingAccountChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivHead, @NonNull ImageView ivPickAccount,
      @NonNull RelativeLayout rlAccount, @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHead = ivHead;
    this.ivPickAccount = ivPickAccount;
    this.rlAccount = rlAccount;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseItemSettingAccountChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // The search starts with iv_delete; if it is absent, missingId is ivDelete and none of the
      // other four views is searched.
      id = R.id.iv_delete;
      missingId = "ivDelete";
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_pick_account;
      missingId = "ivPickAccount";
      ImageView ivPickAccount = rootView.findViewById(id);
      if (ivPickAccount == null) {
        break missingId;
      }

      id = R.id.rlAccount;
      missingId = "rlAccount";
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.tv_account;
      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      // Every argument here is non-null, since each null result broke out above; only the cast of
      // rootView can still fail.
      return new DeseItemSettingAccountChangeBinding((RelativeLayout) rootView, ivDelete, ivHead,
          ivPickAccount, rlAccount, tvAccount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
