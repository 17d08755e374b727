/*
 * Connects the diary search layout to typed fields: a text input, a RefreshRecyclerView, three
 * RelativeLayout containers, a Space, an AutoLineFeedView and a plain View. inflate builds
 * activity_diary_search and passes the root to bind, which finds the eight children in field
 * order, stops at the first absent one and throws with its field name. An instance exists only
 * when all eight are found, so none of its fields is null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.AutoLineFeedView;

public final class ActivityDiarySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final AutoLineFeedView viewHistorySearch;

  @NonNull
  public final View viewLineTitle;

  /**
   * Reached only from bind, after each argument has passed its null check.
   */
  private ActivityDiarySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlHistory,
      @NonNull Space spaceTitle, @NonNull AutoLineFeedView viewHistorySearch,
      @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlDelete = rlDelete;
    this.rlHistory = rlHistory;
    this.spaceTitle = spaceTitle;
    this.viewHistorySearch = viewHistorySearch;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_diary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiarySearchBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found
    String missingId;
    // Example: if rl_history is absent, etInput, recyclerView, rlBack and rlDelete are found, the
    // break fires with missingId "rlHistory", and the three lookups after it are skipped before
    // the throw.
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "recyclerView";
      // RefreshRecyclerView comes from an outside library; the element with recycler_view must be
      // that class or a subclass, or the assignment throws ClassCastException.
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlDelete";
      RelativeLayout rlDelete = rootView.findViewById(R.id.rl_delete);
      if (rlDelete == null) {
        break missingId;
      }

      missingId = "rlHistory";
      RelativeLayout rlHistory = rootView.findViewById(R.id.rl_history);
      if (rlHistory == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      Space spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingId = "viewHistorySearch";
      AutoLineFeedView viewHistorySearch = rootView.findViewById(R.id.view_history_search);
      if (viewHistorySearch == null) {
        break missingId;
      }

      missingId = "viewLineTitle";
      View viewLineTitle = rootView.findViewById(R.id.view_line_title);
      if (viewLineTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must be one for a
      // binding to be returned.
      return new ActivityDiarySearchBinding((ConstraintLayout) rootView, etInput, recyclerView,
          rlBack, rlDelete, rlHistory, spaceTitle, viewHistorySearch, viewLineTitle);
    }
    // Reached only through a break, so missingId always names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
