/*
 * Holds typed references to the views of the activity_diary_list_city layout, so callers can use
 * them without doing their own lookups. inflate builds the view tree from the layout resource and
 * hands it to bind. bind finds each required view by id, casts it to its declared type and passes
 * them all to the private constructor. A binding therefore only exists when every field is
 * non-null, and the top-level view is reached through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.AutoRollViewPager;

public final class ActivityDiaryListCityBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ConstraintLayout; bind casts whatever view it receives,
   * so a layout whose top element is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llFilterBar;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSexRole;

  @NonNull
  public final View spaceTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexRole;

  @NonNull
  public final AutoRollViewPager viewPager;

  /**
   * Private so that instances can only come from bind, which has already rejected every null view
   * before calling here.
   */
  private ActivityDiaryListCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llFilterBar, @NonNull RefreshRecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlSex, @NonNull RelativeLayout rlSexRole, @NonNull View spaceTitle,
      @NonNull TextView tvDate, @NonNull TextView tvSex, @NonNull TextView tvSexRole,
      @NonNull AutoRollViewPager viewPager) {
    this.rootView = rootView;
    this.llFilterBar = llFilterBar;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlDate = rlDate;
    this.rlSex = rlSex;
    this.rlSexRole = rlSexRole;
    this.spaceTitle = spaceTitle;
    this.tvDate = tvDate;
    this.tvSex = tvSex;
    this.tvSexRole = tvSexRole;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryListCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without attaching the view; the root is then added by hand only when asked, so a true
    // flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_diary_list_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryListCityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so the error can name the missing view.
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw after it. The first
    // missing view in field order is the one reported, and views after it are never looked up; for
    // example, if rl_date is absent the message ends in rlDate.
    missingId: {
      missingId = "llFilterBar";
      LinearLayout llFilterBar = (LinearLayout) rootView.findViewById(R.id.ll_filter_bar);
      if (llFilterBar == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = (RefreshRecyclerView) rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = (RelativeLayout) rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlDate";
      RelativeLayout rlDate = (RelativeLayout) rootView.findViewById(R.id.rl_date);
      if (rlDate == null) {
        break missingId;
      }

      missingId = "rlSex";
      RelativeLayout rlSex = (RelativeLayout) rootView.findViewById(R.id.rl_sex);
      if (rlSex == null) {
        break missingId;
      }

      missingId = "rlSexRole";
      RelativeLayout rlSexRole = (RelativeLayout) rootView.findViewById(R.id.rl_sex_role);
      if (rlSexRole == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      // Held as a plain View, so no cast is applied and any view type carrying this id is
      // accepted.
      View spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = (TextView) rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvSex";
      TextView tvSex = (TextView) rootView.findViewById(R.id.tv_sex);
      if (tvSex == null) {
        break missingId;
      }

      missingId = "tvSexRole";
      TextView tvSexRole = (TextView) rootView.findViewById(R.id.tv_sex_role);
      if (tvSexRole == null) {
        break missingId;
      }

      missingId = "viewPager";
      AutoRollViewPager viewPager = (AutoRollViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself is cast here and is not
      // null-checked.
      return new ActivityDiaryListCityBinding((ConstraintLayout) rootView, llFilterBar,
          recyclerView, rlBack, rlDate, rlSex, rlSexRole, spaceTitle, tvDate, tvSex, tvSexRole,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
