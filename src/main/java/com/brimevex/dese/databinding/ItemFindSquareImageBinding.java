/*
 * Binds a square-image item layout. bind finds the two included sub-layouts and four direct child
 * views by id inside a ConstraintLayout root and stops at the first one missing. Otherwise it
 * hands all references to the private constructor. The ids for the menu bar, user info, top label,
 * content and label are the same ones the other three item bindings here look up, so code touching
 * those views uses the same field names across the item types.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MultiImageView;

public final class ItemFindSquareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeFindMenuBarNormalBinding includeFindMenuBar;

  @NonNull
  public final IncludeFindUserInfoBinding includeUserInfo;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  /**
   * Typed as MultiImageView because bind casts the view found at view_multi_img to that class; a
   * view of another class there throws ClassCastException.
   */
  @NonNull
  public final MultiImageView viewMultiImg;

  /**
   * Called only from bind, after every reference has passed its null check.
   */
  private ItemFindSquareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFindMenuBarNormalBinding includeFindMenuBar,
      @NonNull IncludeFindUserInfoBinding includeUserInfo, @NonNull ImageView ivLabelTop,
      @NonNull TextView tvContent, @NonNull TextView tvLabel,
      @NonNull MultiImageView viewMultiImg) {
    this.rootView = rootView;
    this.includeFindMenuBar = includeFindMenuBar;
    this.includeUserInfo = includeUserInfo;
    this.ivLabelTop = ivLabelTop;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.viewMultiImg = viewMultiImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindSquareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "includeFindMenuBar";
      View includeFindMenuBar = rootView.findViewById(R.id.include_find_menu_bar);
      if (includeFindMenuBar == null) {
        break missingId;
      }
      // Applied only after the null check above, so the nested binding never receives null.
      IncludeFindMenuBarNormalBinding binding_includeFindMenuBar = IncludeFindMenuBarNormalBinding.bind(includeFindMenuBar);

      missingId = "includeUserInfo";
      View includeUserInfo = rootView.findViewById(R.id.include_user_info);
      if (includeUserInfo == null) {
        break missingId;
      }
      IncludeFindUserInfoBinding binding_includeUserInfo = IncludeFindUserInfoBinding.bind(includeUserInfo);

      missingId = "ivLabelTop";
      ImageView ivLabelTop = (ImageView) rootView.findViewById(R.id.iv_label_top);
      if (ivLabelTop == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "viewMultiImg";
      MultiImageView viewMultiImg = (MultiImageView) rootView.findViewById(R.id.view_multi_img);
      if (viewMultiImg == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so no argument is null.
      return new ItemFindSquareImageBinding((ConstraintLayout) rootView, binding_includeFindMenuBar,
          binding_includeUserInfo, ivLabelTop, tvContent, tvLabel, viewMultiImg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
