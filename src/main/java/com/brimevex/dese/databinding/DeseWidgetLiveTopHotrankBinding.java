/*
 * Binds a RecyclerView, an ImageView and a LinearLayout found under a LinearLayout root to final
 * fields. Instances come only from bind, given a view tree the caller already holds, which either
 * returns a full binding or throws naming the first view not found.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * TopHot rank view
 */
public final class DeseWidgetLiveTopHotrankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llTopHotRank;

  /**
   * Private; bind is the only caller, after all three lookups succeed.
   */
  private DeseWidgetLiveTopHotrankBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout llTopHotRank) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.imgRefresh = imgRefresh;
    this.llTopHotRank = llTopHotRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetLiveTopHotrankBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups stop at the first null. A found RecyclerView with an absent imgRefresh gives
    // "Missing required view with ID: imgRefresh", and llTopHotRank is never searched.
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      missingId = "imgRefresh";
      ImageView imgRefresh = rootView.findViewById(id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.llTopHotRank;
      missingId = "llTopHotRank";
      LinearLayout llTopHotRank = rootView.findViewById(id);
      if (llTopHotRank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DeseWidgetLiveTopHotrankBinding((LinearLayout) rootView, RecyclerView, imgRefresh,
          llTopHotRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
