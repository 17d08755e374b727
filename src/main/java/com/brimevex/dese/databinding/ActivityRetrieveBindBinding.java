/*
 * Gives typed access to the views in the activity_retrieve_bind layout so callers use fields
 * instead of repeated id lookups. inflate builds the view tree from that layout resource and
 * passes its root to bind. bind finds each of the 22 child views by id and hands them, with the
 * root, to the private constructor. bind can also be called on a tree that was inflated elsewhere,
 * as long as it contains every required id. After construction an instance only returns the
 * references it was given and does no further lookups.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityRetrieveBindBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etPhone;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * setting visibility on it affects several of the fields below together.
   */
  @NonNull
  public final Group groupEmailInput;

  @NonNull
  public final Group groupPhoneInput;

  @NonNull
  public final ImageView ivCodeIcon;

  @NonNull
  public final ImageView ivEmaliIcon;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ImageView ivImageIcon;

  @NonNull
  public final Space phoneSpace;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvOenNo;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvWarnHint;

  @NonNull
  public final View viewBgCode;

  @NonNull
  public final View viewBgEmail;

  @NonNull
  public final View viewBgImageCode;

  @NonNull
  public final View viewBgPhone;

  private ActivityRetrieveBindBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSub,
      @NonNull ConstraintLayout clInput, @NonNull EditText etCode, @NonNull EditText etEmail,
      @NonNull EditText etImageCode, @NonNull EditText etPhone, @NonNull Group groupEmailInput,
      @NonNull Group groupPhoneInput, @NonNull ImageView ivCodeIcon,
      @NonNull ImageView ivEmaliIcon, @NonNull ImageView ivImageCode,
      @NonNull ImageView ivImageIcon, @NonNull Space phoneSpace, @NonNull TextView tvEmailTips,
      @NonNull TextView tvGetCode, @NonNull TextView tvOenNo, @NonNull TextView tvSwitch,
      @NonNull TextView tvWarnHint, @NonNull View viewBgCode, @NonNull View viewBgEmail,
      @NonNull View viewBgImageCode, @NonNull View viewBgPhone) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.clInput = clInput;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.groupEmailInput = groupEmailInput;
    this.groupPhoneInput = groupPhoneInput;
    this.ivCodeIcon = ivCodeIcon;
    this.ivEmaliIcon = ivEmaliIcon;
    this.ivImageCode = ivImageCode;
    this.ivImageIcon = ivImageIcon;
    this.phoneSpace = phoneSpace;
    this.tvEmailTips = tvEmailTips;
    this.tvGetCode = tvGetCode;
    this.tvOenNo = tvOenNo;
    this.tvSwitch = tvSwitch;
    this.tvWarnHint = tvWarnHint;
    this.viewBgCode = viewBgCode;
    this.viewBgEmail = viewBgEmail;
    this.viewBgImageCode = viewBgImageCode;
    this.viewBgPhone = viewBgPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrieveBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent, so the root's layout_width and layout_height attributes take effect; attaching
    // is then done separately below.
    View root = inflater.inflate(R.layout.activity_retrieve_bind, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveBindBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, and missingName is set just before each break so
    // the throw below can report which field was absent.
    int id;
    String missingName;
    // Labeled block: the first lookup that returns null breaks out, skipping every later lookup
    // and falling through to the throw; only reaching the return at the end of the block produces
    // a binding.
    missingId: {
      // findViewById searches rootView itself and its descendants. Its generic result is cast to
      // the local's type, so a view with this id but a different class raises ClassCastException
      // rather than reaching the null check.
      id = R.id.btn_sub;
      Button btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        missingName = "btnSub";
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        missingName = "clInput";
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        missingName = "etCode";
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        missingName = "etEmail";
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        missingName = "etImageCode";
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        missingName = "etPhone";
        break missingId;
      }

      id = R.id.group_email_input;
      Group groupEmailInput = rootView.findViewById(id);
      if (groupEmailInput == null) {
        missingName = "groupEmailInput";
        break missingId;
      }

      id = R.id.group_phone_input;
      Group groupPhoneInput = rootView.findViewById(id);
      if (groupPhoneInput == null) {
        missingName = "groupPhoneInput";
        break missingId;
      }

      id = R.id.iv_code_icon;
      ImageView ivCodeIcon = rootView.findViewById(id);
      if (ivCodeIcon == null) {
        missingName = "ivCodeIcon";
        break missingId;
      }

      id = R.id.iv_emali_icon;
      ImageView ivEmaliIcon = rootView.findViewById(id);
      if (ivEmaliIcon == null) {
        missingName = "ivEmaliIcon";
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = rootView.findViewById(id);
      if (ivImageCode == null) {
        missingName = "ivImageCode";
        break missingId;
      }

      id = R.id.iv_image_icon;
      ImageView ivImageIcon = rootView.findViewById(id);
      if (ivImageIcon == null) {
        missingName = "ivImageIcon";
        break missingId;
      }

      id = R.id.phone_space;
      Space phoneSpace = rootView.findViewById(id);
      if (phoneSpace == null) {
        missingName = "phoneSpace";
        break missingId;
      }

      id = R.id.tv_email_tips;
      TextView tvEmailTips = rootView.findViewById(id);
      if (tvEmailTips == null) {
        missingName = "tvEmailTips";
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        missingName = "tvGetCode";
        break missingId;
      }

      id = R.id.tv_oen_no;
      TextView tvOenNo = rootView.findViewById(id);
      if (tvOenNo == null) {
        missingName = "tvOenNo";
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        missingName = "tvSwitch";
        break missingId;
      }

      id = R.id.tv_warn_hint;
      TextView tvWarnHint = rootView.findViewById(id);
      if (tvWarnHint == null) {
        missingName = "tvWarnHint";
        break missingId;
      }

      id = R.id.view_bg_code;
      View viewBgCode = rootView.findViewById(id);
      if (viewBgCode == null) {
        missingName = "viewBgCode";
        break missingId;
      }

      id = R.id.view_bg_email;
      View viewBgEmail = rootView.findViewById(id);
      if (viewBgEmail == null) {
        missingName = "viewBgEmail";
        break missingId;
      }

      id = R.id.view_bg_image_code;
      View viewBgImageCode = rootView.findViewById(id);
      if (viewBgImageCode == null) {
        missingName = "viewBgImageCode";
        break missingId;
      }

      id = R.id.view_bg_phone;
      View viewBgPhone = rootView.findViewById(id);
      if (viewBgPhone == null) {
        missingName = "viewBgPhone";
        break missingId;
      }

      // The root is cast only after all child lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // exception.
      return new ActivityRetrieveBindBinding((ConstraintLayout) rootView, btnSub, clInput, etCode,
          etEmail, etImageCode, etPhone, groupEmailInput, groupPhoneInput, ivCodeIcon, ivEmaliIcon,
          ivImageCode, ivImageIcon, phoneSpace, tvEmailTips, tvGetCode, tvOenNo, tvSwitch,
          tvWarnHint, viewBgCode, viewBgEmail, viewBgImageCode, viewBgPhone);
    }
    // Example: if every view up to tvWarnHint is found but view_bg_code is absent, missingName is
    // "viewBgCode" and the message reads "Missing required view with ID: viewBgCode"; the three
    // later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
