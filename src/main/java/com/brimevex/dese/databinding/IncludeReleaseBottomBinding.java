/*
 * Finds six child views under a given root by id and keeps them, with the root, in final fields.
 * bind checks each lookup in order and throws NullPointerException with the name of the first
 * field it cannot find. Otherwise it returns a binding whose getRoot gives back that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeReleaseBottomBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind stores its argument without any cast and accepts a root of any
   * view class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSetGold;

  /**
   * A bare View field, so a view of any class with id view_line_2 satisfies its lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLine2;

  private IncludeReleaseBottomBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivIcon, @NonNull TextView tvGold, @NonNull TextView tvHint,
      @NonNull TextView tvSetGold, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvSetGold = tvSetGold;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReleaseBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Checked first, so if iv_arrow and tv_gold are both absent, only ivArrow is reported.
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        missingId = "ivArrow";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        missingId = "tvGold";
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        missingId = "tvHint";
        break missingId;
      }

      id = R.id.tv_set_gold;
      TextView tvSetGold = rootView.findViewById(id);
      if (tvSetGold == null) {
        missingId = "tvSetGold";
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        missingId = "viewLine2";
        break missingId;
      }

      return new IncludeReleaseBottomBinding(rootView, ivArrow, ivIcon, tvGold, tvHint, tvSetGold,
          viewLine2);
    }
    // Names the field, not the id: an absent view_line_2 gives "Missing required view with ID:
    // viewLine2".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
