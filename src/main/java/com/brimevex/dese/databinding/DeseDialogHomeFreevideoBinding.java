/*
 * Holds direct references to the views of the dese_dialog_home_freevideo layout: a button, an
 * image and two text views under a ConstraintLayout root. Callers either inflate the layout with
 * one of the two inflate methods or pass an existing view to bind. Both routes end in bind, which
 * looks up each child by id and builds the holder only when all four are found. The fields are
 * final, so a binding stays tied to the view tree it was made from.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseDialogHomeFreevideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  private DeseDialogHomeFreevideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOK,
      @NonNull ImageView ivIcon, @NonNull TextView tvHint, @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.ivIcon = ivIcon;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseDialogHomeFreevideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseDialogHomeFreevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is left to the next step, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dese_dialog_home_freevideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseDialogHomeFreevideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets missingId before calling findViewById, so a break leaves the name of the
    // first absent view for the exception. For example, with iv_icon and tv_hint both missing, the
    // message ends in ivIcon, the field name rather than the resource id.
    missingId: {
      id = R.id.btnOK;
      missingId = "btnOK";
      Button btnOK = (Button) rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      missingId = "tvHint";
      TextView tvHint = (TextView) rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      missingId = "tvHint1";
      TextView tvHint1 = (TextView) rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      return new DeseDialogHomeFreevideoBinding((ConstraintLayout) rootView, btnOK, ivIcon, tvHint,
          tvHint1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
