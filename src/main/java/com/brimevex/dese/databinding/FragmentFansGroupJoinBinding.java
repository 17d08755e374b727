/*
 * Binds the views of the fragment_fans_group_join layout, whose root must be a LinearLayout, to
 * final fields so callers reach them without repeated lookups. Callers either use inflate, which
 * builds the view tree and passes it to bind, or call bind directly on a tree they already hold.
 * bind looks up each child by ID in a fixed order and throws a NullPointerException naming the
 * first field it cannot find, so every field of a constructed instance is non-null. The two
 * included header layouts are exposed as their own binding objects rather than as plain views.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentFansGroupJoinBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and returned by getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clJoinTypeForever;

  @NonNull
  public final ConstraintLayout clJoinTypeMonth;

  /**
   * Guidelines are views in the tree, so bind looks them up and requires them like any other child
   * even though they draw nothing.
   */
  @NonNull
  public final Guideline guideLineForever;

  @NonNull
  public final Guideline guideLineMonth;

  /**
   * Binding for the included dialog header, built from the include's root view during bind, so the
   * header's own children are reached through this object rather than through fields here.
   */
  @NonNull
  public final IncludeFansGroupHeadDialogBinding includeHeadDialog;

  @NonNull
  public final IncludeFansGroupHeadFragmentBinding includeHeadFragment;

  @NonNull
  public final ImageView ivNoticeIconLeft;

  @NonNull
  public final ImageView ivNoticeIconRight;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView tvDescForever;

  @NonNull
  public final TextView tvDescMonth;

  @NonNull
  public final TextView tvDescTitleForever;

  @NonNull
  public final TextView tvDescTitleMonth;

  @NonNull
  public final TextView tvJoinNow;

  @NonNull
  public final TextView tvJoinTypeTitle;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvPriceForever;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvTitleForever;

  @NonNull
  public final TextView tvTitleMonth;

  @NonNull
  public final View viewNoticeBg;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores references and does no lookups.
   */
  private FragmentFansGroupJoinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clJoinTypeForever, @NonNull ConstraintLayout clJoinTypeMonth,
      @NonNull Guideline guideLineForever, @NonNull Guideline guideLineMonth,
      @NonNull IncludeFansGroupHeadDialogBinding includeHeadDialog,
      @NonNull IncludeFansGroupHeadFragmentBinding includeHeadFragment,
      @NonNull ImageView ivNoticeIconLeft, @NonNull ImageView ivNoticeIconRight,
      @NonNull ImageView ivPower, @NonNull TextView tvDescForever, @NonNull TextView tvDescMonth,
      @NonNull TextView tvDescTitleForever, @NonNull TextView tvDescTitleMonth,
      @NonNull TextView tvJoinNow, @NonNull TextView tvJoinTypeTitle, @NonNull TextView tvNotice,
      @NonNull TextView tvPriceForever, @NonNull TextView tvPriceMonth,
      @NonNull TextView tvTitleForever, @NonNull TextView tvTitleMonth,
      @NonNull View viewNoticeBg) {
    this.rootView = rootView;
    this.clJoinTypeForever = clJoinTypeForever;
    this.clJoinTypeMonth = clJoinTypeMonth;
    this.guideLineForever = guideLineForever;
    this.guideLineMonth = guideLineMonth;
    this.includeHeadDialog = includeHeadDialog;
    this.includeHeadFragment = includeHeadFragment;
    this.ivNoticeIconLeft = ivNoticeIconLeft;
    this.ivNoticeIconRight = ivNoticeIconRight;
    this.ivPower = ivPower;
    this.tvDescForever = tvDescForever;
    this.tvDescMonth = tvDescMonth;
    this.tvDescTitleForever = tvDescTitleForever;
    this.tvDescTitleMonth = tvDescTitleMonth;
    this.tvJoinNow = tvJoinNow;
    this.tvJoinTypeTitle = tvJoinTypeTitle;
    this.tvNotice = tvNotice;
    this.tvPriceForever = tvPriceForever;
    this.tvPriceMonth = tvPriceMonth;
    this.tvTitleForever = tvTitleForever;
    this.tvTitleMonth = tvTitleMonth;
    this.viewNoticeBg = viewNoticeBg;
  }

  /**
   * Returns the LinearLayout that bind received, typed more narrowly than the ViewBinding
   * interface requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansGroupJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and the
    // inflater has no parent to generate its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansGroupJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params; attachToRoot
    // stays false because, when true, inflate returns the parent instead of the new root, and bind
    // must receive the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_fans_group_join, parent, false);
    // Attaching is done separately with addView after inflation, so a true attachToParent needs a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansGroupJoinBinding bind(@NonNull View rootView) {
    // missingId is set to each field's name just before that field's lookup, so when a lookup
    // returns null and the labeled block is left early, the variable names the absent view.
    String missingId;
    missingId: {
      // Lookups run in field-name order and stop at the first absent view; for example, if both
      // tvNotice and viewNoticeBg are missing, the exception names only tvNotice.
      missingId = "clJoinTypeForever";
      ConstraintLayout clJoinTypeForever = rootView.findViewById(R.id.cl_join_type_forever);
      if (clJoinTypeForever == null) {
        break missingId;
      }

      missingId = "clJoinTypeMonth";
      ConstraintLayout clJoinTypeMonth = rootView.findViewById(R.id.cl_join_type_month);
      if (clJoinTypeMonth == null) {
        break missingId;
      }

      missingId = "guideLineForever";
      Guideline guideLineForever = rootView.findViewById(R.id.guide_line_forever);
      if (guideLineForever == null) {
        break missingId;
      }

      missingId = "guideLineMonth";
      Guideline guideLineMonth = rootView.findViewById(R.id.guide_line_month);
      if (guideLineMonth == null) {
        break missingId;
      }

      missingId = "includeHeadDialog";
      // The include's root view is found and null-checked first; only then is it handed to the
      // nested binding's bind, which builds the header binding from that subtree.
      View includeHeadDialog = rootView.findViewById(R.id.include_head_dialog);
      if (includeHeadDialog == null) {
        break missingId;
      }
      IncludeFansGroupHeadDialogBinding binding_includeHeadDialog = IncludeFansGroupHeadDialogBinding.bind(includeHeadDialog);

      missingId = "includeHeadFragment";
      // Same two-step handling as the dialog header: the include's root must exist before the
      // nested binding is built from it.
      View includeHeadFragment = rootView.findViewById(R.id.include_head_fragment);
      if (includeHeadFragment == null) {
        break missingId;
      }
      IncludeFansGroupHeadFragmentBinding binding_includeHeadFragment = IncludeFansGroupHeadFragmentBinding.bind(includeHeadFragment);

      missingId = "ivNoticeIconLeft";
      ImageView ivNoticeIconLeft = rootView.findViewById(R.id.iv_notice_icon_left);
      if (ivNoticeIconLeft == null) {
        break missingId;
      }

      missingId = "ivNoticeIconRight";
      ImageView ivNoticeIconRight = rootView.findViewById(R.id.iv_notice_icon_right);
      if (ivNoticeIconRight == null) {
        break missingId;
      }

      missingId = "ivPower";
      ImageView ivPower = rootView.findViewById(R.id.iv_power);
      if (ivPower == null) {
        break missingId;
      }

      missingId = "tvDescForever";
      TextView tvDescForever = rootView.findViewById(R.id.tv_desc_forever);
      if (tvDescForever == null) {
        break missingId;
      }

      missingId = "tvDescMonth";
      TextView tvDescMonth = rootView.findViewById(R.id.tv_desc_month);
      if (tvDescMonth == null) {
        break missingId;
      }

      missingId = "tvDescTitleForever";
      TextView tvDescTitleForever = rootView.findViewById(R.id.tv_desc_title_forever);
      if (tvDescTitleForever == null) {
        break missingId;
      }

      missingId = "tvDescTitleMonth";
      TextView tvDescTitleMonth = rootView.findViewById(R.id.tv_desc_title_month);
      if (tvDescTitleMonth == null) {
        break missingId;
      }

      missingId = "tvJoinNow";
      TextView tvJoinNow = rootView.findViewById(R.id.tv_join_now);
      if (tvJoinNow == null) {
        break missingId;
      }

      missingId = "tvJoinTypeTitle";
      TextView tvJoinTypeTitle = rootView.findViewById(R.id.tv_join_type_title);
      if (tvJoinTypeTitle == null) {
        break missingId;
      }

      missingId = "tvNotice";
      TextView tvNotice = rootView.findViewById(R.id.tv_notice);
      if (tvNotice == null) {
        break missingId;
      }

      missingId = "tvPriceForever";
      TextView tvPriceForever = rootView.findViewById(R.id.tv_price_forever);
      if (tvPriceForever == null) {
        break missingId;
      }

      missingId = "tvPriceMonth";
      TextView tvPriceMonth = rootView.findViewById(R.id.tv_price_month);
      if (tvPriceMonth == null) {
        break missingId;
      }

      missingId = "tvTitleForever";
      TextView tvTitleForever = rootView.findViewById(R.id.tv_title_forever);
      if (tvTitleForever == null) {
        break missingId;
      }

      missingId = "tvTitleMonth";
      TextView tvTitleMonth = rootView.findViewById(R.id.tv_title_month);
      if (tvTitleMonth == null) {
        break missingId;
      }

      missingId = "viewNoticeBg";
      View viewNoticeBg = rootView.findViewById(R.id.view_notice_bg);
      if (viewNoticeBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentFansGroupJoinBinding((LinearLayout) rootView, clJoinTypeForever,
          clJoinTypeMonth, guideLineForever, guideLineMonth, binding_includeHeadDialog,
          binding_includeHeadFragment, ivNoticeIconLeft, ivNoticeIconRight, ivPower,
          tvDescForever, tvDescMonth, tvDescTitleForever, tvDescTitleMonth, tvJoinNow,
          tvJoinTypeTitle, tvNotice, tvPriceForever, tvPriceMonth, tvTitleForever, tvTitleMonth,
          viewNoticeBg);
    }
    // Reached only by a break from the labeled block; the message is the fixed prefix plus the
    // name in missingId, e.g. "Missing required view with ID: ivPower".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
