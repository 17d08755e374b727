/*
 * Binds the activity_anchor_auth_end layout, holding two Buttons and a MyTextView under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up the three
 * IDs in order and either returns the binding or throws a NullPointerException naming the first
 * missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTextView;

public final class ActivityAnchorAuthEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLive;

  /**
   * Declared as MyTextView, so the tv_tips view in this layout must be of that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MyTextView tvTips;

  private ActivityAnchorAuthEndBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnLive, @NonNull MyTextView tvTips) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLive = btnLive;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorAuthEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anchor_auth_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the inflated root, whether or not it was added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorAuthEndBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingView: {
      missingId = "btnBack";
      Button btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        break missingView;
      }

      missingId = "btnLive";
      Button btnLive = rootView.findViewById(R.id.btn_live);
      if (btnLive == null) {
        break missingView;
      }

      missingId = "tvTips";
      // ActivityAnchorAuthPayBinding looks up the same tv_tips ID as a plain TextView. The type
      // expected here depends only on this layout.
      MyTextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingView;
      }

      return new ActivityAnchorAuthEndBinding((ConstraintLayout) rootView, btnBack, btnLive,
          tvTips);
    }
    // Example: if btn_back exists but btn_live does not, the message ends with btnLive and tv_tips
    // is not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
