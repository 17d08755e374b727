/*
 * Binds the views of a card-rooted entry that shows a cover, a head image, a GIF in a LinearLayout
 * container, a type icon, two badge images and three labels. bind runs eleven lookups in field
 * order inside one labeled block, updating missingId before each, and leaves the block at the
 * first null to throw a NullPointerException with that name. When all lookups succeed it casts the
 * root to CardView and calls the private constructor, so callers only ever receive a binding whose
 * fields are all non-null.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemHomeRoomBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final GifImageView ivLiveState;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llLiveState;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the twelve references unchanged. The order of the parameters matches the call at the
   * end of bind, and the two must be kept in step when a view is added or removed.
   */
  private ItemHomeRoomBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivHead,
      @NonNull GifImageView ivLiveState, @NonNull ImageView ivRoomType,
      @NonNull ImageView ivSign, @NonNull ImageView ivVip, @NonNull LinearLayout llLiveState,
      @NonNull TextView tvHotCount, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivLiveState = ivLiveState;
    this.ivRoomType = ivRoomType;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.llLiveState = llLiveState;
    this.tvHotCount = tvHotCount;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRoomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_root;
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      // The ids ivLiveState and llLiveState are written in camel case while the others use snake
      // case; each R.id name has to match the layout id exactly as written.
      id = R.id.ivLiveState;
      missingId = "ivLiveState";
      GifImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_room_type;
      missingId = "ivRoomType";
      ImageView ivRoomType = rootView.findViewById(id);
      if (ivRoomType == null) {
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

      id = R.id.llLiveState;
      missingId = "llLiveState";
      LinearLayout llLiveState = rootView.findViewById(id);
      if (llLiveState == null) {
        break missingId;
      }

      id = R.id.tv_hot_count;
      missingId = "tvHotCount";
      TextView tvHotCount = rootView.findViewById(id);
      if (tvHotCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root class fails here with a
      // ClassCastException.
      return new ItemHomeRoomBinding((CardView) rootView, clRoot, ivCover, ivHead, ivLiveState,
          ivRoomType, ivSign, ivVip, llLiveState, tvHotCount, tvNickname, tvTitle);
    }
    // With every view present except tv_hot_count, the walk stops after llLiveState and the
    // message ends with tvHotCount.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
