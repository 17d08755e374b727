/*
 * Binds the activity_login layout to a single object whose public fields refer to its 39 required
 * views: a button, nested ConstraintLayout sections, input fields, a Group, images,
 * RelativeLayouts, Space gaps and text views. inflate builds the layout and hands it to bind, or a
 * caller binds an existing tree directly. bind fetches the views one at a time in the order the
 * fields are declared and returns only when every one was found. getRoot then gives back the
 * ConstraintLayout at the top of the tree.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The view that was passed to bind, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * Six nested ConstraintLayout sections, clCodeImage through clThird. Views inside them are still
   * found from the outer root in bind, not through these fields.
   */
  @NonNull
  public final ConstraintLayout clCodeImage;

  @NonNull
  public final ConstraintLayout clCodeSms;

  @NonNull
  public final ConstraintLayout clMailOrId;

  @NonNull
  public final ConstraintLayout clPhone;

  @NonNull
  public final ConstraintLayout clPwd;

  @NonNull
  public final ConstraintLayout clThird;

  /**
   * Five EditText fields. Each refers to the view object in the tree, so text set or read through
   * it is what the screen shows.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  /**
   * A ConstraintLayout Group draws nothing. A change to its visibility is applied to every view
   * whose id it references, so the views under it should not be shown or hidden one by one without
   * accounting for the Group.
   */
  @NonNull
  public final Group groupPwdContentClear;

  @NonNull
  public final ImageView icCodeIcon;

  @NonNull
  public final ImageView icEmailIcon;

  @NonNull
  public final ImageView icImageCodeIcon;

  @NonNull
  public final ImageView icPwdIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImageCode;

  @NonNull
  public final ImageView ivKf;

  @NonNull
  public final ImageView ivPwdClear;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final RelativeLayout rlClearEmail;

  @NonNull
  public final RelativeLayout rlClearPhone;

  /**
   * Space views only take up room in the layout and draw nothing. They are still required, so
   * removing one from the XML makes bind throw even though nothing visible changes.
   */
  @NonNull
  public final Space spaceCountryCode;

  @NonNull
  public final Space spaceImageCode;

  @NonNull
  public final Space spaceLine1;

  @NonNull
  public final Space spaceLine2;

  @NonNull
  public final Space spaceLine3;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutoRegisterTips;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvPwdLine;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvThirdTitle;

  /**
   * Private, so only bind creates instances. That keeps every field pointing at a view that was
   * found. Arguments come in the same order as the fields are declared.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clCodeImage, @NonNull ConstraintLayout clCodeSms,
      @NonNull ConstraintLayout clMailOrId, @NonNull ConstraintLayout clPhone,
      @NonNull ConstraintLayout clPwd, @NonNull ConstraintLayout clThird, @NonNull EditText etCode,
      @NonNull EditText etEmail, @NonNull EditText etImageCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull Group groupPwdContentClear, @NonNull ImageView icCodeIcon,
      @NonNull ImageView icEmailIcon, @NonNull ImageView icImageCodeIcon,
      @NonNull ImageView icPwdIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivImageCode,
      @NonNull ImageView ivKf, @NonNull ImageView ivPwdClear, @NonNull ImageView ivUser,
      @NonNull RelativeLayout rlClearEmail, @NonNull RelativeLayout rlClearPhone,
      @NonNull Space spaceCountryCode, @NonNull Space spaceImageCode, @NonNull Space spaceLine1,
      @NonNull Space spaceLine2, @NonNull Space spaceLine3, @NonNull TextView tvAgreement,
      @NonNull TextView tvAutoRegisterTips, @NonNull TextView tvCountryCode,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvGetCode, @NonNull TextView tvLeft,
      @NonNull TextView tvPwdLine, @NonNull TextView tvRegister, @NonNull TextView tvRight,
      @NonNull TextView tvThirdTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clCodeImage = clCodeImage;
    this.clCodeSms = clCodeSms;
    this.clMailOrId = clMailOrId;
    this.clPhone = clPhone;
    this.clPwd = clPwd;
    this.clThird = clThird;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.groupPwdContentClear = groupPwdContentClear;
    this.icCodeIcon = icCodeIcon;
    this.icEmailIcon = icEmailIcon;
    this.icImageCodeIcon = icImageCodeIcon;
    this.icPwdIcon = icPwdIcon;
    this.ivIcon = ivIcon;
    this.ivImageCode = ivImageCode;
    this.ivKf = ivKf;
    this.ivPwdClear = ivPwdClear;
    this.ivUser = ivUser;
    this.rlClearEmail = rlClearEmail;
    this.rlClearPhone = rlClearPhone;
    this.spaceCountryCode = spaceCountryCode;
    this.spaceImageCode = spaceImageCode;
    this.spaceLine1 = spaceLine1;
    this.spaceLine2 = spaceLine2;
    this.spaceLine3 = spaceLine3;
    this.tvAgreement = tvAgreement;
    this.tvAutoRegisterTips = tvAutoRegisterTips;
    this.tvCountryCode = tvCountryCode;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvLeft = tvLeft;
    this.tvPwdLine = tvPwdLine;
    this.tvRegister = tvRegister;
    this.tvRight = tvRight;
    this.tvThirdTitle = tvThirdTitle;
  }

  /**
   * Returns the same root that bind received, not a copy or a wrapper.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting it use parent for
    // layout params. Attaching happens on the next lines only when requested, so a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths meet in bind, so a layout missing a view fails in the same way whichever path
    // created the tree.
    return bind(root);
  }

  /**
   * findViewById covers rootView and every descendant, so nesting a view deeper in the XML does
   * not break the lookup, but renaming its id does.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name.
    int id;
    String missingId;
    missingId: {
      // The lookups run in declaration order. The first id that finds nothing stops the sequence,
      // so only one missing view is reported even when several are absent.
      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        missingId = "btnLogin";
        break missingId;
      }

      // The six section layouts are looked up as plain views. Their own children are checked by
      // later lookups from the same root.
      id = R.id.cl_code_image;
      ConstraintLayout clCodeImage = rootView.findViewById(id);
      if (clCodeImage == null) {
        missingId = "clCodeImage";
        break missingId;
      }

      id = R.id.cl_code_sms;
      ConstraintLayout clCodeSms = rootView.findViewById(id);
      if (clCodeSms == null) {
        missingId = "clCodeSms";
        break missingId;
      }

      id = R.id.cl_mail_or_id;
      ConstraintLayout clMailOrId = rootView.findViewById(id);
      if (clMailOrId == null) {
        missingId = "clMailOrId";
        break missingId;
      }

      id = R.id.cl_phone;
      ConstraintLayout clPhone = rootView.findViewById(id);
      if (clPhone == null) {
        missingId = "clPhone";
        break missingId;
      }

      id = R.id.cl_pwd;
      ConstraintLayout clPwd = rootView.findViewById(id);
      if (clPwd == null) {
        missingId = "clPwd";
        break missingId;
      }

      id = R.id.cl_third;
      ConstraintLayout clThird = rootView.findViewById(id);
      if (clThird == null) {
        missingId = "clThird";
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        missingId = "etCode";
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        missingId = "etEmail";
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        missingId = "etImageCode";
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        missingId = "etPhone";
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        missingId = "etPwd";
        break missingId;
      }

      // The Group is found like any other view. The views it references are looked up separately,
      // and they are not checked against the Group's own list.
      id = R.id.group_pwd_content_clear;
      Group groupPwdContentClear = rootView.findViewById(id);
      if (groupPwdContentClear == null) {
        missingId = "groupPwdContentClear";
        break missingId;
      }

      id = R.id.ic_code_icon;
      ImageView icCodeIcon = rootView.findViewById(id);
      if (icCodeIcon == null) {
        missingId = "icCodeIcon";
        break missingId;
      }

      id = R.id.ic_email_icon;
      ImageView icEmailIcon = rootView.findViewById(id);
      if (icEmailIcon == null) {
        missingId = "icEmailIcon";
        break missingId;
      }

      id = R.id.ic_image_code_icon;
      ImageView icImageCodeIcon = rootView.findViewById(id);
      if (icImageCodeIcon == null) {
        missingId = "icImageCodeIcon";
        break missingId;
      }

      id = R.id.ic_pwd_icon;
      ImageView icPwdIcon = rootView.findViewById(id);
      if (icPwdIcon == null) {
        missingId = "icPwdIcon";
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        missingId = "ivIcon";
        break missingId;
      }

      id = R.id.iv_image_code;
      ImageView ivImageCode = rootView.findViewById(id);
      if (ivImageCode == null) {
        missingId = "ivImageCode";
        break missingId;
      }

      id = R.id.iv_kf;
      ImageView ivKf = rootView.findViewById(id);
      if (ivKf == null) {
        missingId = "ivKf";
        break missingId;
      }

      id = R.id.iv_pwd_clear;
      ImageView ivPwdClear = rootView.findViewById(id);
      if (ivPwdClear == null) {
        missingId = "ivPwdClear";
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        missingId = "ivUser";
        break missingId;
      }

      id = R.id.rl_clear_email;
      RelativeLayout rlClearEmail = rootView.findViewById(id);
      if (rlClearEmail == null) {
        missingId = "rlClearEmail";
        break missingId;
      }

      id = R.id.rl_clear_phone;
      RelativeLayout rlClearPhone = rootView.findViewById(id);
      if (rlClearPhone == null) {
        missingId = "rlClearPhone";
        break missingId;
      }

      // The five Space lookups are as strict as the rest. A layout without space_line_2 gets
      // through spaceCountryCode, spaceImageCode and spaceLine1, then breaks with the name
      // spaceLine2.
      id = R.id.space_country_code;
      Space spaceCountryCode = rootView.findViewById(id);
      if (spaceCountryCode == null) {
        missingId = "spaceCountryCode";
        break missingId;
      }

      id = R.id.space_image_code;
      Space spaceImageCode = rootView.findViewById(id);
      if (spaceImageCode == null) {
        missingId = "spaceImageCode";
        break missingId;
      }

      id = R.id.space_line_1;
      Space spaceLine1 = rootView.findViewById(id);
      if (spaceLine1 == null) {
        missingId = "spaceLine1";
        break missingId;
      }

      id = R.id.space_line_2;
      Space spaceLine2 = rootView.findViewById(id);
      if (spaceLine2 == null) {
        missingId = "spaceLine2";
        break missingId;
      }

      id = R.id.space_line_3;
      Space spaceLine3 = rootView.findViewById(id);
      if (spaceLine3 == null) {
        missingId = "spaceLine3";
        break missingId;
      }

      // Ten text views close the sequence. If tv_register is missing, every view up to tvPwdLine
      // has already been found, and the exception names tvRegister.
      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        missingId = "tvAgreement";
        break missingId;
      }

      id = R.id.tv_auto_register_tips;
      TextView tvAutoRegisterTips = rootView.findViewById(id);
      if (tvAutoRegisterTips == null) {
        missingId = "tvAutoRegisterTips";
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        missingId = "tvCountryCode";
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        missingId = "tvForgetPwd";
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        missingId = "tvGetCode";
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        missingId = "tvLeft";
        break missingId;
      }

      id = R.id.tv_pwd_line;
      TextView tvPwdLine = rootView.findViewById(id);
      if (tvPwdLine == null) {
        missingId = "tvPwdLine";
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        missingId = "tvRegister";
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        missingId = "tvRight";
        break missingId;
      }

      id = R.id.tv_third_title;
      TextView tvThirdTitle = rootView.findViewById(id);
      if (tvThirdTitle == null) {
        missingId = "tvThirdTitle";
        break missingId;
      }

      // Reached only when all 39 lookups succeeded. The cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, clCodeImage, clCodeSms,
          clMailOrId, clPhone, clPwd, clThird, etCode, etEmail, etImageCode, etPhone, etPwd,
          groupPwdContentClear, icCodeIcon, icEmailIcon, icImageCodeIcon, icPwdIcon, ivIcon,
          ivImageCode, ivKf, ivPwdClear, ivUser, rlClearEmail, rlClearPhone, spaceCountryCode,
          spaceImageCode, spaceLine1, spaceLine2, spaceLine3, tvAgreement, tvAutoRegisterTips,
          tvCountryCode, tvForgetPwd, tvGetCode, tvLeft, tvPwdLine, tvRegister, tvRight,
          tvThirdTitle);
    }
    // Reached only through a break, so missingId always holds the field name of the first view not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
