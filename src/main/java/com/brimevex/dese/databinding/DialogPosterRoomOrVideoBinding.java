/*
 * Inflates the room-or-video poster dialog layout and binds its seventeen child views to public
 * final fields. Both inflate overloads lead to bind, which looks up each ID in turn and builds the
 * binding only after every lookup has returned a view. The first missing ID stops the sequence and
 * raises a NullPointerException naming the field. The caller owns the returned object and reaches
 * the root through getRoot, which is typed as ConstraintLayout to match the unchecked cast in
 * bind.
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
import com.brimevex.dese.widget.RoundImageView;

public final class DialogPosterRoomOrVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplayCount;

  @NonNull
  public final TextView tvRoomPopularity;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvShareType;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final View viewBgContent;

  /**
   * Private, so instances come only from bind, after all seventeen views have been found.
   */
  private DialogPosterRoomOrVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivAppIcon,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivHead, @NonNull ImageView ivQrCode,
      @NonNull TextView tvAppName, @NonNull TextView tvFansCount, @NonNull TextView tvNickname,
      @NonNull TextView tvReplayCount, @NonNull TextView tvRoomPopularity,
      @NonNull TextView tvSave, @NonNull TextView tvShareText, @NonNull TextView tvShareType,
      @NonNull TextView tvSignature, @NonNull TextView tvTitle, @NonNull TextView tvUserCode,
      @NonNull View viewBgContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivAppIcon = ivAppIcon;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.tvAppName = tvAppName;
    this.tvFansCount = tvFansCount;
    this.tvNickname = tvNickname;
    this.tvReplayCount = tvReplayCount;
    this.tvRoomPopularity = tvRoomPopularity;
    this.tvSave = tvSave;
    this.tvShareText = tvShareText;
    this.tvShareType = tvShareType;
    this.tvSignature = tvSignature;
    this.tvTitle = tvTitle;
    this.tvUserCode = tvUserCode;
    this.viewBgContent = viewBgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterRoomOrVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterRoomOrVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not parent.
    // Attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_poster_room_or_video, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterRoomOrVideoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found, for the error message.
    String missingId;
    // The labeled block turns the chain of lookups into a single exit point. For example, if
    // tv_user_code is missing, the first fifteen lookups succeed, the break skips the constructor,
    // and the message reads "Missing required view with ID: tvUserCode".
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivAppIcon";
      ImageView ivAppIcon = rootView.findViewById(R.id.iv_app_icon);
      if (ivAppIcon == null) {
        break missingId;
      }

      missingId = "ivCover";
      // The generic findViewById takes its type from this local, so a view of another class under
      // iv_cover fails here with ClassCastException, not NullPointerException.
      RoundImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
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

      missingId = "tvAppName";
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      missingId = "tvFansCount";
      TextView tvFansCount = rootView.findViewById(R.id.tv_fans_count);
      if (tvFansCount == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvReplayCount";
      TextView tvReplayCount = rootView.findViewById(R.id.tv_replay_count);
      if (tvReplayCount == null) {
        break missingId;
      }

      missingId = "tvRoomPopularity";
      TextView tvRoomPopularity = rootView.findViewById(R.id.tv_room_popularity);
      if (tvRoomPopularity == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvShareText";
      TextView tvShareText = rootView.findViewById(R.id.tv_share_text);
      if (tvShareText == null) {
        break missingId;
      }

      missingId = "tvShareType";
      TextView tvShareType = rootView.findViewById(R.id.tv_share_type);
      if (tvShareType == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUserCode";
      TextView tvUserCode = rootView.findViewById(R.id.tv_user_code);
      if (tvUserCode == null) {
        break missingId;
      }

      missingId = "viewBgContent";
      // The last lookup; only after it succeeds does control reach the constructor.
      View viewBgContent = rootView.findViewById(R.id.view_bg_content);
      if (viewBgContent == null) {
        break missingId;
      }

      // Casts the root without checking, so binding a view whose root is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogPosterRoomOrVideoBinding((ConstraintLayout) rootView, clContent, ivAppIcon,
          ivCover, ivHead, ivQrCode, tvAppName, tvFansCount, tvNickname, tvReplayCount,
          tvRoomPopularity, tvSave, tvShareText, tvShareType, tvSignature, tvTitle, tvUserCode,
          viewBgContent);
    }
    // Only reachable via break, so missingId always holds the field name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
