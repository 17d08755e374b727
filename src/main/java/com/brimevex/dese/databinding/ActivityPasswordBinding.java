/*
 * Binds the password layout to typed view references. inflate builds the view tree from
 * R.layout.activity_password and hands its root to bind, which looks up seven child views by id
 * and passes them, with the root, to the private constructor. Every field is final and set once,
 * so an instance stays tied to the one inflated tree it was built from. A missing child makes bind
 * throw rather than return a partial binding, and the root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdNew;

  @NonNull
  public final ImageView icPwdIcon;

  @NonNull
  public final ImageView icPwdNewIcon;

  @NonNull
  public final View viewBgPwd;

  @NonNull
  public final View viewBgPwdNew;

  private ActivityPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull EditText etPwd, @NonNull EditText etPwdNew, @NonNull ImageView icPwdIcon,
      @NonNull ImageView icPwdNewIcon, @NonNull View viewBgPwd, @NonNull View viewBgPwdNew) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.etPwd = etPwd;
    this.etPwdNew = etPwdNew;
    this.icPwdIcon = icPwdIcon;
    this.icPwdNewIcon = icPwdNewIcon;
    this.viewBgPwd = viewBgPwd;
    this.viewBgPwdNew = viewBgPwdNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it. Attaching happens only in the next step, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String name;
    // Lookups run in a fixed order and stop at the first miss. If both etPwd and viewBgPwd are
    // absent, the message names etPwd only.
    missingId: {
      id = R.id.btn_sub;
      name = "btnSub";
      Button btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      name = "etPwd";
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      name = "etPwdNew";
      EditText etPwdNew = rootView.findViewById(id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.ic_pwd_icon;
      name = "icPwdIcon";
      ImageView icPwdIcon = rootView.findViewById(id);
      if (icPwdIcon == null) {
        break missingId;
      }

      id = R.id.ic_pwd_new_icon;
      name = "icPwdNewIcon";
      ImageView icPwdNewIcon = rootView.findViewById(id);
      if (icPwdNewIcon == null) {
        break missingId;
      }

      id = R.id.view_bg_pwd;
      name = "viewBgPwd";
      View viewBgPwd = rootView.findViewById(id);
      if (viewBgPwd == null) {
        break missingId;
      }

      id = R.id.view_bg_pwd_new;
      name = "viewBgPwdNew";
      View viewBgPwdNew = rootView.findViewById(id);
      if (viewBgPwdNew == null) {
        break missingId;
      }

      return new ActivityPasswordBinding((ConstraintLayout) rootView, btnSub, etPwd, etPwdNew,
          icPwdIcon, icPwdNewIcon, viewBgPwd, viewBgPwdNew);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
