/*
 * Binds R.layout.dese_fragment_me_blackroom to typed references to its LinearLayout root and seven
 * children. The inflate overloads inflate the layout and then call bind. bind finds each child by
 * id in declaration order and builds the instance only when all of them exist; otherwise it throws
 * on the first one that is missing. Two of the children are widget types from this app and from
 * com.ralravan.refreshlibrary, so the layout must declare those exact classes under these ids.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.CommonRecyclerview;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ClearableEditText;

public final class DeseFragmentMeBlackroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named the same as its class. Inside bind, the declaration still resolves ClearableEditText as
   * the type and only the variable takes the name.
   */
  @NonNull
  public final ClearableEditText ClearableEditText;

  @NonNull
  public final CommonRecyclerview CommonRecyclerview;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final TextView tvQQhint;

  @NonNull
  public final TextView tvToolBarLeft;

  @NonNull
  public final TextView tvToolBarRight;

  @NonNull
  public final TextView tvToolBarTitle;

  private DeseFragmentMeBlackroomBinding(@NonNull LinearLayout rootView,
      @NonNull ClearableEditText ClearableEditText,
      @NonNull CommonRecyclerview CommonRecyclerview, @NonNull RelativeLayout rlEdit,
      @NonNull TextView tvQQhint, @NonNull TextView tvToolBarLeft, @NonNull TextView tvToolBarRight,
      @NonNull TextView tvToolBarTitle) {
    this.rootView = rootView;
    this.ClearableEditText = ClearableEditText;
    this.CommonRecyclerview = CommonRecyclerview;
    this.rlEdit = rlEdit;
    this.tvQQhint = tvQQhint;
    this.tvToolBarLeft = tvToolBarLeft;
    this.tvToolBarRight = tvToolBarRight;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeBlackroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeBlackroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the LinearLayout root. When attachToParent
    // is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dese_fragment_me_blackroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeBlackroomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      // findViewById searches rootView and all its descendants. A matching id on the root itself
      // would also count as found.
      id = R.id.ClearableEditText;
      missingId = "ClearableEditText";
      ClearableEditText ClearableEditText = rootView.findViewById(id);
      if (ClearableEditText == null) {
        break missingId;
      }

      id = R.id.CommonRecyclerview;
      missingId = "CommonRecyclerview";
      CommonRecyclerview CommonRecyclerview = rootView.findViewById(id);
      if (CommonRecyclerview == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor's parameters. A missing rlEdit is
      // reported only after both list and edit widgets were found.
      id = R.id.rlEdit;
      missingId = "rlEdit";
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.tvQQhint;
      missingId = "tvQQhint";
      TextView tvQQhint = rootView.findViewById(id);
      if (tvQQhint == null) {
        break missingId;
      }

      id = R.id.tvToolBarLeft;
      missingId = "tvToolBarLeft";
      TextView tvToolBarLeft = rootView.findViewById(id);
      if (tvToolBarLeft == null) {
        break missingId;
      }

      id = R.id.tvToolBarRight;
      missingId = "tvToolBarRight";
      TextView tvToolBarRight = rootView.findViewById(id);
      if (tvToolBarRight == null) {
        break missingId;
      }

      id = R.id.tvToolBarTitle;
      missingId = "tvToolBarTitle";
      TextView tvToolBarTitle = rootView.findViewById(id);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a LinearLayout. If the layout's root has another
      // type, this throws ClassCastException even though every child was found.
      return new DeseFragmentMeBlackroomBinding((LinearLayout) rootView, ClearableEditText,
          CommonRecyclerview, rlEdit, tvQQhint, tvToolBarLeft, tvToolBarRight, tvToolBarTitle);
    }
    // Only a break reaches this line, and missingId then holds the name set by the failed step. If
    // tvToolBarLeft is absent, the message ends in "tvToolBarLeft" and the two toolbar views after
    // it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
