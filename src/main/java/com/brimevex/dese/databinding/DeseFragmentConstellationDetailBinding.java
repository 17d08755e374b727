/*
 * Binds the dese_fragment_constellation_detail layout: a RelativeLayout root with an
 * AbnerRecyclerView, a ProgressLayout and a RelativeLayout. Both inflate overloads produce the
 * view tree and pass it to bind. bind fetches the three children by id and builds the holder only
 * when all exist; otherwise it throws with the name of the first absent field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public final class DeseFragmentConstellationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly after its resource id, R.id.RecyclerView, and reported under that same name when
   * missing.
   */
  @NonNull
  public final AbnerRecyclerView RecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RelativeLayout rlHead;

  private DeseFragmentConstellationDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AbnerRecyclerView RecyclerView, @NonNull ProgressLayout progressLayout,
      @NonNull RelativeLayout rlHead) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.progressLayout = progressLayout;
    this.rlHead = rlHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentConstellationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentConstellationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that attaching happens only through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_constellation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentConstellationDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      AbnerRecyclerView RecyclerView = (AbnerRecyclerView) rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      missingId = "progressLayout";
      // If the view under progressLayout is not a ProgressLayout, this cast throws
      // ClassCastException instead of the missing-view exception.
      ProgressLayout progressLayout = (ProgressLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // The id is rl_head, but the name reported on failure is rlHead, the field name.
      id = R.id.rl_head;
      missingId = "rlHead";
      RelativeLayout rlHead = (RelativeLayout) rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      return new DeseFragmentConstellationDetailBinding((RelativeLayout) rootView, RecyclerView,
          progressLayout, rlHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
