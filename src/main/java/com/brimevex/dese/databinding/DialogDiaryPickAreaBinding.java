/*
 * Gives typed access to the dialog_diary_pick_area layout: a LinearLayout root containing a
 * content ConstraintLayout, a close image, two inner LinearLayouts, a PickAreaView and confirm,
 * reset and title texts. The inflate overloads produce the view tree and pass it to bind. bind
 * looks up all eight children in field order and builds the final holder only if none is missing.
 * Callers reach each view through the public final fields and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PickAreaView;

public final class DialogDiaryPickAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Separate from rootView even though both are LinearLayouts. Code that wants the top-level view
   * should use getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * A custom view class from com.brimevex.dese.view. If the view under R.id.pickAreaView is
   * another class, the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final PickAreaView pickAreaView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * The field keeps the spelling of its resource ID tv_titele. Renaming one without the other
   * changes the names callers and error messages use.
   */
  @NonNull
  public final TextView tvTitele;

  private DialogDiaryPickAreaBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llRoot,
      @NonNull PickAreaView pickAreaView, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitele) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.linearLayout = linearLayout;
    this.llRoot = llRoot;
    this.pickAreaView = pickAreaView;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitele = tvTitele;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiaryPickAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiaryPickAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_diary_pick_area, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiaryPickAreaBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "llRoot";
      // findViewById checks rootView itself as well as its descendants, so this lookup succeeds if
      // any view in the tree, including the root, carries ll_root.
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "pickAreaView";
      PickAreaView pickAreaView = rootView.findViewById(R.id.pickAreaView);
      // A miss here reports "pickAreaView". The later confirm, reset and title lookups are then
      // skipped.
      if (pickAreaView == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      missingId = "tvTitele";
      TextView tvTitele = rootView.findViewById(R.id.tv_titele);
      if (tvTitele == null) {
        break missingId;
      }

      // All eight lookups have succeeded by this point. The cast fails with ClassCastException if
      // the bound root is not a LinearLayout.
      return new DialogDiaryPickAreaBinding((LinearLayout) rootView, clContent, ivClose,
          linearLayout, llRoot, pickAreaView, tvConfirm, tvReset, tvTitele);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
