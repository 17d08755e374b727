/*
 * Wraps a fans-group list row whose root is a RelativeLayout and keeps references to its four
 * icons and its title. bind looks up iv_best_fans_group, iv_manage, iv_my, iv_whether_public and
 * tv_title in that order and throws on the first missing one. Otherwise it returns an instance
 * with final fields whose getRoot is the passed view.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemMyFansGroupBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root type is RelativeLayout, so getRoot returns
   * RelativeLayout and bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBestFansGroup;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivWhetherPublic;

  @NonNull
  public final TextView tvTitle;

  private ItemMyFansGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBestFansGroup, @NonNull ImageView ivManage, @NonNull ImageView ivMy,
      @NonNull ImageView ivWhetherPublic, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBestFansGroup = ivBestFansGroup;
    this.ivManage = ivManage;
    this.ivMy = ivMy;
    this.ivWhetherPublic = ivWhetherPublic;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansGroupBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivBestFansGroup";
      ImageView ivBestFansGroup = rootView.findViewById(R.id.iv_best_fans_group);
      if (ivBestFansGroup == null) {
        break missingId;
      }

      missingId = "ivManage";
      ImageView ivManage = rootView.findViewById(R.id.iv_manage);
      if (ivManage == null) {
        break missingId;
      }

      missingId = "ivMy";
      ImageView ivMy = rootView.findViewById(R.id.iv_my);
      if (ivMy == null) {
        break missingId;
      }

      missingId = "ivWhetherPublic";
      ImageView ivWhetherPublic = rootView.findViewById(R.id.iv_whether_public);
      if (ivWhetherPublic == null) {
        break missingId;
      }

      // The lookup covers only rootView and its descendants, so views with the same tv_title ID in
      // other layouts do not interfere.
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after all five
      // lookups have succeeded.
      return new ItemMyFansGroupBinding((RelativeLayout) rootView, ivBestFansGroup, ivManage, ivMy,
          ivWhetherPublic, tvTitle);
    }
    // Only a break reaches this line; for example, a row missing only iv_my yields "Missing
    // required view with ID: ivMy".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
