/*
 * Exposes a list, a close icon and a title of one dialog layout through typed fields that are set
 * once. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * three children in that order and builds the binding only if none is missing; otherwise it throws
 * NullPointerException naming the field. Instances therefore never hold null references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogLoginAccountPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type; where a simple name could mean either one, Java reads
   * it as the variable, so static members of the type must be reached through its qualified name
   * within this class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  private DialogLoginAccountPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull ImageView ivClose, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAccountPickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent, so layout parameters on the root are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAccountPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_login_account_pick, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAccountPickBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String id;
    missingId: {
      id = "RecyclerView";
      // A missing list is reported first, as "Missing required view with ID: RecyclerView", before
      // the icon or the title are checked.
      RecyclerView RecyclerView = (RecyclerView) rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missingId;
      }

      id = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new DialogLoginAccountPickBinding((ConstraintLayout) rootView, RecyclerView, ivClose,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
