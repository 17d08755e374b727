/*
 * Connects a settings-style screen to typed references for eleven required children under a
 * ConstraintLayout root. inflate turns the layout resource into a view tree and calls bind. bind
 * finds each child by id in field order and gives them, with the cast root, to the private
 * constructor. Callers then use the public final fields and getRoot. The first missing child ends
 * bind with a NullPointerException naming that field, so no binding is ever returned with a gap.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

/**
 * Instances exist only through bind, and inflate delegates to it after building the tree.
 */
public final class DeseActivityMeChatSettingBinding implements ViewBinding {
  /**
   * Distinct from clPersonalTop: this is the top of the inflated tree, while clPersonalTop is a
   * child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ConstraintLayout clPersonalTop;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRetrieveRecords;

  @NonNull
  public final TextView tvShield;

  @NonNull
  public final TextView tvUserCode;

  /**
   * Copies the references without checks, relying on bind to have rejected nulls before calling.
   */
  private DeseActivityMeChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSub, @NonNull ConstraintLayout clPersonalTop,
      @NonNull ImageView imageView2, @NonNull ImageView imageView4,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivSwitch, @NonNull TextView tvHint,
      @NonNull TextView tvNickname, @NonNull TextView tvRetrieveRecords, @NonNull TextView tvShield,
      @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.clPersonalTop = clPersonalTop;
    this.imageView2 = imageView2;
    this.imageView4 = imageView4;
    this.ivHead = ivHead;
    this.ivSwitch = ivSwitch;
    this.tvHint = tvHint;
    this.tvNickname = tvNickname;
    this.tvRetrieveRecords = tvRetrieveRecords;
    this.tvShield = tvShield;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityMeChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself, which bind needs; passing parent still
    // gives the root parameters suited to it.
    View root = inflater.inflate(R.layout.dese_activity_me_chat_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityMeChatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The order of the steps sets which name is reported when several views are missing. The label
    // lets one throw statement serve all eleven checks.
    missingId: {
      missingId = "btnSub";
      // Missing ids are reported by field name, so btn_sub shows up in the message as btnSub.
      Button btnSub = rootView.findViewById(R.id.btn_sub);
      if (btnSub == null) {
        break missingId;
      }

      missingId = "clPersonalTop";
      ConstraintLayout clPersonalTop = rootView.findViewById(R.id.cl_personal_top);
      if (clPersonalTop == null) {
        break missingId;
      }

      missingId = "imageView2";
      ImageView imageView2 = rootView.findViewById(R.id.imageView2);
      if (imageView2 == null) {
        break missingId;
      }

      missingId = "imageView4";
      ImageView imageView4 = rootView.findViewById(R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      missingId = "ivHead";
      // The view under iv_head must be a MySkinHeadImageView or a subclass of it; otherwise this
      // assignment throws ClassCastException instead of taking the break.
      MySkinHeadImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivSwitch";
      ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvRetrieveRecords";
      TextView tvRetrieveRecords = rootView.findViewById(R.id.tv_retrieve_records);
      if (tvRetrieveRecords == null) {
        break missingId;
      }

      missingId = "tvShield";
      TextView tvShield = rootView.findViewById(R.id.tv_shield);
      if (tvShield == null) {
        break missingId;
      }

      missingId = "tvUserCode";
      TextView tvUserCode = rootView.findViewById(R.id.tv_user_code);
      if (tvUserCode == null) {
        break missingId;
      }

      // The layout's root element must be a ConstraintLayout for this cast to pass.
      return new DeseActivityMeChatSettingBinding((ConstraintLayout) rootView, btnSub,
          clPersonalTop, imageView2, imageView4, ivHead, ivSwitch, tvHint, tvNickname,
          tvRetrieveRecords, tvShield, tvUserCode);
    }
    // Only a break lands here. For example, a layout without tv_shield finds the first nine views,
    // stops at tvShield, and throws "Missing required view with ID: tvShield".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
