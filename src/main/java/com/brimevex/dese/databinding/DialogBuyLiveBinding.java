/*
 * Binds the dialog_buy_live layout, rooted in a ConstraintLayout, to nine typed views, one of them
 * a GifImageView from the pl.droidsonroids.gif package. Callers use inflate, which builds the view
 * tree and passes its root to bind, or they call bind on an existing root. bind checks the views
 * in declaration order and throws a NullPointerException naming the first one that is absent, so
 * every field of a returned binding is set.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogBuyLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivHead;

  /**
   * The iv_living element must be a GifImageView or a subclass; a plain ImageView under that ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View viewLiving;

  private DialogBuyLiveBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivHead, @NonNull GifImageView ivLiving, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvBuy, @NonNull TextView tvNickname, @NonNull TextView tvRoomTitle,
      @NonNull TextView tvTips, @NonNull View viewLiving) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.rlClose = rlClose;
    this.tvBuy = tvBuy;
    this.tvNickname = tvNickname;
    this.tvRoomTitle = tvRoomTitle;
    this.tvTips = tvTips;
    this.viewLiving = viewLiving;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the call returns the layout root rather than the parent.
    // When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_buy_live, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, and it must contain all nine IDs in itself or
   * its descendants.
   */
  @NonNull
  public static DialogBuyLiveBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    String missingId;
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLiving";
      GifImageView ivLiving = rootView.findViewById(R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      missingId = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvRoomTitle";
      TextView tvRoomTitle = rootView.findViewById(R.id.tv_room_title);
      if (tvRoomTitle == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "viewLiving";
      View viewLiving = rootView.findViewById(R.id.view_living);
      if (viewLiving == null) {
        break missingId;
      }

      // Reached after all nine lookups pass; casting rootView requires it to be a
      // ConstraintLayout.
      return new DialogBuyLiveBinding((ConstraintLayout) rootView, ivBg, ivHead, ivLiving,
          rlClose, tvBuy, tvNickname, tvRoomTitle, tvTips, viewLiving);
    }
    // For example, a layout lacking tv_tips yields "Missing required view with ID: tvTips", and
    // view_living is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
