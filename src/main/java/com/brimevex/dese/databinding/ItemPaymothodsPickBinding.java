/*
 * Holds the views of one pick item, two ImageViews and three TextViews, under a ConstraintLayout
 * root. bind finds each child by id in field order and throws a NullPointerException naming the
 * first one absent. Otherwise it builds the instance, whose fields then never change.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPaymothodsPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * ivRecommend and tvRecommend are separate required views, so a layout lacking either id makes
   * bind throw.
   */
  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; called only from bind with views already checked for null.
   */
  private ItemPaymothodsPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ImageView ivRecommend, @NonNull TextView tvDesc, @NonNull TextView tvRecommend,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRecommend = ivRecommend;
    this.tvDesc = tvDesc;
    this.tvRecommend = tvRecommend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is iv_icon, iv_recommend, tv_desc, tv_recommend, tv_title. The first null stops
   * the search, so later ids are not checked on that call.
   */
  @NonNull
  public static ItemPaymothodsPickBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // The labeled block separates the success path, which returns inside it, from the failure path
    // after it.
    missingId: {
      id = R.id.iv_icon;
      name = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_recommend;
      name = "ivRecommend";
      ImageView ivRecommend = rootView.findViewById(id);
      if (ivRecommend == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      name = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException here if the given root is not a ConstraintLayout.
      return new ItemPaymothodsPickBinding((ConstraintLayout) rootView, ivIcon, ivRecommend, tvDesc,
          tvRecommend, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
