/*
 * Holds typed references to the views of the dialog_pk_honor_result layout, so callers read fields
 * instead of searching the view tree. Both inflate methods build the tree and pass its root to
 * bind. bind can also wrap a tree inflated elsewhere. It looks up eleven child views by id in a
 * fixed order and hands them, with the root, to the private constructor. Every field is final and
 * set once, so a binding stays tied to the one tree it was built from.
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

public final class DialogPkHonorResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private, read only through getRoot, and its type is fixed by
   * the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final Space spaceBottomMargin;

  @NonNull
  public final Space spaceCloseMargin;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPkValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWinLoseCount;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only way to build an instance. Every view it receives has already
   * passed bind's null check.
   */
  private DialogPkHonorResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivRefuse, @NonNull ImageView ivTopIcon, @NonNull Space spaceBottomMargin,
      @NonNull Space spaceCloseMargin, @NonNull Space spaceTopMargin, @NonNull TextView tvContent,
      @NonNull TextView tvPkValue, @NonNull TextView tvTitle, @NonNull TextView tvWinLoseCount,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRefuse = ivRefuse;
    this.ivTopIcon = ivTopIcon;
    this.spaceBottomMargin = spaceBottomMargin;
    this.spaceCloseMargin = spaceCloseMargin;
    this.spaceTopMargin = spaceTopMargin;
    this.tvContent = tvContent;
    this.tvPkValue = tvPkValue;
    this.tvTitle = tvTitle;
    this.tvWinLoseCount = tvWinLoseCount;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkHonorResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkHonorResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching. With attach true, inflate would return the
    // parent instead of the layout's root, and bind needs the layout's root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pk_honor_result, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkHonorResultBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below; success returns from
    // inside the block.
    missingId: {
      // missingId is set before each lookup, so after a break it names the view that failed. For
      // example, if iv_refuse is absent, ivClose has already passed and the message ends in
      // "ivRefuse", the field name rather than the resource id.
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivRefuse";
      ImageView ivRefuse = rootView.findViewById(R.id.iv_refuse);
      if (ivRefuse == null) {
        break missingId;
      }

      missingId = "ivTopIcon";
      ImageView ivTopIcon = rootView.findViewById(R.id.iv_top_icon);
      if (ivTopIcon == null) {
        break missingId;
      }

      missingId = "spaceBottomMargin";
      Space spaceBottomMargin = rootView.findViewById(R.id.space_bottom_margin);
      if (spaceBottomMargin == null) {
        break missingId;
      }

      missingId = "spaceCloseMargin";
      Space spaceCloseMargin = rootView.findViewById(R.id.space_close_margin);
      if (spaceCloseMargin == null) {
        break missingId;
      }

      missingId = "spaceTopMargin";
      Space spaceTopMargin = rootView.findViewById(R.id.space_top_margin);
      if (spaceTopMargin == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvPkValue";
      TextView tvPkValue = rootView.findViewById(R.id.tv_pk_value);
      if (tvPkValue == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvWinLoseCount";
      TextView tvWinLoseCount = rootView.findViewById(R.id.tv_win_lose_count);
      if (tvWinLoseCount == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. A root that is not a ConstraintLayout fails
      // here with ClassCastException, not the missing-view error.
      return new DialogPkHonorResultBinding((ConstraintLayout) rootView, ivClose, ivRefuse,
          ivTopIcon, spaceBottomMargin, spaceCloseMargin, spaceTopMargin, tvContent, tvPkValue,
          tvTitle, tvWinLoseCount, viewBg);
    }
    // Only the first missing view in lookup order is named, even when later views are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
