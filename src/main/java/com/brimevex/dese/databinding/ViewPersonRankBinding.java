/*
 * Binds the seven views of the person rank layout: one ConstraintLayout, two ImageViews, one
 * RecyclerView and three TextViews. inflate adds the layout to a parent and then binds against
 * that parent, while bind accepts any view that already contains the layout. Lookups run in field
 * order, and a missing id aborts with a NullPointerException naming the field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewPersonRankBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clListMore;

  @NonNull
  public final ImageView ivListMore;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMore;

  private ViewPersonRankBinding(@NonNull View rootView, @NonNull ConstraintLayout clListMore,
      @NonNull ImageView ivListMore, @NonNull ImageView ivSwitch,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleMore) {
    this.rootView = rootView;
    this.clListMore = clListMore;
    this.ivListMore = ivListMore;
    this.ivSwitch = ivSwitch;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
    this.tvTitleMore = tvTitleMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonRankBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent". Without a parent, the inflated views
    // would have nowhere to attach and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_person_rank, parent);
    // The search covers the whole parent, so an earlier child of parent carrying an id such as
    // recycler_view could be bound instead of the inflated one.
    return bind(parent);
  }

  @NonNull
  public static ViewPersonRankBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "clListMore";
      ConstraintLayout clListMore = rootView.findViewById(R.id.cl_list_more);
      if (clListMore == null) {
        break missingId;
      }

      missingId = "ivListMore";
      ImageView ivListMore = rootView.findViewById(R.id.iv_list_more);
      if (ivListMore == null) {
        break missingId;
      }

      missingId = "ivSwitch";
      ImageView ivSwitch = rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // A view found under this id that is not a RecyclerView throws ClassCastException on
      // assignment instead of reaching the break.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTitleMore";
      TextView tvTitleMore = rootView.findViewById(R.id.tv_title_more);
      if (tvTitleMore == null) {
        break missingId;
      }

      return new ViewPersonRankBinding(rootView, clListMore, ivListMore, ivSwitch, recyclerView,
          tvEmpty, tvTitle, tvTitleMore);
    }
    // For example, if tv_title is absent, the first five lookups pass, the sixth breaks, and the
    // message ends with tvTitle. tvTitleMore is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
