/*
 * Holds the dese_fragment_common_preview layout's RelativeLayout root together with its ImageView
 * and a nested RelativeLayout. Inflation and binding both end in bind, which requires both
 * children to be present and throws otherwise.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentCommonPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout rlPreview;

  private DeseFragmentCommonPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPhoto, @NonNull RelativeLayout rlPreview) {
    this.rootView = rootView;
    this.imgPhoto = imgPhoto;
    this.rlPreview = rlPreview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentCommonPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentCommonPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView call below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.dese_fragment_common_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentCommonPreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // There are two lookups in order, imgPhoto then rlPreview. If both are missing, the exception
    // names imgPhoto, because the block stops at the first null.
    missingId: {
      id = R.id.imgPhoto;
      missingId = "imgPhoto";
      ImageView imgPhoto = (ImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.rlPreview;
      missingId = "rlPreview";
      RelativeLayout rlPreview = (RelativeLayout) rootView.findViewById(id);
      if (rlPreview == null) {
        break missingId;
      }

      // Casting rootView means bind accepts only a RelativeLayout root; any other type throws
      // ClassCastException.
      return new DeseFragmentCommonPreviewBinding((RelativeLayout) rootView, imgPhoto, rlPreview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
