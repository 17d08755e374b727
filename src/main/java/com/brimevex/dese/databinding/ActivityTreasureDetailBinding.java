/*
 * Binds the views of the treasure detail screen layout: a `RefreshRecyclerView`, a nested bottom
 * `ConstraintLayout` holding a price, an image button and a title, and a divider view. `inflate`
 * inflates the layout and delegates to `bind`. `bind` looks up the six views in field order and
 * stops with a `NullPointerException` at the first missing one. Only when every lookup succeeds
 * does it cast the root to `ConstraintLayout` and call the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class ActivityTreasureDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvBtnTitle;

  @NonNull
  public final TextView tvPrice;

  /**
   * Declared as plain `View`, so any view class with this id is accepted. Only its absence can
   * make `bind` fail for this field.
   */
  @NonNull
  public final View viewLineBottom;

  private ActivityTreasureDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivBtn,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvBtnTitle,
      @NonNull TextView tvPrice, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivBtn = ivBtn;
    this.recyclerView = recyclerView;
    this.tvBtnTitle = tvBtnTitle;
    this.tvPrice = tvPrice;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTreasureDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, `inflate` returns the layout root, and `parent` only supplies layout
    // parameters. A true `attachToParent` with a null `parent` throws at `addView`.
    View root = inflater.inflate(R.layout.activity_treasure_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTreasureDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_bottom;
      // The generic lookup casts to `ConstraintLayout` at assignment. A view with this id of
      // another class throws `ClassCastException`.
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        missingId = "clBottom";
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(id);
      if (ivBtn == null) {
        missingId = "ivBtn";
        break missingId;
      }

      id = R.id.recycler_view;
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_btn_title;
      TextView tvBtnTitle = rootView.findViewById(id);
      if (tvBtnTitle == null) {
        missingId = "tvBtnTitle";
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = rootView.findViewById(id);
      if (viewLineBottom == null) {
        missingId = "viewLineBottom";
        break missingId;
      }

      // Every argument has passed a null check. The root cast is the only step left that can fail,
      // with `ClassCastException` if the root is not a `ConstraintLayout`.
      return new ActivityTreasureDetailBinding((ConstraintLayout) rootView, clBottom, ivBtn,
          recyclerView, tvBtnTitle, tvPrice, viewLineBottom);
    }
    // If `tv_price` is missing but the earlier views exist, the message ends with "tvPrice", the
    // field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
