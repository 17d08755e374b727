/*
 * Binds the item_login_account_pick layout's ConstraintLayout root to six children: an inner
 * ConstraintLayout, two ImageViews, two TextViews and a LevelView. bind searches the root for each
 * ID in field declaration order and builds the object through the private constructor when every
 * child exists. The first ID not found stops the search with an exception naming its field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

/**
 * ViewBinding for item_login_account_pick
 */
public final class ItemLoginAccountPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through findViewById, which also matches the view it is called on, so this is the root
   * itself if the root carries R.id.cl_root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAccountState;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Reached only from bind, after each of the six views has been confirmed non-null.
   */
  private ItemLoginAccountPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAccountState,
      @NonNull ImageView ivHead, @NonNull TextView tvId, @NonNull TextView tvName,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAccountState = ivAccountState;
    this.ivHead = ivHead;
    this.tvId = tvId;
    this.tvName = tvName;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginAccountPickBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivAccountState";
      ImageView ivAccountState = rootView.findViewById(R.id.iv_account_state);
      if (ivAccountState == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvId";
      TextView tvId = rootView.findViewById(R.id.tv_id);
      if (tvId == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "viewLevel";
      // The last lookup; a view under R.id.view_level that is not a LevelView throws
      // ClassCastException at this assignment.
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new ItemLoginAccountPickBinding((ConstraintLayout) rootView, clRoot, ivAccountState,
          ivHead, tvId, tvName, viewLevel);
    }
    // The message carries the field name, such as "viewLevel", not the resource name view_level.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
