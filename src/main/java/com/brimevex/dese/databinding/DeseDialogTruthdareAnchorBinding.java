/*
 * Gives typed access to the dese_dialog_truthdare_anchor layout: a LinearLayout root with two
 * ConstraintLayouts, an EditText, two RelativeLayouts, an AbnerRecyclerView, three text views and
 * a plain View. The inflate overloads create the tree from the layout and hand it to bind. bind
 * looks up all ten children by id in declaration order. It either returns a fully populated holder
 * or throws, naming the first child it could not find. Because each field is final and non-null
 * after bind, code using the binding can read them without null checks.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseDialogTruthdareAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final AbnerRecyclerView truthDareRecyclerView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Typed only as View, so any widget class carrying the view_empty id satisfies it, unlike the
   * other fields, whose casts fail on a type mismatch.
   */
  @NonNull
  public final View viewEmpty;

  private DeseDialogTruthdareAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClear, @NonNull ConstraintLayout clInput,
      @NonNull EditText etInput, @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlTop,
      @NonNull AbnerRecyclerView truthDareRecyclerView, @NonNull TextView tv,
      @NonNull TextView tvError, @NonNull TextView tvSubmit, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.clInput = clInput;
    this.etInput = etInput;
    this.rlHistory = rlHistory;
    this.rlTop = rlTop;
    this.truthDareRecyclerView = truthDareRecyclerView;
    this.tv = tv;
    this.tvError = tvError;
    this.tvSubmit = tvSubmit;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseDialogTruthdareAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes cannot be turned into container layout
    // parameters; use the three-argument form when the result goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseDialogTruthdareAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView, since
    // attaching is done here and not by the inflater.
    View root = inflater.inflate(R.layout.dese_dialog_truthdare_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseDialogTruthdareAnchorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId records the field name rather than the resource name, so a missing cl_clear is
    // reported as clClear and a missing tv_submit as tvSubmit.
    missingId: {
      id = R.id.cl_clear;
      missingId = "clClear";
      ConstraintLayout clClear = (ConstraintLayout) rootView.findViewById(id);
      if (clClear == null) {
        break missingId;
      }

      id = R.id.cl_input;
      missingId = "clInput";
      ConstraintLayout clInput = (ConstraintLayout) rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.et_input;
      missingId = "etInput";
      EditText etInput = (EditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rl_history;
      missingId = "rlHistory";
      RelativeLayout rlHistory = (RelativeLayout) rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rl_top;
      missingId = "rlTop";
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.truthDareRecyclerView;
      missingId = "truthDareRecyclerView";
      AbnerRecyclerView truthDareRecyclerView = (AbnerRecyclerView) rootView.findViewById(id);
      if (truthDareRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvError;
      missingId = "tvError";
      TextView tvError = (TextView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      missingId = "tvSubmit";
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_empty;
      missingId = "viewEmpty";
      // No cast here, so this lookup fails only when the id is absent.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new DeseDialogTruthdareAnchorBinding((LinearLayout) rootView, clClear, clInput, etInput,
          rlHistory, rlTop, truthDareRecyclerView, tv, tvError, tvSubmit, viewEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
