/*
 * Wraps an inflated dialog_input_notice layout with a LinearLayout root, giving final, non-null
 * access to twenty-seven descendant views. The inflate overloads inflate the layout, optionally
 * add it to a parent, and then delegate to bind. bind checks each id in turn and either constructs
 * the binding or throws with the name of the first missing view. Three parallel sets of views are
 * indexed 1 to 5, namely ivSkinN, ivSkinSelectN and tvSkinNameN. Each is a separate field with its
 * own id, so code that selects by index must map the number to a field itself.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogInputNoticeBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only accessor, and its type follows from the LinearLayout cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view under its matching id, this one under R.id.cl_clear. All are
   * guaranteed non-null because bind only constructs after every lookup succeeds.
   */
  @NonNull
  public final ConstraintLayout clClear;

  @NonNull
  public final ConstraintLayout clColorSkin;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final EditText etInput;

  /**
   * Start of the first indexed set, ivSkin1 through ivSkin5, found under R.id.iv_skin_1 through
   * R.id.iv_skin_5.
   */
  @NonNull
  public final ImageView ivSkin1;

  @NonNull
  public final ImageView ivSkin2;

  @NonNull
  public final ImageView ivSkin3;

  @NonNull
  public final ImageView ivSkin4;

  @NonNull
  public final ImageView ivSkin5;

  /**
   * The second indexed set, found under R.id.iv_skin_select_1 through R.id.iv_skin_select_5. Index
   * n here lines up with ivSkinN and tvSkinNameN only by naming; nothing in this class links them.
   */
  @NonNull
  public final ImageView ivSkinSelect1;

  @NonNull
  public final ImageView ivSkinSelect2;

  @NonNull
  public final ImageView ivSkinSelect3;

  @NonNull
  public final ImageView ivSkinSelect4;

  @NonNull
  public final ImageView ivSkinSelect5;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvRelease;

  /**
   * The third indexed set, found under R.id.tv_skin_name_1 through R.id.tv_skin_name_5.
   */
  @NonNull
  public final TextView tvSkinName1;

  @NonNull
  public final TextView tvSkinName2;

  @NonNull
  public final TextView tvSkinName3;

  @NonNull
  public final TextView tvSkinName4;

  @NonNull
  public final TextView tvSkinName5;

  @NonNull
  public final TextView tvSkinSetting;

  @NonNull
  public final TextView tvSwitchDesc;

  @NonNull
  public final TextView tvSwitchTitle;

  /**
   * Typed as plain View, so any view class under R.id.view_empty is accepted without a cast.
   */
  @NonNull
  public final View viewEmpty;

  /**
   * Private, with only bind calling it. It assumes all twenty-eight arguments, including the root,
   * are non-null and does not check them.
   */
  private DialogInputNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clClear, @NonNull ConstraintLayout clColorSkin,
      @NonNull ConstraintLayout clInput, @NonNull ConstraintLayout clSetting,
      @NonNull EditText etInput, @NonNull ImageView ivSkin1, @NonNull ImageView ivSkin2,
      @NonNull ImageView ivSkin3, @NonNull ImageView ivSkin4, @NonNull ImageView ivSkin5,
      @NonNull ImageView ivSkinSelect1, @NonNull ImageView ivSkinSelect2,
      @NonNull ImageView ivSkinSelect3, @NonNull ImageView ivSkinSelect4,
      @NonNull ImageView ivSkinSelect5, @NonNull ImageView ivSwitch, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvRelease, @NonNull TextView tvSkinName1, @NonNull TextView tvSkinName2,
      @NonNull TextView tvSkinName3, @NonNull TextView tvSkinName4, @NonNull TextView tvSkinName5,
      @NonNull TextView tvSkinSetting, @NonNull TextView tvSwitchDesc,
      @NonNull TextView tvSwitchTitle, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clClear = clClear;
    this.clColorSkin = clColorSkin;
    this.clInput = clInput;
    this.clSetting = clSetting;
    this.etInput = etInput;
    this.ivSkin1 = ivSkin1;
    this.ivSkin2 = ivSkin2;
    this.ivSkin3 = ivSkin3;
    this.ivSkin4 = ivSkin4;
    this.ivSkin5 = ivSkin5;
    this.ivSkinSelect1 = ivSkinSelect1;
    this.ivSkinSelect2 = ivSkinSelect2;
    this.ivSkinSelect3 = ivSkinSelect3;
    this.ivSkinSelect4 = ivSkinSelect4;
    this.ivSkinSelect5 = ivSkinSelect5;
    this.ivSwitch = ivSwitch;
    this.rlTop = rlTop;
    this.tvRelease = tvRelease;
    this.tvSkinName1 = tvSkinName1;
    this.tvSkinName2 = tvSkinName2;
    this.tvSkinName3 = tvSkinName3;
    this.tvSkinName4 = tvSkinName4;
    this.tvSkinName5 = tvSkinName5;
    this.tvSkinSetting = tvSkinSetting;
    this.tvSwitchDesc = tvSwitchDesc;
    this.tvSwitchTitle = tvSwitchTitle;
    this.viewEmpty = viewEmpty;
  }

  /**
   * Returns the LinearLayout that bind received, for use as a dialog's content or a child of a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). Without a parent, the root's layout_ attributes cannot
   * produce layout params.
   */
  @NonNull
  public static DialogInputNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater create matching layout params even when the view is not
   * attached. If attachToParent is true while parent is null, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogInputNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent. Any attach is then done explicitly below.
    View root = inflater.inflate(R.layout.dialog_input_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after a possible addView, so if an id is missing the root stays attached to parent
    // while bind throws.
    return bind(root);
  }

  /**
   * Looks up each required id beneath rootView, where findViewById also checks rootView itself.
   * The rootView can come from inflate or from any other view tree that holds these ids.
   */
  @NonNull
  public static DialogInputNoticeBinding bind(@NonNull View rootView) {
    // Set to the name of each field just before its lookup. After a break it still names the
    // failed one for the exception message.
    String missingId;
    // A null lookup breaks out of this block past the return, straight to the throw. Because
    // lookups run in a fixed order, if both ivSkin3 and tvRelease are missing the message names
    // ivSkin3.
    missingId: {
      missingId = "clClear";
      // A view of the wrong class under this id causes a ClassCastException here, which is a
      // different failure from the missing-view exception.
      ConstraintLayout clClear = (ConstraintLayout) rootView.findViewById(R.id.cl_clear);
      if (clClear == null) {
        break missingId;
      }

      missingId = "clColorSkin";
      ConstraintLayout clColorSkin = (ConstraintLayout) rootView.findViewById(R.id.cl_color_skin);
      if (clColorSkin == null) {
        break missingId;
      }

      missingId = "clInput";
      ConstraintLayout clInput = (ConstraintLayout) rootView.findViewById(R.id.cl_input);
      if (clInput == null) {
        break missingId;
      }

      missingId = "clSetting";
      ConstraintLayout clSetting = (ConstraintLayout) rootView.findViewById(R.id.cl_setting);
      if (clSetting == null) {
        break missingId;
      }

      missingId = "etInput";
      EditText etInput = (EditText) rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "ivSkin1";
      ImageView ivSkin1 = (ImageView) rootView.findViewById(R.id.iv_skin_1);
      if (ivSkin1 == null) {
        break missingId;
      }

      missingId = "ivSkin2";
      ImageView ivSkin2 = (ImageView) rootView.findViewById(R.id.iv_skin_2);
      if (ivSkin2 == null) {
        break missingId;
      }

      missingId = "ivSkin3";
      ImageView ivSkin3 = (ImageView) rootView.findViewById(R.id.iv_skin_3);
      if (ivSkin3 == null) {
        break missingId;
      }

      missingId = "ivSkin4";
      ImageView ivSkin4 = (ImageView) rootView.findViewById(R.id.iv_skin_4);
      if (ivSkin4 == null) {
        break missingId;
      }

      missingId = "ivSkin5";
      ImageView ivSkin5 = (ImageView) rootView.findViewById(R.id.iv_skin_5);
      if (ivSkin5 == null) {
        break missingId;
      }

      missingId = "ivSkinSelect1";
      ImageView ivSkinSelect1 = (ImageView) rootView.findViewById(R.id.iv_skin_select_1);
      if (ivSkinSelect1 == null) {
        break missingId;
      }

      missingId = "ivSkinSelect2";
      ImageView ivSkinSelect2 = (ImageView) rootView.findViewById(R.id.iv_skin_select_2);
      if (ivSkinSelect2 == null) {
        break missingId;
      }

      missingId = "ivSkinSelect3";
      ImageView ivSkinSelect3 = (ImageView) rootView.findViewById(R.id.iv_skin_select_3);
      if (ivSkinSelect3 == null) {
        break missingId;
      }

      missingId = "ivSkinSelect4";
      ImageView ivSkinSelect4 = (ImageView) rootView.findViewById(R.id.iv_skin_select_4);
      if (ivSkinSelect4 == null) {
        break missingId;
      }

      missingId = "ivSkinSelect5";
      ImageView ivSkinSelect5 = (ImageView) rootView.findViewById(R.id.iv_skin_select_5);
      if (ivSkinSelect5 == null) {
        break missingId;
      }

      missingId = "ivSwitch";
      ImageView ivSwitch = (ImageView) rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "rlTop";
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      missingId = "tvRelease";
      TextView tvRelease = (TextView) rootView.findViewById(R.id.tv_release);
      if (tvRelease == null) {
        break missingId;
      }

      missingId = "tvSkinName1";
      TextView tvSkinName1 = (TextView) rootView.findViewById(R.id.tv_skin_name_1);
      if (tvSkinName1 == null) {
        break missingId;
      }

      missingId = "tvSkinName2";
      TextView tvSkinName2 = (TextView) rootView.findViewById(R.id.tv_skin_name_2);
      if (tvSkinName2 == null) {
        break missingId;
      }

      missingId = "tvSkinName3";
      TextView tvSkinName3 = (TextView) rootView.findViewById(R.id.tv_skin_name_3);
      if (tvSkinName3 == null) {
        break missingId;
      }

      missingId = "tvSkinName4";
      TextView tvSkinName4 = (TextView) rootView.findViewById(R.id.tv_skin_name_4);
      if (tvSkinName4 == null) {
        break missingId;
      }

      missingId = "tvSkinName5";
      TextView tvSkinName5 = (TextView) rootView.findViewById(R.id.tv_skin_name_5);
      if (tvSkinName5 == null) {
        break missingId;
      }

      missingId = "tvSkinSetting";
      TextView tvSkinSetting = (TextView) rootView.findViewById(R.id.tv_skin_setting);
      if (tvSkinSetting == null) {
        break missingId;
      }

      missingId = "tvSwitchDesc";
      TextView tvSwitchDesc = (TextView) rootView.findViewById(R.id.tv_switch_desc);
      if (tvSwitchDesc == null) {
        break missingId;
      }

      missingId = "tvSwitchTitle";
      TextView tvSwitchTitle = (TextView) rootView.findViewById(R.id.tv_switch_title);
      if (tvSwitchTitle == null) {
        break missingId;
      }

      missingId = "viewEmpty";
      // The only lookup in this method without a cast, because the field is declared as View.
      View viewEmpty = rootView.findViewById(R.id.view_empty);
      if (viewEmpty == null) {
        break missingId;
      }

      // All twenty-seven lookups succeeded. Casting the root throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogInputNoticeBinding((LinearLayout) rootView, clClear, clColorSkin, clInput,
          clSetting, etInput, ivSkin1, ivSkin2, ivSkin3, ivSkin4, ivSkin5, ivSkinSelect1,
          ivSkinSelect2, ivSkinSelect3, ivSkinSelect4, ivSkinSelect5, ivSwitch, rlTop, tvRelease,
          tvSkinName1, tvSkinName2, tvSkinName3, tvSkinName4, tvSkinName5, tvSkinSetting,
          tvSwitchDesc, tvSwitchTitle, viewEmpty);
    }
    // Only reachable by a break from the labeled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
