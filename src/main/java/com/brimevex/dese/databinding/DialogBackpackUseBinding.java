/*
 * Binds a dialog layout whose ConstraintLayout root holds eleven named children: a nested
 * ConstraintLayout, two images, two plain views and six text views. The inflate methods create the
 * layout and pass it to bind, which can also be given a view inflated elsewhere. Every child is
 * looked up by id in declaration order, and the first one not found aborts binding with a
 * NullPointerException that carries its field name.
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

import com.zhkate.fzzuxb.R;

public final class DialogBackpackUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShop;

  /**
   * Held as a plain View, so any view class with id space_bottom satisfies bind without a cast.
   */
  @NonNull
  public final View spaceBottom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvExpireDay;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvShopDesc;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final View viewBgTop;

  /**
   * Private; bind is the only caller and passes only references it has checked to be non-null.
   */
  private DialogBackpackUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOption, @NonNull ImageView ivClose, @NonNull ImageView ivShop,
      @NonNull View spaceBottom, @NonNull TextView tvCount, @NonNull TextView tvExpireDay,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvShopDesc,
      @NonNull TextView tvShopName, @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.clOption = clOption;
    this.ivClose = ivClose;
    this.ivShop = ivShop;
    this.spaceBottom = spaceBottom;
    this.tvCount = tvCount;
    this.tvExpireDay = tvExpireDay;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvShopDesc = tvShopDesc;
    this.tvShopName = tvShopName;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackpackUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller gets a detached root and must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackpackUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; because attachment is never requested here, the
    // inflater returns the inflated root, which bind needs. addView below attaches only when
    // asked, and a null parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_backpack_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackpackUseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // The checks stop at the first null; with no R.id.tv_option_2 present, the first six lookups
    // succeed and the message reads "Missing required view with ID: tvOption2".
    missingId: {
      missingId = "clOption";
      ConstraintLayout clOption = (ConstraintLayout) rootView.findViewById(R.id.cl_option);
      if (clOption == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivShop";
      ImageView ivShop = (ImageView) rootView.findViewById(R.id.iv_shop);
      if (ivShop == null) {
        break missingId;
      }

      missingId = "spaceBottom";
      // No cast is needed here, unlike the typed lookups, which throw ClassCastException if the
      // found view has the wrong class.
      View spaceBottom = rootView.findViewById(R.id.space_bottom);
      if (spaceBottom == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvExpireDay";
      TextView tvExpireDay = (TextView) rootView.findViewById(R.id.tv_expire_day);
      if (tvExpireDay == null) {
        break missingId;
      }

      missingId = "tvOption1";
      TextView tvOption1 = (TextView) rootView.findViewById(R.id.tv_option_1);
      if (tvOption1 == null) {
        break missingId;
      }

      missingId = "tvOption2";
      TextView tvOption2 = (TextView) rootView.findViewById(R.id.tv_option_2);
      if (tvOption2 == null) {
        break missingId;
      }

      missingId = "tvShopDesc";
      TextView tvShopDesc = (TextView) rootView.findViewById(R.id.tv_shop_desc);
      if (tvShopDesc == null) {
        break missingId;
      }

      missingId = "tvShopName";
      TextView tvShopName = (TextView) rootView.findViewById(R.id.tv_shop_name);
      if (tvShopName == null) {
        break missingId;
      }

      missingId = "viewBgTop";
      View viewBgTop = rootView.findViewById(R.id.view_bg_top);
      if (viewBgTop == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; the root cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DialogBackpackUseBinding((ConstraintLayout) rootView, clOption, ivClose, ivShop,
          spaceBottom, tvCount, tvExpireDay, tvOption1, tvOption2, tvShopDesc, tvShopName,
          viewBgTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
