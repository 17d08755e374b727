/*
 * Binds the five child views of a ConstraintLayout-rooted layout. bind finds each one by resource
 * ID and throws a NullPointerException naming the first field it cannot find; otherwise it hands
 * the views to the private constructor, and the resulting object serves them through final fields
 * and getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

public final class ItemFindFollowSquareVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final GifImageView ivVoiceGif;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View viewVoiceBg;

  private ItemFindFollowSquareVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull GifImageView ivVoiceGif, @NonNull TextView tvNickname,
      @NonNull TextView tvVoiceTime, @NonNull View viewVoiceBg) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVoiceGif = ivVoiceGif;
    this.tvNickname = tvNickname;
    this.tvVoiceTime = tvVoiceTime;
    this.viewVoiceBg = viewVoiceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already inflated root. Lookups go ivHead, ivVoiceGif, tvNickname,
   * tvVoiceTime, viewVoiceBg, and only the first missing view is reported.
   */
  @NonNull
  public static ItemFindFollowSquareVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_voice_gif;
      missingId = "ivVoiceGif";
      // The view under iv_voice_gif must be a GifImageView, or the assignment throws
      // ClassCastException rather than the missing-view error.
      GifImageView ivVoiceGif = rootView.findViewById(id);
      if (ivVoiceGif == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      missingId = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.view_voice_bg;
      missingId = "viewVoiceBg";
      View viewVoiceBg = rootView.findViewById(id);
      if (viewVoiceBg == null) {
        break missingId;
      }

      // Runs only after all five lookups pass; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemFindFollowSquareVoiceBinding((ConstraintLayout) rootView, ivHead, ivVoiceGif,
          tvNickname, tvVoiceTime, viewVoiceBg);
    }
    // Example: with iv_head absent, the very first lookup breaks and the message ends in "ivHead".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
