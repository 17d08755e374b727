/*
 * Binds a search-result row for a room. bind finds twelve child views by id, casts each to the
 * type its field declares, and passes them with the ConstraintLayout root to the private
 * constructor. Callers then hold one object whose final fields they fill with data, instead of
 * calling findViewById for each view. If any child is missing, no object is built and bind throws,
 * naming that child. Nothing is cached, so every bind call repeats all twelve lookups.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemSearchRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as GifImageView from the android-gif-drawable library, so the view at iv_living must be
   * that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final GifImageView ivLiving;

  /**
   * Declared as RoundImageView, so the cast in bind fails if the layout puts a plain ImageView at
   * iv_room.
   */
  @NonNull
  public final RoundImageView ivRoom;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final LinearLayout llLiving;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Parameter order matches the argument order in bind's final call. Several parameters share the
   * TextView type, so swapping two of them would still compile and silently point fields at the
   * wrong views.
   */
  private ItemSearchRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull GifImageView ivLiving, @NonNull RoundImageView ivRoom,
      @NonNull ImageView ivRoomType, @NonNull LinearLayout llLiving,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvAnchorName, @NonNull TextView tvLabel1,
      @NonNull TextView tvLabel2, @NonNull TextView tvPopularity, @NonNull TextView tvPrice,
      @NonNull TextView tvRoomName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.ivRoom = ivRoom;
    this.ivRoomType = ivRoomType;
    this.llLiving = llLiving;
    this.llPrivacy = llPrivacy;
    this.tvAnchorName = tvAnchorName;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvPopularity = tvPopularity;
    this.tvPrice = tvPrice;
    this.tvRoomName = tvRoomName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRoomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Lookups run in the same order as the fields. A null result jumps straight to the throw below
    // with the name recorded just before it. Example: a layout lacking only tv_label2 passes the
    // first eight checks and fails on the ninth, with a message ending in tvLabel2.
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLiving";
      GifImageView ivLiving = (GifImageView) rootView.findViewById(R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      missingId = "ivRoom";
      RoundImageView ivRoom = (RoundImageView) rootView.findViewById(R.id.iv_room);
      if (ivRoom == null) {
        break missingId;
      }

      missingId = "ivRoomType";
      ImageView ivRoomType = (ImageView) rootView.findViewById(R.id.iv_room_type);
      if (ivRoomType == null) {
        break missingId;
      }

      missingId = "llLiving";
      LinearLayout llLiving = (LinearLayout) rootView.findViewById(R.id.ll_living);
      if (llLiving == null) {
        break missingId;
      }

      missingId = "llPrivacy";
      LinearLayout llPrivacy = (LinearLayout) rootView.findViewById(R.id.ll_privacy);
      if (llPrivacy == null) {
        break missingId;
      }

      missingId = "tvAnchorName";
      TextView tvAnchorName = (TextView) rootView.findViewById(R.id.tv_anchor_name);
      if (tvAnchorName == null) {
        break missingId;
      }

      missingId = "tvLabel1";
      TextView tvLabel1 = (TextView) rootView.findViewById(R.id.tv_label1);
      if (tvLabel1 == null) {
        break missingId;
      }

      missingId = "tvLabel2";
      TextView tvLabel2 = (TextView) rootView.findViewById(R.id.tv_label2);
      if (tvLabel2 == null) {
        break missingId;
      }

      missingId = "tvPopularity";
      TextView tvPopularity = (TextView) rootView.findViewById(R.id.tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRoomName";
      TextView tvRoomName = (TextView) rootView.findViewById(R.id.tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast is not checked first
      // and throws ClassCastException for any root other than ConstraintLayout.
      return new ItemSearchRoomBinding((ConstraintLayout) rootView, ivHead, ivLiving, ivRoom,
          ivRoomType, llLiving, llPrivacy, tvAnchorName, tvLabel1, tvLabel2, tvPopularity, tvPrice,
          tvRoomName);
    }
    // missingId is always assigned here, because the only way out of the block without returning
    // is a break that follows an assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
