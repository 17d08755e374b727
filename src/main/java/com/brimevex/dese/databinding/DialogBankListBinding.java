/*
 * Binds a dialog layout with a RelativeLayout root and exposes an image, an inner RelativeLayout,
 * a RecyclerView and two text views. Inflating through either inflate method or calling bind
 * directly leads to the same lookup sequence. That sequence yields a complete instance or throws a
 * NullPointerException naming the first missing field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogBankListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * This is the child found by R.id.root, not the private rootView that getRoot returns. Since
   * findViewById also checks the view it is called on, both can be the same object when the
   * layout's root has this id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvTitle;

  private DialogBankListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout root, @NonNull RecyclerView rvItem, @NonNull TextView tvNodata,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.root = root;
    this.rvItem = rvItem;
    this.tvNodata = tvNodata;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; passing the parent only supplies layout parameters, and addView
    // attaches afterwards on request. A null parent with attachToParent true throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // Checks stop at the first null; a missing R.id.rv_item reports "rvItem" and skips the
    // tv_nodata and tv_title lookups.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "root";
      RelativeLayout root = (RelativeLayout) rootView.findViewById(R.id.root);
      if (root == null) {
        break missingId;
      }

      missingId = "rvItem";
      RecyclerView rvItem = (RecyclerView) rootView.findViewById(R.id.rv_item);
      if (rvItem == null) {
        break missingId;
      }

      missingId = "tvNodata";
      TextView tvNodata = (TextView) rootView.findViewById(R.id.tv_nodata);
      if (tvNodata == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBankListBinding((RelativeLayout) rootView, ivBack, root, rvItem, tvNodata,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
