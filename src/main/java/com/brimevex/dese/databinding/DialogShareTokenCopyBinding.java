/*
 * Binds the dialog_share_token_copy layout to six typed view fields and its ConstraintLayout root.
 * Instances come only from bind, called directly or through either inflate method. bind stops at
 * the first absent ID with a NullPointerException that names the field, so a returned instance
 * never carries a null view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogShareTokenCopyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Space spaceBgTop;

  @NonNull
  public final TextView tvBottomTips;

  @NonNull
  public final TextView tvToken;

  /**
   * A plain View, so any view class at view_bg is accepted. Typed fields such as ivBgTop instead
   * fail with ClassCastException on a class mismatch.
   */
  @NonNull
  public final View viewBg;

  private DialogShareTokenCopyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivClose, @NonNull Space spaceBgTop,
      @NonNull TextView tvBottomTips, @NonNull TextView tvToken, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.spaceBgTop = spaceBgTop;
    this.tvBottomTips = tvBottomTips;
    this.tvToken = tvToken;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTokenCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is inflated unattached and
   * added afterwards, so root stays the layout's top view.
   */
  @NonNull
  public static DialogShareTokenCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_token_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTokenCopyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If iv_close and tv_token are both absent, only ivClose is reported, because the lookups run
    // top to bottom and leave at the first miss.
    missingId: {
      id = R.id.iv_bg_top;
      ImageView ivBgTop = rootView.findViewById(id);
      if (ivBgTop == null) {
        missingId = "ivBgTop";
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.space_bg_top;
      Space spaceBgTop = rootView.findViewById(id);
      if (spaceBgTop == null) {
        missingId = "spaceBgTop";
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      TextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        missingId = "tvBottomTips";
        break missingId;
      }

      id = R.id.tv_token;
      TextView tvToken = rootView.findViewById(id);
      if (tvToken == null) {
        missingId = "tvToken";
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        missingId = "viewBg";
        break missingId;
      }

      // Reached after all six lookups succeed. Only then is rootView cast to ConstraintLayout.
      return new DialogShareTokenCopyBinding((ConstraintLayout) rootView, ivBgTop, ivClose,
          spaceBgTop, tvBottomTips, tvToken, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
