/*
 * Binds the children of the dese_widget_me_group_setadmin layout to typed fields. The inflate
 * overloads build the view tree and pass its root to bind, which looks up each required child by
 * id and only then calls the private constructor. A binding therefore exists only when all nine
 * children were found and the root is a LinearLayout, so callers can use every field without null
 * checks. Every field is final and points into the one tree returned by getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetMeGroupSetadminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdmin;

  @NonNull
  public final ImageView imgSuperAdmin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAdminDesc;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSuperAdmin;

  @NonNull
  public final TextView tvSuperDesc;

  private DeseWidgetMeGroupSetadminBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAdmin, @NonNull ImageView imgSuperAdmin, @NonNull ImageView ivClose,
      @NonNull TextView tvAdmin, @NonNull TextView tvAdminDesc, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvSuperAdmin, @NonNull TextView tvSuperDesc) {
    this.rootView = rootView;
    this.imgAdmin = imgAdmin;
    this.imgSuperAdmin = imgSuperAdmin;
    this.ivClose = ivClose;
    this.tvAdmin = tvAdmin;
    this.tvAdminDesc = tvAdminDesc;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvSuperAdmin = tvSuperAdmin;
    this.tvSuperDesc = tvSuperDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root is not attached; the caller must add it somewhere itself.
   */
  @NonNull
  public static DeseWidgetMeGroupSetadminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetMeGroupSetadminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match it, while attach stays false
    // so the inflated root, not parent, is what gets bound; the addView below does the attaching.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dese_widget_me_group_setadmin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and writes each field name into missingId before its
   * lookup. The first null breaks out of the labeled block, so the exception names only that first
   * missing view: if ivClose and tvLeft are both absent, the message ends in "ivClose".
   */
  @NonNull
  public static DeseWidgetMeGroupSetadminBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imgAdmin";
      ImageView imgAdmin = rootView.findViewById(R.id.imgAdmin);
      if (imgAdmin == null) {
        break missingId;
      }

      missingId = "imgSuperAdmin";
      ImageView imgSuperAdmin = rootView.findViewById(R.id.imgSuperAdmin);
      if (imgSuperAdmin == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tvAdmin";
      TextView tvAdmin = rootView.findViewById(R.id.tvAdmin);
      if (tvAdmin == null) {
        break missingId;
      }

      missingId = "tvAdminDesc";
      TextView tvAdminDesc = rootView.findViewById(R.id.tvAdminDesc);
      if (tvAdminDesc == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tvRight);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvSuperAdmin";
      TextView tvSuperAdmin = rootView.findViewById(R.id.tvSuperAdmin);
      if (tvSuperAdmin == null) {
        break missingId;
      }

      missingId = "tvSuperDesc";
      TextView tvSuperDesc = rootView.findViewById(R.id.tvSuperDesc);
      if (tvSuperDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new DeseWidgetMeGroupSetadminBinding((LinearLayout) rootView, imgAdmin, imgSuperAdmin,
          ivClose, tvAdmin, tvAdminDesc, tvLeft, tvRight, tvSuperAdmin, tvSuperDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
