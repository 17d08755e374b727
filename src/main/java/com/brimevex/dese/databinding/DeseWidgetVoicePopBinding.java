/*
 * Gives typed access to six child views of an already inflated layout whose root is a
 * RelativeLayout. It has no inflate method, so the caller must obtain the view first and pass it
 * to bind. bind checks each child in field order and throws a NullPointerException naming the
 * first missing field, so a returned instance always holds non-null views.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetVoicePopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgConfirm;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvPlayerTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private; bind is the only caller and passes only views it has already checked.
   */
  private DeseWidgetVoicePopBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgConfirm, @NonNull ImageView imgDel, @NonNull ImageView imgPlay,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvPlayerTime,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.imgConfirm = imgConfirm;
    this.imgDel = imgDel;
    this.imgPlay = imgPlay;
    this.rlRoot = rlRoot;
    this.tvPlayerTime = tvPlayerTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetVoicePopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // missingId is assigned before each lookup, so a break leaves the failed field's name; an
    // absent R.id.imgDel, after imgConfirm is found, yields "Missing required view with ID:
    // imgDel".
    missingId: {
      missingId = "imgConfirm";
      ImageView imgConfirm = (ImageView) rootView.findViewById(R.id.imgConfirm);
      if (imgConfirm == null) {
        break missingId;
      }

      missingId = "imgDel";
      ImageView imgDel = (ImageView) rootView.findViewById(R.id.imgDel);
      if (imgDel == null) {
        break missingId;
      }

      missingId = "imgPlay";
      ImageView imgPlay = (ImageView) rootView.findViewById(R.id.imgPlay);
      if (imgPlay == null) {
        break missingId;
      }

      missingId = "rlRoot";
      // findViewById also matches the view it is called on, so rlRoot may be the same object as
      // rootView if the root carries this id.
      RelativeLayout rlRoot = (RelativeLayout) rootView.findViewById(R.id.rlRoot);
      if (rlRoot == null) {
        break missingId;
      }

      missingId = "tvPlayerTime";
      TextView tvPlayerTime = (TextView) rootView.findViewById(R.id.tvPlayerTime);
      if (tvPlayerTime == null) {
        break missingId;
      }

      missingId = "tvStartTime";
      TextView tvStartTime = (TextView) rootView.findViewById(R.id.tvStartTime);
      if (tvStartTime == null) {
        break missingId;
      }

      return new DeseWidgetVoicePopBinding((RelativeLayout) rootView, imgConfirm, imgDel, imgPlay,
          rlRoot, tvPlayerTime, tvStartTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
