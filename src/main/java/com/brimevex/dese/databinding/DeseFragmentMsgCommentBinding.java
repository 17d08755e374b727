/*
 * Binds the dese_fragment_msg_comment layout. Its root is a KeyboardListenRelativeLayout, and it
 * contains an AbnerRecyclerView, a second KeyboardListenRelativeLayout lookup, a ProgressLayout,
 * an EditText, a RelativeLayout and two TextViews. inflate builds the tree and bind resolves seven
 * views, failing with a NullPointerException on the first one absent. Two fields share their names
 * with their own view classes; inside bind, the locals of those names hold the found views.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.live.widget.KeyboardListenRelativeLayout;
import com.brimevex.dese.widget.ProgressLayout;

public final class DeseFragmentMsgCommentBinding implements ViewBinding {
  /**
   * Typed as KeyboardListenRelativeLayout, so bind fails with ClassCastException if it is handed a
   * root of another class.
   */
  @NonNull
  private final KeyboardListenRelativeLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  /**
   * Looked up by R.id.KeyboardListenRelativeLayout. View.findViewById also matches the view it is
   * called on, so if the root carries this id, this field and rootView are the same object.
   */
  @NonNull
  public final KeyboardListenRelativeLayout KeyboardListenRelativeLayout;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RelativeLayout rlInputEditText;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSend;

  private DeseFragmentMsgCommentBinding(@NonNull KeyboardListenRelativeLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView,
      @NonNull KeyboardListenRelativeLayout KeyboardListenRelativeLayout,
      @NonNull EditText etInput, @NonNull ProgressLayout progressLayout,
      @NonNull RelativeLayout rlInputEditText, @NonNull TextView tvReport, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.KeyboardListenRelativeLayout = KeyboardListenRelativeLayout;
    this.etInput = etInput;
    this.progressLayout = progressLayout;
    this.rlInputEditText = rlInputEditText;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public KeyboardListenRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. With attachToParent true, the root is added through
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dese_fragment_msg_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMsgCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Seven lookups run inside this block, and the constructor call is reached only when none of
    // them breaks out.
    missingId: {
      missingId = "AbnerRecyclerView";
      // Here the field names match the resource ids exactly. For example, a layout without
      // R.id.etInput yields "Missing required view with ID: etInput".
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      missingId = "KeyboardListenRelativeLayout";
      KeyboardListenRelativeLayout KeyboardListenRelativeLayout = rootView.findViewById(R.id.KeyboardListenRelativeLayout);
      if (KeyboardListenRelativeLayout == null) {
        break missingId;
      }

      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.etInput);
      if (etInput == null) {
        break missingId;
      }

      missingId = "progressLayout";
      ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "rlInputEditText";
      RelativeLayout rlInputEditText = rootView.findViewById(R.id.rlInputEditText);
      if (rlInputEditText == null) {
        break missingId;
      }

      missingId = "tvReport";
      TextView tvReport = rootView.findViewById(R.id.tvReport);
      if (tvReport == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tvSend);
      if (tvSend == null) {
        break missingId;
      }

      return new DeseFragmentMsgCommentBinding((KeyboardListenRelativeLayout) rootView,
          AbnerRecyclerView, KeyboardListenRelativeLayout, etInput, progressLayout,
          rlInputEditText, tvReport, tvSend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
