/*
 * Binds a gift item: a LinearLayout root holding two avatar ImageViews and four TextViews for
 * count, ID, name and text. bind receives an inflated view and resolves the six children in the
 * order the fields are declared. It raises NullPointerException naming the first child it cannot
 * find. Once all are found, it builds the binding, whose final fields and getRoot give direct
 * access to the row.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHeHead;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  private DeseAdapterMeGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHeHead, @NonNull ImageView imgHead, @NonNull TextView tvGiftCount,
      @NonNull TextView tvId, @NonNull TextView tvName, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.imgHeHead = imgHeHead;
    this.imgHead = imgHead;
    this.tvGiftCount = tvGiftCount;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterMeGiftItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.imgHeHead;
      missingName = "imgHeHead";
      ImageView imgHeHead = rootView.findViewById(id);
      if (imgHeHead == null) {
        break missingId;
      }

      id = R.id.imgHead;
      missingName = "imgHead";
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      missingName = "tvGiftCount";
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvId;
      missingName = "tvId";
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvText;
      missingName = "tvText";
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DeseAdapterMeGiftItemBinding((LinearLayout) rootView, imgHeHead, imgHead,
          tvGiftCount, tvId, tvName, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
