/*
 * Binds the activity_my_record layout, a LinearLayout root containing a RefreshRecyclerView list
 * and a TextView, giving callers typed access to both. inflate inflates the layout and passes its
 * root to bind, which looks up the list first and the text second and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class ActivityMyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the RefreshRecyclerView class from refreshlibrary, so the recycler_view element must
   * be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvBuyRecordTips;

  private ActivityMyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvBuyRecordTips) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvBuyRecordTips = tvBuyRecordTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_record, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyRecordBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.tv_buy_record_tips;
      TextView tvBuyRecordTips = (TextView) rootView.findViewById(id);
      if (tvBuyRecordTips == null) {
        missingId = "tvBuyRecordTips";
        break missingId;
      }

      // The root is cast to LinearLayout only after both children have been found.
      return new ActivityMyRecordBinding((LinearLayout) rootView, recyclerView, tvBuyRecordTips);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
