/*
 * Exposes the views of fragment_user_diary_home_list as typed fields: back, head and to-top
 * images, a row of icons, a progress wrapper, a refreshable list, a title bar and two text views.
 * inflate builds the tree and always goes through bind, and bind can also wrap a tree the caller
 * inflated itself. Lookups run in field order and end at the first id that is missing, which is
 * reported by name. The instance and its fields never change after construction.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.NestedProgressLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserDiaryHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final LinearLayout llIcons;

  @NonNull
  public final NestedProgressLayout progressLayout;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTitleView;

  @NonNull
  public final TextView tvCreditScore;

  @NonNull
  public final TextView tvUserNick;

  /**
   * Private, so the only way to get an instance is bind, which makes sure that all nine views are
   * non-null before calling it.
   */
  private FragmentUserDiaryHomeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivHead, @NonNull ImageView ivToTop,
      @NonNull LinearLayout llIcons, @NonNull NestedProgressLayout progressLayout,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RelativeLayout rlTitleView,
      @NonNull TextView tvCreditScore, @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.ivToTop = ivToTop;
    this.llIcons = llIcons;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.rlTitleView = rlTitleView;
    this.tvCreditScore = tvCreditScore;
    this.tvUserNick = tvUserNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDiaryHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no container layout params
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDiaryHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads the parent here, and attaching happens below when attachToParent is
    // true, which then needs a real parent.
    View root = inflater.inflate(R.layout.fragment_user_diary_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDiaryHomeListBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // The labeled block gives a single exit for every failure: a break jumps to the throw, and
    // reaching the return means every lookup succeeded.
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivToTop";
      ImageView ivToTop = rootView.findViewById(R.id.iv_to_top);
      if (ivToTop == null) {
        break missingId;
      }

      missingId = "llIcons";
      LinearLayout llIcons = rootView.findViewById(R.id.ll_icons);
      if (llIcons == null) {
        break missingId;
      }

      missingId = "progressLayout";
      // This id is itself camel-case, so the reported name "progressLayout" matches it exactly,
      // unlike the snake-case ids around it.
      NestedProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlTitleView";
      RelativeLayout rlTitleView = rootView.findViewById(R.id.rl_title_view);
      if (rlTitleView == null) {
        break missingId;
      }

      missingId = "tvCreditScore";
      TextView tvCreditScore = rootView.findViewById(R.id.tv_credit_score);
      if (tvCreditScore == null) {
        break missingId;
      }

      missingId = "tvUserNick";
      TextView tvUserNick = rootView.findViewById(R.id.tv_user_nick);
      if (tvUserNick == null) {
        break missingId;
      }

      // The root of the tree must be a ConstraintLayout, or this cast throws before the holder is
      // built.
      return new FragmentUserDiaryHomeListBinding((ConstraintLayout) rootView, ivBack, ivHead,
          ivToTop, llIcons, progressLayout, recyclerView, rlTitleView, tvCreditScore, tvUserNick);
    }
    // For example, if everything up to rl_title_view resolves but tv_credit_score does not, the
    // message ends in "tvCreditScore".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
