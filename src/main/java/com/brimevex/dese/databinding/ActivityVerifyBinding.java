/*
 * Holds direct references to the views of the activity_verify layout, whose root is a
 * ConstraintLayout, so callers use fields instead of repeated id lookups. inflate builds the
 * layout, optionally attaches it to a parent, and hands the root to bind. bind finds all
 * twenty-seven child views by id and passes them to the private constructor, which stores them in
 * final fields. An instance exists only when every view was found, and its references stay tied to
 * that one view tree for the binding's whole life.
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

public final class ActivityVerifyBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final EditText etPhone;

  /**
   * The four Group fields are ConstraintLayout helpers that reference other views by id; setting a
   * Group's visibility changes all of its referenced views together, so one call shows or hides a
   * whole set.
   */
  @NonNull
  public final Group groupCode;

  @NonNull
  public final Group groupEmail;

  @NonNull
  public final Group groupImageCode;

  @NonNull
  public final Group groupPhone;

  @NonNull
  public final ImageView icCodeIcon;

  @NonNull
  public final ImageView icEmailIcon;

  @NonNull
  public final ImageView icImageCodeIcon;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearPhone;

  @NonNull
  public final ImageView ivImageCode;

  /**
   * Space views draw nothing and only take up room, so changing their size or visibility moves
   * whatever views are constrained to them.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceCountryCode;

  @NonNull
  public final Space spaceImageCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvBingTips;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvEmailTips;

  @NonNull
  public final TextView tvGetCode;

  /**
   * These four are typed only as View, so callers get no subclass methods from them without a
   * cast.
   */
  @NonNull
  public final View viewBgCode;

  @NonNull
  public final View viewBgEmail;

  @NonNull
  public final View viewBgImageCode;

  @NonNull
  public final View viewBgPhone;

  /**
   * Private, so every instance comes from bind, which calls this only after each argument has been
   * checked for null. Several parameters share a type, so a swapped argument in bind's call would
   * still compile and silently bind the wrong view to a field.
   */
  private ActivityVerifyBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText etCode, @NonNull EditText etEmail, @NonNull EditText etImageCode,
      @NonNull EditText etPhone, @NonNull Group groupCode, @NonNull Group groupEmail,
      @NonNull Group groupImageCode, @NonNull Group groupPhone, @NonNull ImageView icCodeIcon,
      @NonNull ImageView icEmailIcon, @NonNull ImageView icImageCodeIcon,
      @NonNull ImageView ivClearEmail, @NonNull ImageView ivClearPhone,
      @NonNull ImageView ivImageCode, @NonNull Space space, @NonNull Space spaceCountryCode,
      @NonNull Space spaceImageCode, @NonNull TextView tvAgreement, @NonNull TextView tvBingTips,
      @NonNull TextView tvCountryCode, @NonNull TextView tvEmailTips, @NonNull TextView tvGetCode,
      @NonNull View viewBgCode, @NonNull View viewBgEmail, @NonNull View viewBgImageCode,
      @NonNull View viewBgPhone) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.groupCode = groupCode;
    this.groupEmail = groupEmail;
    this.groupImageCode = groupImageCode;
    this.groupPhone = groupPhone;
    this.icCodeIcon = icCodeIcon;
    this.icEmailIcon = icEmailIcon;
    this.icImageCodeIcon = icImageCodeIcon;
    this.ivClearEmail = ivClearEmail;
    this.ivClearPhone = ivClearPhone;
    this.ivImageCode = ivImageCode;
    this.space = space;
    this.spaceCountryCode = spaceCountryCode;
    this.spaceImageCode = spaceImageCode;
    this.tvAgreement = tvAgreement;
    this.tvBingTips = tvBingTips;
    this.tvCountryCode = tvCountryCode;
    this.tvEmailTips = tvEmailTips;
    this.tvGetCode = tvGetCode;
    this.viewBgCode = viewBgCode;
    this.viewBgEmail = viewBgEmail;
    this.viewBgImageCode = viewBgImageCode;
    this.viewBgPhone = viewBgPhone;
  }

  /**
   * Returns the root stored by bind, typed as ConstraintLayout rather than the plain View that the
   * ViewBinding interface declares.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. parent may be null only when attachToParent is false, because
   * attaching calls parent.addView directly. A non-null parent that is not attached still lets the
   * inflater build layout parameters for the root.
   */
  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children of rootView in a fixed order and returns a binding only when all are
   * present. For example, if btn_confirm and et_code exist but et_email does not, the lookup stops
   * there, later views are never searched, and the exception message ends in etEmail. rootView
   * must itself be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    // Every failed check jumps straight past the block to the throw; the block cannot fall
    // through, because it ends in a return.
    missingId: {
      // The name is assigned before the lookup rather than after, so at any break it names the
      // view that was just tried.
      missingId = "btnConfirm";
      // findViewById searches rootView and all of its descendants and returns the first match, so
      // the view found need not be a direct child.
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etCode";
      EditText etCode = rootView.findViewById(R.id.et_code);
      if (etCode == null) {
        break missingId;
      }

      missingId = "etEmail";
      EditText etEmail = rootView.findViewById(R.id.et_email);
      if (etEmail == null) {
        break missingId;
      }

      missingId = "etImageCode";
      EditText etImageCode = rootView.findViewById(R.id.et_image_code);
      if (etImageCode == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "groupCode";
      Group groupCode = rootView.findViewById(R.id.group_code);
      if (groupCode == null) {
        break missingId;
      }

      missingId = "groupEmail";
      Group groupEmail = rootView.findViewById(R.id.group_email);
      if (groupEmail == null) {
        break missingId;
      }

      missingId = "groupImageCode";
      Group groupImageCode = rootView.findViewById(R.id.group_image_code);
      if (groupImageCode == null) {
        break missingId;
      }

      missingId = "groupPhone";
      Group groupPhone = rootView.findViewById(R.id.group_phone);
      if (groupPhone == null) {
        break missingId;
      }

      missingId = "icCodeIcon";
      ImageView icCodeIcon = rootView.findViewById(R.id.ic_code_icon);
      if (icCodeIcon == null) {
        break missingId;
      }

      missingId = "icEmailIcon";
      ImageView icEmailIcon = rootView.findViewById(R.id.ic_email_icon);
      if (icEmailIcon == null) {
        break missingId;
      }

      missingId = "icImageCodeIcon";
      ImageView icImageCodeIcon = rootView.findViewById(R.id.ic_image_code_icon);
      if (icImageCodeIcon == null) {
        break missingId;
      }

      missingId = "ivClearEmail";
      ImageView ivClearEmail = rootView.findViewById(R.id.iv_clear_email);
      if (ivClearEmail == null) {
        break missingId;
      }

      missingId = "ivClearPhone";
      ImageView ivClearPhone = rootView.findViewById(R.id.iv_clear_phone);
      if (ivClearPhone == null) {
        break missingId;
      }

      missingId = "ivImageCode";
      ImageView ivImageCode = rootView.findViewById(R.id.iv_image_code);
      if (ivImageCode == null) {
        break missingId;
      }

      missingId = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "spaceCountryCode";
      Space spaceCountryCode = rootView.findViewById(R.id.space_country_code);
      if (spaceCountryCode == null) {
        break missingId;
      }

      missingId = "spaceImageCode";
      Space spaceImageCode = rootView.findViewById(R.id.space_image_code);
      if (spaceImageCode == null) {
        break missingId;
      }

      missingId = "tvAgreement";
      TextView tvAgreement = rootView.findViewById(R.id.tv_agreement);
      if (tvAgreement == null) {
        break missingId;
      }

      missingId = "tvBingTips";
      TextView tvBingTips = rootView.findViewById(R.id.tv_bing_tips);
      if (tvBingTips == null) {
        break missingId;
      }

      missingId = "tvCountryCode";
      TextView tvCountryCode = rootView.findViewById(R.id.tv_country_code);
      if (tvCountryCode == null) {
        break missingId;
      }

      missingId = "tvEmailTips";
      TextView tvEmailTips = rootView.findViewById(R.id.tv_email_tips);
      if (tvEmailTips == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "viewBgCode";
      View viewBgCode = rootView.findViewById(R.id.view_bg_code);
      if (viewBgCode == null) {
        break missingId;
      }

      missingId = "viewBgEmail";
      View viewBgEmail = rootView.findViewById(R.id.view_bg_email);
      if (viewBgEmail == null) {
        break missingId;
      }

      missingId = "viewBgImageCode";
      View viewBgImageCode = rootView.findViewById(R.id.view_bg_image_code);
      if (viewBgImageCode == null) {
        break missingId;
      }

      missingId = "viewBgPhone";
      View viewBgPhone = rootView.findViewById(R.id.view_bg_phone);
      if (viewBgPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-seven lookups succeeded, so every constructor argument is
      // non-null here.
      return new ActivityVerifyBinding((ConstraintLayout) rootView, btnConfirm, etCode, etEmail,
          etImageCode, etPhone, groupCode, groupEmail, groupImageCode, groupPhone, icCodeIcon,
          icEmailIcon, icImageCodeIcon, ivClearEmail, ivClearPhone, ivImageCode, space,
          spaceCountryCode, spaceImageCode, tvAgreement, tvBingTips, tvCountryCode, tvEmailTips,
          tvGetCode, viewBgCode, viewBgEmail, viewBgImageCode, viewBgPhone);
    }
    // Only a break reaches this line. The message carries the field name, not the resource name:
    // ivClearPhone rather than iv_clear_phone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
