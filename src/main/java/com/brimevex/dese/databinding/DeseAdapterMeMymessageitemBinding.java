/*
 * Binds a message item: a LinearLayout root containing an avatar, an inner RelativeLayout and
 * three TextViews for content, name and time. bind takes an inflated view and checks the five IDs
 * in order. Each check records the field name first, so the exception names the first view that is
 * absent. On success it returns a binding that holds all five children plus the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeMymessageitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * A separate RelativeLayout found by ID inside the row; it is not the LinearLayout returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private DeseAdapterMeMymessageitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHead, @NonNull RelativeLayout rlRootView, @NonNull TextView tvContent,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rlRootView = rlRootView;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterMeMymessageitemBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.imgHead;
      missingName = "imgHead";
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.rlRootView;
      missingName = "rlRootView";
      RelativeLayout rlRootView = rootView.findViewById(id);
      if (rlRootView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingName = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens after all five lookups succeed, so a root of the wrong type gives
      // ClassCastException rather than a missing-view message.
      return new DeseAdapterMeMymessageitemBinding((LinearLayout) rootView, imgHead, rlRootView,
          tvContent, tvName, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
