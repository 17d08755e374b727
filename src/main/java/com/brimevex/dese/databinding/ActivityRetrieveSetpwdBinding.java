/*
 * Gives typed access to the nine views of the activity_retrieve_setpwd layout: two text inputs,
 * their image views and background views, two text views and a button. inflate builds that layout
 * and passes its root to bind. bind looks up each view by id in field order and passes them to the
 * private constructor. If a view is absent, bind instead throws a NullPointerException naming the
 * first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityRetrieveSetpwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  /**
   * Field names are derived from the layout ids, so etPwdFrish matches R.id.et_pwd_frish; renaming
   * the id in the layout renames this field.
   */
  @NonNull
  public final EditText etPwdFrish;

  @NonNull
  public final EditText etPwdLast;

  @NonNull
  public final ImageView ivFirstLookpwd;

  @NonNull
  public final ImageView ivLastLookpwd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgLast;

  private ActivityRetrieveSetpwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull EditText etPwdFrish, @NonNull EditText etPwdLast, @NonNull ImageView ivFirstLookpwd,
      @NonNull ImageView ivLastLookpwd, @NonNull TextView tvHint, @NonNull TextView tvPwdTitle,
      @NonNull View viewBg, @NonNull View viewBgLast) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.etPwdFrish = etPwdFrish;
    this.etPwdLast = etPwdLast;
    this.ivFirstLookpwd = ivFirstLookpwd;
    this.ivLastLookpwd = ivLastLookpwd;
    this.tvHint = tvHint;
    this.tvPwdTitle = tvPwdTitle;
    this.viewBg = viewBg;
    this.viewBgLast = viewBgLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrieveSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; when attachToParent is true the root
    // is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_retrieve_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveSetpwdBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // R.id.btn_sub is also used by ActivityRetrieveBindBinding. Id constants are shared across
      // the app, but each bind searches only the tree it is given, so the two bindings do not
      // interfere.
      id = R.id.btn_sub;
      Button btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        missingName = "btnSub";
        break missingId;
      }

      id = R.id.et_pwd_frish;
      EditText etPwdFrish = rootView.findViewById(id);
      if (etPwdFrish == null) {
        missingName = "etPwdFrish";
        break missingId;
      }

      id = R.id.et_pwd_last;
      EditText etPwdLast = rootView.findViewById(id);
      if (etPwdLast == null) {
        missingName = "etPwdLast";
        break missingId;
      }

      id = R.id.iv_first_lookpwd;
      ImageView ivFirstLookpwd = rootView.findViewById(id);
      if (ivFirstLookpwd == null) {
        missingName = "ivFirstLookpwd";
        break missingId;
      }

      id = R.id.iv_last_lookpwd;
      ImageView ivLastLookpwd = rootView.findViewById(id);
      if (ivLastLookpwd == null) {
        missingName = "ivLastLookpwd";
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        missingName = "tvHint";
        break missingId;
      }

      id = R.id.tv_pwd_title;
      TextView tvPwdTitle = rootView.findViewById(id);
      if (tvPwdTitle == null) {
        missingName = "tvPwdTitle";
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        missingName = "viewBg";
        break missingId;
      }

      id = R.id.view_bg_last;
      View viewBgLast = rootView.findViewById(id);
      if (viewBgLast == null) {
        missingName = "viewBgLast";
        break missingId;
      }

      // The root is cast after every lookup succeeds; a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ActivityRetrieveSetpwdBinding((ConstraintLayout) rootView, btnSub, etPwdFrish,
          etPwdLast, ivFirstLookpwd, ivLastLookpwd, tvHint, tvPwdTitle, viewBg, viewBgLast);
    }
    // Example: if iv_first_lookpwd is absent, missingName is "ivFirstLookpwd" and the message is
    // "Missing required view with ID: ivFirstLookpwd"; the four later ids are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
