/*
 * Gives typed, non-null access to the eleven required views of the activity_partner_poster layout.
 * inflate inflates that layout and passes its root to bind, which can also be called on an
 * existing tree. bind looks the views up by id in field order and throws naming the first missing
 * one; otherwise it builds the binding through the private constructor, whose root getRoot
 * returns.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Only bind creates instances, so every public field is set once and is non-null on any built
 * object.
 */
public final class ActivityPartnerPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ImageView ivContentBg;

  /**
   * Typed as a plain ImageView here, while the same id iv_head is typed as MySkinHeadImageView in
   * ActivityNobleBinding; each binding assigns the lookup result to its own field type.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOfficialWebsite;

  /**
   * Takes eleven positional arguments with runs of the same type, so the order of the call in bind
   * must match this list, or fields get the wrong views while still compiling.
   */
  private ActivityPartnerPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoster, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout clShare, @NonNull ImageView ivContentBg, @NonNull ImageView ivHead,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivSave, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvNickname,
      @NonNull TextView tvOfficialWebsite) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.clSave = clSave;
    this.clShare = clShare;
    this.ivContentBg = ivContentBg;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvOfficialWebsite = tvOfficialWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if given, only provides layout params. When attachToParent
    // is true the parent is dereferenced below, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_partner_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPartnerPosterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: missingId names each view before it is looked up, so a break carries the
    // missing field's name to the throw below.
    missingId: {
      missingId = "clPoster";
      ConstraintLayout clPoster = rootView.findViewById(R.id.cl_poster);
      if (clPoster == null) {
        break missingId;
      }

      missingId = "clSave";
      ConstraintLayout clSave = rootView.findViewById(R.id.cl_save);
      if (clSave == null) {
        break missingId;
      }

      missingId = "clShare";
      ConstraintLayout clShare = rootView.findViewById(R.id.cl_share);
      if (clShare == null) {
        break missingId;
      }

      missingId = "ivContentBg";
      ImageView ivContentBg = rootView.findViewById(R.id.iv_content_bg);
      if (ivContentBg == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      missingId = "ivSave";
      ImageView ivSave = rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvOfficialWebsite";
      TextView tvOfficialWebsite = rootView.findViewById(R.id.tv_official_website);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPartnerPosterBinding((ConstraintLayout) rootView, clPoster, clSave,
          clShare, ivContentBg, ivHead, ivQrCode, ivSave, tvCancel, tvContent, tvNickname,
          tvOfficialWebsite);
    }
    // Checks stop at the first null, so a layout lacking ivQrCode and tvCancel reports "Missing
    // required view with ID: ivQrCode" as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
