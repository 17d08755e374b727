/*
 * Inflates or binds the view_find_follow layout, a ConstraintLayout holding a LinearLayout and
 * four TextViews that are exposed as final fields. The one-argument inflate passes a null parent
 * and no attaching to the three-argument one. That overload inflates detached and calls bind. bind
 * checks the five views in order and stops with a NullPointerException naming the first absent
 * one, so a returned binding always has every field set.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewFindFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private ViewFindFollowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView tvAttention, @NonNull TextView tvChange,
      @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvAttention = tvAttention;
    this.tvChange = tvChange;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFindFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFindFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind then
    // casts. Attaching through addView afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.view_find_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFindFollowBinding bind(@NonNull View rootView) {
    String missingId;
    // If tv_title1 is missing, the message is "Missing required view with ID: tvTitle1", and
    // tv_title2 is not looked up.
    missingId: {
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingId = "tvChange";
      TextView tvChange = rootView.findViewById(R.id.tv_change);
      if (tvChange == null) {
        break missingId;
      }

      missingId = "tvTitle1";
      TextView tvTitle1 = rootView.findViewById(R.id.tv_title1);
      if (tvTitle1 == null) {
        break missingId;
      }

      missingId = "tvTitle2";
      TextView tvTitle2 = rootView.findViewById(R.id.tv_title2);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Views from inflate meet this
      // only if the layout's root element is one.
      return new ViewFindFollowBinding((ConstraintLayout) rootView, llContent, tvAttention,
          tvChange, tvTitle1, tvTitle2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
