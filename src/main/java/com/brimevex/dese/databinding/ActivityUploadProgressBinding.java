/*
 * Binds the views of the upload progress screen layout under a `ConstraintLayout` root, including
 * a `GifImageView` from the `pl.droidsonroids.gif` library and a `RoundImageView`. `inflate`
 * inflates the layout without attaching, adds it to the parent when asked, and passes the root to
 * `bind`. `bind` resolves seven ids in field order and throws `NullPointerException` naming the
 * first missing view. If all are found, it hands them with the root to the private constructor.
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
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityUploadProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnServiceUpload;

  @NonNull
  public final GifImageView gifLoading;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCancelUpload;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only `bind` calls this, after checking every argument for null.
   */
  private ActivityUploadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnServiceUpload, @NonNull GifImageView gifLoading,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivState,
      @NonNull TextView tvCancelUpload, @NonNull TextView tvHint, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnServiceUpload = btnServiceUpload;
    this.gifLoading = gifLoading;
    this.ivCover = ivCover;
    this.ivState = ivState;
    this.tvCancelUpload = tvCancelUpload;
    this.tvHint = tvHint;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that `bind` casts. `parent` must
    // be non-null when `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadProgressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_service_upload;
      // Typed as `Button`, so the view with this id must be a `Button` or a subclass. Otherwise
      // the generic lookup throws `ClassCastException` at this assignment.
      Button btnServiceUpload = rootView.findViewById(id);
      if (btnServiceUpload == null) {
        missingId = "btnServiceUpload";
        break missingId;
      }

      id = R.id.gif_loading;
      // Besides being present, this view must be a `GifImageView`, or this assignment throws
      // `ClassCastException`.
      GifImageView gifLoading = rootView.findViewById(id);
      if (gifLoading == null) {
        missingId = "gifLoading";
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        missingId = "ivState";
        break missingId;
      }

      id = R.id.tv_cancel_upload;
      TextView tvCancelUpload = rootView.findViewById(id);
      if (tvCancelUpload == null) {
        missingId = "tvCancelUpload";
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        missingId = "tvHint";
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        missingId = "tvProgress";
        break missingId;
      }

      // Reached only when all seven lookups return non-null. A root that is not a
      // `ConstraintLayout` still throws `ClassCastException` at this cast.
      return new ActivityUploadProgressBinding((ConstraintLayout) rootView, btnServiceUpload,
          gifLoading, ivCover, ivState, tvCancelUpload, tvHint, tvProgress);
    }
    // For example, if `iv_state` is absent, the message reads "Missing required view with ID:
    // ivState". Views after it in field order are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
