/*
 * Wraps an inflated dialog_input_horn layout, whose root must be a LinearLayout, and holds final
 * references to twenty-three of its descendant views so callers can reach them without repeated
 * lookups. Callers either use one of the two inflate methods, both of which end in bind, or hand
 * an already inflated view straight to bind. bind looks up every required id in a fixed order. It
 * builds the instance only when all of them are found, and otherwise throws an exception that
 * names the first one missing. Every field is set once in the private constructor, so one binding
 * stays tied to the single view tree passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogInputHornBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the root to that class
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the view found under the matching R.id, for example this one
   * under R.id.cl_color_skin. None can be null, because bind throws before construction if any
   * lookup fails.
   */
  @NonNull
  public final ConstraintLayout clColorSkin;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final ImageView ivHornSwitch;

  @NonNull
  public final ImageView ivSkinDefault;

  @NonNull
  public final ImageView ivSkinFansGroup;

  @NonNull
  public final ImageView ivSkinNoble;

  @NonNull
  public final ImageView ivSkinSelectDefault;

  @NonNull
  public final ImageView ivSkinSelectFansGroup;

  @NonNull
  public final ImageView ivSkinSelectNoble;

  @NonNull
  public final ImageView ivSkinSelectVip;

  @NonNull
  public final ImageView ivSkinVip;

  @NonNull
  public final LinearLayout llColorContent;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final HorizontalScrollView scrollViewColor;

  @NonNull
  public final TextView tvColorSetting;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSkinNameDefault;

  @NonNull
  public final TextView tvSkinSetting;

  /**
   * This field and viewInputBg are typed as plain View, so bind accepts any view class under their
   * ids and performs no cast for them.
   */
  @NonNull
  public final View viewEmpty;

  @NonNull
  public final View viewInputBg;

  /**
   * Called only from bind, which has already checked every argument for null; the constructor
   * itself only stores them and does no checks.
   */
  private DialogInputHornBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clColorSkin, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clSetting, @NonNull EditText etInput, @NonNull ImageView ivHorn,
      @NonNull ImageView ivHornSwitch, @NonNull ImageView ivSkinDefault,
      @NonNull ImageView ivSkinFansGroup, @NonNull ImageView ivSkinNoble,
      @NonNull ImageView ivSkinSelectDefault, @NonNull ImageView ivSkinSelectFansGroup,
      @NonNull ImageView ivSkinSelectNoble, @NonNull ImageView ivSkinSelectVip,
      @NonNull ImageView ivSkinVip, @NonNull LinearLayout llColorContent,
      @NonNull RelativeLayout rlTop, @NonNull HorizontalScrollView scrollViewColor,
      @NonNull TextView tvColorSetting, @NonNull TextView tvSend,
      @NonNull TextView tvSkinNameDefault, @NonNull TextView tvSkinSetting, @NonNull View viewEmpty,
      @NonNull View viewInputBg) {
    this.rootView = rootView;
    this.clColorSkin = clColorSkin;
    this.clInput = clInput;
    this.clSetting = clSetting;
    this.etInput = etInput;
    this.ivHorn = ivHorn;
    this.ivHornSwitch = ivHornSwitch;
    this.ivSkinDefault = ivSkinDefault;
    this.ivSkinFansGroup = ivSkinFansGroup;
    this.ivSkinNoble = ivSkinNoble;
    this.ivSkinSelectDefault = ivSkinSelectDefault;
    this.ivSkinSelectFansGroup = ivSkinSelectFansGroup;
    this.ivSkinSelectNoble = ivSkinSelectNoble;
    this.ivSkinSelectVip = ivSkinSelectVip;
    this.ivSkinVip = ivSkinVip;
    this.llColorContent = llColorContent;
    this.rlTop = rlTop;
    this.scrollViewColor = scrollViewColor;
    this.tvColorSetting = tvColorSetting;
    this.tvSend = tvSend;
    this.tvSkinNameDefault = tvSkinNameDefault;
    this.tvSkinSetting = tvSkinSetting;
    this.viewEmpty = viewEmpty;
    this.viewInputBg = viewInputBg;
  }

  /**
   * Returns the exact view given to bind, which is the outer LinearLayout to hand to a dialog or
   * parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root's layout_ attributes in
   * the XML have no parent to build layout params from.
   */
  @NonNull
  public static DialogInputHornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so the root gets layout params suited to it, even
   * when attachToParent is false. If attachToParent is true and parent is null, parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static DialogInputHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching happens in one place below and
    // the returned root is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_input_horn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants. This means bind works on any
   * view whose subtree holds these ids, whether it came from inflate or from elsewhere.
   */
  @NonNull
  public static DialogInputHornBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. When a lookup returns null, the break leaves
    // it set so the final throw can report that name.
    String missingId;
    // Every break in this labeled block skips the constructor call and lands on the throw. Checks
    // run in field order, so if both ivHorn and tvSend are absent the message reads "Missing
    // required view with ID: ivHorn".
    missingId: {
      missingId = "clColorSkin";
      // If a view with this id exists but is not a ConstraintLayout, the cast throws
      // ClassCastException instead of the NullPointerException below.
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

      missingId = "ivHorn";
      ImageView ivHorn = (ImageView) rootView.findViewById(R.id.iv_horn);
      if (ivHorn == null) {
        break missingId;
      }

      missingId = "ivHornSwitch";
      ImageView ivHornSwitch = (ImageView) rootView.findViewById(R.id.iv_horn_switch);
      if (ivHornSwitch == null) {
        break missingId;
      }

      missingId = "ivSkinDefault";
      ImageView ivSkinDefault = (ImageView) rootView.findViewById(R.id.iv_skin_default);
      if (ivSkinDefault == null) {
        break missingId;
      }

      missingId = "ivSkinFansGroup";
      ImageView ivSkinFansGroup = (ImageView) rootView.findViewById(R.id.iv_skin_fans_group);
      if (ivSkinFansGroup == null) {
        break missingId;
      }

      missingId = "ivSkinNoble";
      ImageView ivSkinNoble = (ImageView) rootView.findViewById(R.id.iv_skin_noble);
      if (ivSkinNoble == null) {
        break missingId;
      }

      missingId = "ivSkinSelectDefault";
      ImageView ivSkinSelectDefault = (ImageView) rootView.findViewById(R.id.iv_skin_select_default);
      if (ivSkinSelectDefault == null) {
        break missingId;
      }

      missingId = "ivSkinSelectFansGroup";
      ImageView ivSkinSelectFansGroup = (ImageView) rootView.findViewById(R.id.iv_skin_select_fans_group);
      if (ivSkinSelectFansGroup == null) {
        break missingId;
      }

      missingId = "ivSkinSelectNoble";
      ImageView ivSkinSelectNoble = (ImageView) rootView.findViewById(R.id.iv_skin_select_noble);
      if (ivSkinSelectNoble == null) {
        break missingId;
      }

      missingId = "ivSkinSelectVip";
      ImageView ivSkinSelectVip = (ImageView) rootView.findViewById(R.id.iv_skin_select_vip);
      if (ivSkinSelectVip == null) {
        break missingId;
      }

      missingId = "ivSkinVip";
      ImageView ivSkinVip = (ImageView) rootView.findViewById(R.id.iv_skin_vip);
      if (ivSkinVip == null) {
        break missingId;
      }

      missingId = "llColorContent";
      LinearLayout llColorContent = (LinearLayout) rootView.findViewById(R.id.ll_color_content);
      if (llColorContent == null) {
        break missingId;
      }

      missingId = "rlTop";
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      missingId = "scrollViewColor";
      HorizontalScrollView scrollViewColor = (HorizontalScrollView) rootView.findViewById(R.id.scroll_view_color);
      if (scrollViewColor == null) {
        break missingId;
      }

      missingId = "tvColorSetting";
      TextView tvColorSetting = (TextView) rootView.findViewById(R.id.tv_color_setting);
      if (tvColorSetting == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = (TextView) rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      missingId = "tvSkinNameDefault";
      TextView tvSkinNameDefault = (TextView) rootView.findViewById(R.id.tv_skin_name_default);
      if (tvSkinNameDefault == null) {
        break missingId;
      }

      missingId = "tvSkinSetting";
      TextView tvSkinSetting = (TextView) rootView.findViewById(R.id.tv_skin_setting);
      if (tvSkinSetting == null) {
        break missingId;
      }

      missingId = "viewEmpty";
      // No cast here, since the field is a plain View.
      View viewEmpty = rootView.findViewById(R.id.view_empty);
      if (viewEmpty == null) {
        break missingId;
      }

      missingId = "viewInputBg";
      View viewInputBg = rootView.findViewById(R.id.view_input_bg);
      if (viewInputBg == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The root cast throws
      // ClassCastException if the root is not a LinearLayout, even though every child was found.
      return new DialogInputHornBinding((LinearLayout) rootView, clColorSkin, clInput, clSetting,
          etInput, ivHorn, ivHornSwitch, ivSkinDefault, ivSkinFansGroup, ivSkinNoble,
          ivSkinSelectDefault, ivSkinSelectFansGroup, ivSkinSelectNoble, ivSkinSelectVip, ivSkinVip,
          llColorContent, rlTop, scrollViewColor, tvColorSetting, tvSend, tvSkinNameDefault,
          tvSkinSetting, viewEmpty, viewInputBg);
    }
    // Reached only through a break, with missingId naming the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
