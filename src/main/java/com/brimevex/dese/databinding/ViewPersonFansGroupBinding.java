/*
 * Holds typed references to the nine views of the person fans-group layout, so callers can use
 * them without repeated lookups. A caller either calls inflate, which inflates the layout into a
 * given parent and then binds against that parent, or calls bind on a view that already contains
 * the layout. bind looks up each view by id in a fixed order and builds the binding only when
 * every lookup succeeds. Otherwise it throws, naming the first view it could not find. The private
 * constructor sets each reference once, and the final fields are never reassigned.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewPersonFansGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrierFansGroup;

  @NonNull
  public final ConstraintLayout clFansGroupList;

  @NonNull
  public final ImageView ivFansGroupJoin;

  @NonNull
  public final ImageView ivFansGroupMore;

  @NonNull
  public final ImageView ivOpenFansGroup;

  @NonNull
  public final RecyclerView recyclerViewFansGroup;

  @NonNull
  public final RelativeLayout rlOpenFansGroup;

  @NonNull
  public final TextView tvFansGroupTitle;

  @NonNull
  public final TextView tvOpenOrEditFans;

  /**
   * Private, so bind is the only caller, and it calls this only after all nine lookups have
   * returned non-null.
   */
  private ViewPersonFansGroupBinding(@NonNull View rootView, @NonNull Barrier barrierFansGroup,
      @NonNull ConstraintLayout clFansGroupList, @NonNull ImageView ivFansGroupJoin,
      @NonNull ImageView ivFansGroupMore, @NonNull ImageView ivOpenFansGroup,
      @NonNull RecyclerView recyclerViewFansGroup, @NonNull RelativeLayout rlOpenFansGroup,
      @NonNull TextView tvFansGroupTitle, @NonNull TextView tvOpenOrEditFans) {
    this.rootView = rootView;
    this.barrierFansGroup = barrierFansGroup;
    this.clFansGroupList = clFansGroupList;
    this.ivFansGroupJoin = ivFansGroupJoin;
    this.ivFansGroupMore = ivFansGroupMore;
    this.ivOpenFansGroup = ivOpenFansGroup;
    this.recyclerViewFansGroup = recyclerViewFansGroup;
    this.rlOpenFansGroup = rlOpenFansGroup;
    this.tvFansGroupTitle = tvFansGroupTitle;
    this.tvOpenOrEditFans = tvOpenOrEditFans;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonFansGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check enforces the @NonNull contract at runtime: a null parent fails here with
    // the message "parent", before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind can find them by
    // searching parent, and the return value is not needed.
    inflater.inflate(R.layout.view_person_fans_group, parent);
    // The search runs over the whole parent, so a child already under parent that carries one of
    // these ids may be bound instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ViewPersonFansGroupBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "barrierFansGroup";
      // The generic findViewById casts its result to the declared type, so a view with this id but
      // a different class throws ClassCastException instead of taking the break.
      Barrier barrierFansGroup = rootView.findViewById(R.id.barrier_fans_group);
      if (barrierFansGroup == null) {
        break missingId;
      }

      missingId = "clFansGroupList";
      ConstraintLayout clFansGroupList = rootView.findViewById(R.id.cl_fans_group_list);
      if (clFansGroupList == null) {
        break missingId;
      }

      missingId = "ivFansGroupJoin";
      ImageView ivFansGroupJoin = rootView.findViewById(R.id.iv_fans_group_join);
      if (ivFansGroupJoin == null) {
        break missingId;
      }

      missingId = "ivFansGroupMore";
      ImageView ivFansGroupMore = rootView.findViewById(R.id.iv_fans_group_more);
      if (ivFansGroupMore == null) {
        break missingId;
      }

      missingId = "ivOpenFansGroup";
      ImageView ivOpenFansGroup = rootView.findViewById(R.id.iv_open_fans_group);
      if (ivOpenFansGroup == null) {
        break missingId;
      }

      missingId = "recyclerViewFansGroup";
      RecyclerView recyclerViewFansGroup = rootView.findViewById(R.id.recycler_view_fans_group);
      if (recyclerViewFansGroup == null) {
        break missingId;
      }

      missingId = "rlOpenFansGroup";
      RelativeLayout rlOpenFansGroup = rootView.findViewById(R.id.rl_open_fans_group);
      if (rlOpenFansGroup == null) {
        break missingId;
      }

      missingId = "tvFansGroupTitle";
      TextView tvFansGroupTitle = rootView.findViewById(R.id.tv_fans_group_title);
      if (tvFansGroupTitle == null) {
        break missingId;
      }

      missingId = "tvOpenOrEditFans";
      TextView tvOpenOrEditFans = rootView.findViewById(R.id.tv_open_or_edit_fans);
      if (tvOpenOrEditFans == null) {
        break missingId;
      }

      return new ViewPersonFansGroupBinding(rootView, barrierFansGroup, clFansGroupList,
          ivFansGroupJoin, ivFansGroupMore, ivOpenFansGroup, recyclerViewFansGroup, rlOpenFansGroup,
          tvFansGroupTitle, tvOpenOrEditFans);
    }
    // Reached only through a break, so missingId names the first absent view. For example, if only
    // tvFansGroupTitle is missing, the first seven lookups succeed and the message ends with
    // tvFansGroupTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
