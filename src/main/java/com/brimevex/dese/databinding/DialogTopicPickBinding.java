/*
 * Binds the dialog_topic_pick layout to typed fields for an ImageView, a RelativeLayout, two
 * TextViews and an OptionView. The inflate overloads inflate the layout, can add it to a parent,
 * and pass the root to bind. bind looks up each child by id and either builds the binding or
 * throws, naming the first view that is absent. After construction every field is non-null and
 * fixed.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.OptionView;

public final class DialogTopicPickBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final OptionView viewOption;

  private DialogTopicPickBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBanner,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull OptionView viewOption) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.rlClose = rlClose;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewOption = viewOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopicPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopicPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_topic_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopicPickBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups go in the order ivBanner, rlClose, tvTips, tvTitle, viewOption. The first null stops
    // the search, so later views are not checked and only one missing name is reported.
    missingId: {
      ImageView ivBanner = rootView.findViewById(R.id.iv_banner);
      if (ivBanner == null) {
        missingId = "ivBanner";
        break missingId;
      }
      RelativeLayout rlClose = rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        missingId = "rlClose";
        break missingId;
      }
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      // Assigning to OptionView puts an implicit cast on findViewById's generic result. If the
      // view with id view_option has a different class, this throws ClassCastException instead of
      // taking the missing-id path.
      OptionView viewOption = rootView.findViewById(R.id.view_option);
      if (viewOption == null) {
        missingId = "viewOption";
        break missingId;
      }
      // The root cast happens only here, so a root that is not a ConstraintLayout fails only after
      // all five children were found.
      return new DialogTopicPickBinding((ConstraintLayout) rootView, ivBanner, rlClose, tvTips,
          tvTitle, viewOption);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
