/*
 * Gives typed access to the views of a list entry layout whose root is a LinearLayout: a card, a
 * rounded head image, a GIF image view with its RelativeLayout container, two badge images, an
 * inner LinearLayout and a nickname label. The static bind method finds each view by id in a fixed
 * order. It stops at the first view that is absent and throws a NullPointerException naming it.
 * Otherwise it passes all eight views, together with the cast root, to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewHead;

  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final GifImageView ivLiveState;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RelativeLayout rlLiveState;

  @NonNull
  public final TextView tvNickname;

  private ItemHomeAnchorBinding(@NonNull LinearLayout rootView, @NonNull CardView cardViewHead,
      @NonNull RoundImageView ivHead, @NonNull GifImageView ivLiveState, @NonNull ImageView ivSign,
      @NonNull ImageView ivVip, @NonNull LinearLayout llRoot,
      @NonNull RelativeLayout rlLiveState, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.cardViewHead = cardViewHead;
    this.ivHead = ivHead;
    this.ivLiveState = ivLiveState;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.llRoot = llRoot;
    this.rlLiveState = rlLiveState;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAnchorBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.card_view_head;
      missingId = "cardViewHead";
      CardView cardViewHead = rootView.findViewById(id);
      if (cardViewHead == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // Unlike its neighbours, this resource id is written in camel case; missingId still reports
      // the field name ivLiveState.
      id = R.id.ivLiveState;
      missingId = "ivLiveState";
      GifImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_root;
      missingId = "llRoot";
      // findViewById also checks the view it is called on, so if the root itself carries ll_root,
      // this field and getRoot return the same object.
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.rlLiveState;
      missingId = "rlLiveState";
      RelativeLayout rlLiveState = rootView.findViewById(id);
      if (rlLiveState == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class fails here
      // with a ClassCastException.
      return new ItemHomeAnchorBinding((LinearLayout) rootView, cardViewHead, ivHead, ivLiveState,
          ivSign, ivVip, llRoot, rlLiveState, tvNickname);
    }
    // For example, when iv_vip is missing the four earlier lookups have succeeded, but the message
    // names ivVip and none of the found views are kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
