/*
 * Binds a ConstraintLayout-rooted layout to one ImageView and six TextViews. bind searches the
 * given root for each ID in field order and throws a NullPointerException naming the first one not
 * found. Otherwise it hands all seven views to the private constructor, and getRoot returns the
 * same root. The IDs iv_head, tv_message and tv_nickname also occur in sibling bindings, but each
 * lookup is confined to the root passed in.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRedPackReceiveHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateTips;

  /**
   * Assigns each reference once to a final field. No checks are made here, because bind filters
   * out nulls first.
   */
  private ItemRedPackReceiveHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvCreateTime, @NonNull TextView tvMessage,
      @NonNull TextView tvNickname, @NonNull TextView tvResult, @NonNull TextView tvState,
      @NonNull TextView tvStateTips) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvCreateTime = tvCreateTime;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvResult = tvResult;
    this.tvState = tvState;
    this.tvStateTips = tvStateTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackReceiveHeadBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: any failed lookup sets missingId and breaks to the throw, skipping later
    // lookups, so at most one missing ID is ever reported.
    missingId: {
      // findViewById returns the first match anywhere under rootView. A nested view reusing
      // iv_head would bind if found first.
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      TextView tvCreateTime = (TextView) rootView.findViewById(R.id.tv_create_time);
      if (tvCreateTime == null) {
        missingId = "tvCreateTime";
        break missingId;
      }

      TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        missingId = "tvMessage";
        break missingId;
      }

      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      TextView tvResult = (TextView) rootView.findViewById(R.id.tv_result);
      if (tvResult == null) {
        missingId = "tvResult";
        break missingId;
      }

      TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        missingId = "tvState";
        break missingId;
      }

      TextView tvStateTips = (TextView) rootView.findViewById(R.id.tv_state_tips);
      if (tvStateTips == null) {
        missingId = "tvStateTips";
        break missingId;
      }

      // Narrowing rootView can throw ClassCastException here, after all seven lookups have passed.
      return new ItemRedPackReceiveHeadBinding((ConstraintLayout) rootView, ivHead, tvCreateTime,
          tvMessage, tvNickname, tvResult, tvState, tvStateTips);
    }
    // Reached only via break. A missing tv_state_tips gives "Missing required view with ID:
    // tvStateTips".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
