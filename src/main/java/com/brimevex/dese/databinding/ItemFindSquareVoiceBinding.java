/*
 * Binds a voice item laid out in a ConstraintLayout. bind resolves two included sub-layouts and
 * seven child views by id and wraps the includes in their own bindings. It builds the instance
 * only when every lookup succeeded, and the first missing id aborts with a NullPointerException
 * naming the matching field. Beyond the ids shared with the other item bindings here, it adds the
 * GIF view, the voice time text, the voice background and the audit mask.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemFindSquareVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeFindMenuBarNormalBinding includeFindMenuBar;

  @NonNull
  public final IncludeFindUserInfoBinding includeUserInfo;

  @NonNull
  public final ImageView ivLabelTop;

  /**
   * GifImageView from the android-gif-drawable library; bind casts the view at iv_voice_gif to
   * this type, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final GifImageView ivVoiceGif;

  @NonNull
  public final RelativeLayout rlAuditMask;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Plain View with no cast in bind, so any view class at view_voice_bg is accepted.
   */
  @NonNull
  public final View viewVoiceBg;

  /**
   * Private; bind is its one caller and passes only references already checked against null.
   */
  private ItemFindSquareVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFindMenuBarNormalBinding includeFindMenuBar,
      @NonNull IncludeFindUserInfoBinding includeUserInfo, @NonNull ImageView ivLabelTop,
      @NonNull GifImageView ivVoiceGif, @NonNull RelativeLayout rlAuditMask,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvVoiceTime,
      @NonNull View viewVoiceBg) {
    this.rootView = rootView;
    this.includeFindMenuBar = includeFindMenuBar;
    this.includeUserInfo = includeUserInfo;
    this.ivLabelTop = ivLabelTop;
    this.ivVoiceGif = ivVoiceGif;
    this.rlAuditMask = rlAuditMask;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvVoiceTime = tvVoiceTime;
    this.viewVoiceBg = viewVoiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindSquareVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "includeFindMenuBar";
      View includeFindMenuBar = rootView.findViewById(R.id.include_find_menu_bar);
      if (includeFindMenuBar == null) {
        break missingId;
      }
      IncludeFindMenuBarNormalBinding binding_includeFindMenuBar = IncludeFindMenuBarNormalBinding.bind(includeFindMenuBar);

      missingId = "includeUserInfo";
      View includeUserInfo = rootView.findViewById(R.id.include_user_info);
      if (includeUserInfo == null) {
        break missingId;
      }
      // Bound only after the null check above, so the nested binding is never given null.
      IncludeFindUserInfoBinding binding_includeUserInfo = IncludeFindUserInfoBinding.bind(includeUserInfo);

      missingId = "ivLabelTop";
      ImageView ivLabelTop = (ImageView) rootView.findViewById(R.id.iv_label_top);
      if (ivLabelTop == null) {
        break missingId;
      }

      missingId = "ivVoiceGif";
      GifImageView ivVoiceGif = (GifImageView) rootView.findViewById(R.id.iv_voice_gif);
      if (ivVoiceGif == null) {
        break missingId;
      }

      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = (RelativeLayout) rootView.findViewById(R.id.rl_audit_mask);
      if (rlAuditMask == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvVoiceTime";
      TextView tvVoiceTime = (TextView) rootView.findViewById(R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      missingId = "viewVoiceBg";
      View viewVoiceBg = rootView.findViewById(R.id.view_voice_bg);
      if (viewVoiceBg == null) {
        break missingId;
      }

      return new ItemFindSquareVoiceBinding((ConstraintLayout) rootView, binding_includeFindMenuBar,
          binding_includeUserInfo, ivLabelTop, ivVoiceGif, rlAuditMask, tvContent, tvLabel,
          tvVoiceTime, viewVoiceBg);
    }
    // Reached only by a break out of the labelled block, with missingId holding the last name
    // assigned before the failed check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
