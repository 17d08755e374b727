/*
 * Binds an already inflated view tree whose root is a LinearLayout and which holds two ImageViews,
 * iv_delete and iv_pic. bind looks both up under the root and throws if either is absent. It then
 * builds the binding through the private constructor, and callers reach the views through the
 * final fields.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class AddCamereItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPic;

  private AddCamereItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPic) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPic = ivPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCamereItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "ivDelete";
      // ivDelete is looked up first, so if both views are absent the message names ivDelete and
      // iv_pic is never searched.
      ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      // Reached only when both views exist. The cast assumes the root passed in is a LinearLayout
      // and throws ClassCastException otherwise.
      return new AddCamereItemBinding((LinearLayout) rootView, ivDelete, ivPic);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
