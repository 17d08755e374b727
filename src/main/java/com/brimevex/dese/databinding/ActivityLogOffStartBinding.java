/*
 * Holds direct references to the views of the activity_log_off_start layout, so callers reach them
 * without looking them up again. An instance comes from inflate, which builds the layout and
 * passes the new tree to bind, or from calling bind on a tree the caller already has. bind looks
 * up each required view by resource id in a fixed order. It either builds the object with all of
 * them or throws, so a returned instance never holds a null view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityLogOffStartBinding implements ViewBinding {
  /**
   * Top of the bound tree, and the same object that was passed to bind. It is private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that places itself at the outer edge of the views it references. It
   * draws nothing itself.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEmail;

  @NonNull
  public final TextView tvBindInfo;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewInputBg;

  /**
   * Private, so bind is the only way to create an instance, and each field is a view that bind
   * found.
   */
  private ActivityLogOffStartBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull EditText etInput, @NonNull ImageView ivEmail, @NonNull TextView tvBindInfo,
      @NonNull TextView tvCountryCode, @NonNull TextView tvId, @NonNull TextView tvNext,
      @NonNull TextView tvNickname, @NonNull TextView tvTips, @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.etInput = etInput;
    this.ivEmail = ivEmail;
    this.tvBindInfo = tvBindInfo;
    this.tvCountryCode = tvCountryCode;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.tvNickname = tvNickname;
    this.tvTips = tvTips;
    this.viewInputBg = viewInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent to build layout params for the new root without
    // adding it. The root is attached below only on request, so when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_log_off_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both entry points end in bind, so a view missing from the layout fails the same way
    // whichever one is used.
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so each view may sit at any depth
   * below the root.
   */
  @NonNull
  public static ActivityLogOffStartBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        missingId = "etInput";
        break missingId;
      }

      id = R.id.iv_email;
      ImageView ivEmail = rootView.findViewById(id);
      if (ivEmail == null) {
        missingId = "ivEmail";
        break missingId;
      }

      id = R.id.tv_bind_info;
      TextView tvBindInfo = rootView.findViewById(id);
      if (tvBindInfo == null) {
        missingId = "tvBindInfo";
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        missingId = "tvCountryCode";
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        missingId = "tvId";
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        missingId = "tvNext";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        missingId = "tvTips";
        break missingId;
      }

      id = R.id.view_input_bg;
      View viewInputBg = rootView.findViewById(id);
      if (viewInputBg == null) {
        missingId = "viewInputBg";
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLogOffStartBinding((ConstraintLayout) rootView, barrier, etInput, ivEmail,
          tvBindInfo, tvCountryCode, tvId, tvNext, tvNickname, tvTips, viewInputBg);
    }
    // Only a break leads here, so missingId is always set. For example, a layout without tv_next
    // fails after barrier through tvId were found, and the message ends in tvNext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
