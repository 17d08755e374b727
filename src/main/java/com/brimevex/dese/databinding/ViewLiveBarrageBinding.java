/*
 * Binds an inflated view to its two text children, looking each up by id in bind and failing with
 * a NullPointerException that names the first field not found; getRoot returns the view passed in.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewLiveBarrageBinding implements ViewBinding {
  /**
   * Plain View, so bind never needs to cast the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvBarrage1;

  @NonNull
  public final TextView tvBarrage2;

  private ViewLiveBarrageBinding(@NonNull View rootView, @NonNull TextView tvBarrage1,
      @NonNull TextView tvBarrage2) {
    this.rootView = rootView;
    this.tvBarrage1 = tvBarrage1;
    this.tvBarrage2 = tvBarrage2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If both ids are absent, only tvBarrage1 is reported, because the first failed lookup ends the
   * block.
   */
  @NonNull
  public static ViewLiveBarrageBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "tvBarrage1";
      TextView tvBarrage1 = (TextView) rootView.findViewById(R.id.tv_barrage1);
      if (tvBarrage1 == null) {
        break missingId;
      }

      missingId = "tvBarrage2";
      TextView tvBarrage2 = (TextView) rootView.findViewById(R.id.tv_barrage2);
      if (tvBarrage2 == null) {
        break missingId;
      }

      return new ViewLiveBarrageBinding(rootView, tvBarrage1, tvBarrage2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
