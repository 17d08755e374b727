/*
 * Binds the activity_anchor_auth_tips layout, holding a RecyclerView and three TextViews under a
 * ConstraintLayout root. inflate builds the tree and passes it to bind, which resolves the four
 * IDs in order. bind returns the binding, or throws a NullPointerException naming the first field
 * whose view is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityAnchorAuthTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind only finds this RecyclerView and sets nothing on it; adapter and layout manager are not
   * touched here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvTitle;

  private ActivityAnchorAuthTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAgreement, @NonNull TextView tvAuth,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvAgreement = tvAgreement;
    this.tvAuth = tvAuth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnchorAuthTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout's own root, not parent.
    View root = inflater.inflate(R.layout.activity_anchor_auth_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnchorAuthTipsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingView: {
      missingId = "recyclerView";
      // The recycler_view ID is also used by ActivityAnchorExamBinding, which expects a
      // RefreshRecyclerView there instead.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingView;
      }

      missingId = "tvAuth";
      TextView tvAuth = rootView.findViewById(R.id.tv_auth);
      if (tvAuth == null) {
        break missingView;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingView;
      }

      // Reached only after all four lookups succeed. The root must be a ConstraintLayout for the
      // cast to pass.
      return new ActivityAnchorAuthTipsBinding((ConstraintLayout) rootView, recyclerView,
          tvAgreement, tvAuth, tvTitle);
    }
    // Example: if recycler_view is found but tv_agreement is not, the message ends with
    // tvAgreement.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
