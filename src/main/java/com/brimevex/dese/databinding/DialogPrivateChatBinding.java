/*
 * Inflates the private-chat dialog layout and binds its eight child views, two of them the app's
 * MyTextView, into public final fields. Both inflate overloads funnel into bind, which resolves
 * each ID in a fixed order and constructs the binding only when all are present. A missing ID ends
 * the lookup chain with a NullPointerException naming the field. The root is exposed through
 * getRoot and must be a ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTextView;

public final class DialogPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final MyTextView tvNotLoginTips;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final MyTextView tvPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once each argument has been confirmed non-null.
   */
  private DialogPrivateChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivHead, @NonNull TextView tvNickname,
      @NonNull MyTextView tvNotLoginTips, @NonNull TextView tvOpen, @NonNull MyTextView tvPrice,
      @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
    this.tvNotLoginTips = tvNotLoginTips;
    this.tvOpen = tvOpen;
    this.tvPrice = tvPrice;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated view and can be given to
    // bind. parent, if present, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_private_chat, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivateChatBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found, for the error message.
    String missingId;
    // For example, if tv_price is absent, the first five lookups succeed and the thrown message
    // ends in tvPrice.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvNotLoginTips";
      MyTextView tvNotLoginTips = rootView.findViewById(R.id.tv_not_login_tips);
      if (tvNotLoginTips == null) {
        break missingId;
      }

      missingId = "tvOpen";
      TextView tvOpen = rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        break missingId;
      }

      missingId = "tvPrice";
      MyTextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Unchecked cast: the root must be a ConstraintLayout or this line throws
      // ClassCastException.
      return new DialogPrivateChatBinding((ConstraintLayout) rootView, ivClose, ivHead, tvNickname,
          tvNotLoginTips, tvOpen, tvPrice, tvRule, tvTitle);
    }
    // Only a break reaches here, so missingId is never left unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
