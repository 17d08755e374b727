/*
 * Maps the dialog_find_filter layout into typed fields: a ConstraintLayout root, a Barrier, three
 * images, an options LinearLayout, two RelativeLayout rows for city and date with their texts, and
 * two tip texts. The inflate methods produce the tree and delegate to bind. bind resolves eleven
 * children in declaration order and stops at the first one it cannot find. Any failure throws
 * before the private constructor runs, so a holder always has every field filled. The layout's IDs
 * must stay in step with the IDs bind looks up, or binding fails at runtime.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogFindFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that lines up constraints against the views it references. It is
   * still a View with an ID, so findViewById can return it like the others.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivCityArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final LinearLayout llOption;

  /**
   * Row container for the city entry. tvCity and ivCityArrow are separate fields even if they sit
   * inside this row.
   */
  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTipsNoAudit;

  @NonNull
  public final TextView tvTipsWaitAudit;

  /**
   * Private. Every argument has been null-checked by bind before this runs.
   */
  private DialogFindFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ImageView ivCityArrow, @NonNull ImageView ivClose, @NonNull ImageView ivDateArrow,
      @NonNull LinearLayout llOption, @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlDate,
      @NonNull TextView tvCity, @NonNull TextView tvDate, @NonNull TextView tvTipsNoAudit,
      @NonNull TextView tvTipsWaitAudit) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivCityArrow = ivCityArrow;
    this.ivClose = ivClose;
    this.ivDateArrow = ivDateArrow;
    this.llOption = llOption;
    this.rlCity = rlCity;
    this.rlDate = rlDate;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvTipsNoAudit = tvTipsNoAudit;
    this.tvTipsWaitAudit = tvTipsWaitAudit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false guarantees the returned view is the layout's ConstraintLayout root, which
    // the later cast relies on.
    View root = inflater.inflate(R.layout.dialog_find_filter, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindFilterBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        // The Barrier is checked first. A tree with no matching IDs at all therefore reports
        // "barrier".
        break missingId;
      }

      missingId = "ivCityArrow";
      ImageView ivCityArrow = rootView.findViewById(R.id.iv_city_arrow);
      if (ivCityArrow == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivDateArrow";
      ImageView ivDateArrow = rootView.findViewById(R.id.iv_date_arrow);
      if (ivDateArrow == null) {
        break missingId;
      }

      missingId = "llOption";
      LinearLayout llOption = rootView.findViewById(R.id.ll_option);
      if (llOption == null) {
        break missingId;
      }

      missingId = "rlCity";
      RelativeLayout rlCity = rootView.findViewById(R.id.rl_city);
      if (rlCity == null) {
        break missingId;
      }

      missingId = "rlDate";
      RelativeLayout rlDate = rootView.findViewById(R.id.rl_date);
      if (rlDate == null) {
        break missingId;
      }

      missingId = "tvCity";
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      // Example: if tv_date and tv_tips_wait_audit are both missing, the search stops here and the
      // message reads "Missing required view with ID: tvDate".
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvTipsNoAudit";
      TextView tvTipsNoAudit = rootView.findViewById(R.id.tv_tips_no_audit);
      if (tvTipsNoAudit == null) {
        break missingId;
      }

      missingId = "tvTipsWaitAudit";
      TextView tvTipsWaitAudit = rootView.findViewById(R.id.tv_tips_wait_audit);
      if (tvTipsWaitAudit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new DialogFindFilterBinding((ConstraintLayout) rootView, barrier, ivCityArrow, ivClose,
          ivDateArrow, llOption, rlCity, rlDate, tvCity, tvDate, tvTipsNoAudit, tvTipsWaitAudit);
    }
    // The message uses the field name held in missingId, such as tvTipsNoAudit, not the resource
    // name tv_tips_no_audit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
