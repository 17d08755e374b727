/*
 * Binds the views of the dese_fragment_me_sendredpack layout to typed final fields, so callers
 * need no findViewById of their own. Callers either call inflate, which builds the layout and can
 * add it to a parent, or pass an existing root to bind. bind looks up twelve views in a fixed
 * order and builds the instance only when all of them are found. Otherwise it throws, naming the
 * first absent view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeSendredpackBinding implements ViewBinding {
  /**
   * Returned by getRoot. The root must be a LinearLayout, because bind casts the view it is given
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etRedDesc;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvSendClass;

  /**
   * Typed as EditText although the other tv-prefixed fields here are TextViews, so it can take
   * input.
   */
  @NonNull
  public final EditText tvSendNum;

  @NonNull
  public final TextView tvSystemDesc;

  @NonNull
  public final TextView tvSystemHint;

  /**
   * Private, so instances come only from bind, after every view lookup has returned non-null; that
   * is what backs the NonNull annotations.
   */
  private DeseFragmentMeSendredpackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etRedDesc, @NonNull ImageView imgArrow, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvGold, @NonNull TextView tvHint,
      @NonNull TextView tvRedNum, @NonNull TextView tvSendClass, @NonNull EditText tvSendNum,
      @NonNull TextView tvSystemDesc, @NonNull TextView tvSystemHint) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etRedDesc = etRedDesc;
    this.imgArrow = imgArrow;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvGold = tvGold;
    this.tvHint = tvHint;
    this.tvRedNum = tvRedNum;
    this.tvSendClass = tvSendClass;
    this.tvSendNum = tvSendNum;
    this.tvSystemDesc = tvSystemDesc;
    this.tvSystemHint = tvSystemHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attachment. Without a parent, the inflater has nothing from which to
   * build the root's LayoutParams.
   */
  @NonNull
  public static DeseFragmentMeSendredpackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeSendredpackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. Any parent only supplies LayoutParams, and
    // attaching is done below by addView, so inflate returns the layout root rather than the
    // parent. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dese_fragment_me_sendredpack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeSendredpackBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below. Only a run in which
    // all twelve views are found reaches the return.
    missingId: {
      missingId = "btnSend";
      Button btnSend = rootView.findViewById(R.id.btnSend);
      if (btnSend == null) {
        break missingId;
      }

      missingId = "etRedDesc";
      EditText etRedDesc = rootView.findViewById(R.id.etRedDesc);
      if (etRedDesc == null) {
        break missingId;
      }

      missingId = "imgArrow";
      ImageView imgArrow = rootView.findViewById(R.id.imgArrow);
      if (imgArrow == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvRedNum";
      TextView tvRedNum = rootView.findViewById(R.id.tvRedNum);
      if (tvRedNum == null) {
        break missingId;
      }

      missingId = "tvSendClass";
      TextView tvSendClass = rootView.findViewById(R.id.tvSendClass);
      if (tvSendClass == null) {
        break missingId;
      }

      missingId = "tvSendNum";
      EditText tvSendNum = rootView.findViewById(R.id.tvSendNum);
      if (tvSendNum == null) {
        break missingId;
      }

      missingId = "tvSystemDesc";
      TextView tvSystemDesc = rootView.findViewById(R.id.tvSystemDesc);
      if (tvSystemDesc == null) {
        break missingId;
      }

      missingId = "tvSystemHint";
      TextView tvSystemHint = rootView.findViewById(R.id.tvSystemHint);
      if (tvSystemHint == null) {
        break missingId;
      }

      return new DeseFragmentMeSendredpackBinding((LinearLayout) rootView, btnSend, etRedDesc,
          imgArrow, tv, tv1, tvGold, tvHint, tvRedNum, tvSendClass, tvSendNum, tvSystemDesc,
          tvSystemHint);
    }
    // For example, if the layout lacks etRedDesc, missingId still holds "etRedDesc" from its
    // assignment, and the message reads "Missing required view with ID: etRedDesc".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
