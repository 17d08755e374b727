/*
 * Binds an item layout with a CardView root to eleven children, imgBg through tvName, so adapter
 * code can reach them as final fields. bind searches for them in declaration order. At the first
 * null result it leaves the labelled block and throws a NullPointerException naming that field;
 * otherwise it casts the root and hands everything to the private constructor. getRoot returns
 * that root unchanged.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.SquareLayout;

public final class DeseAdapterItemFreevideoBinding implements ViewBinding {
  /**
   * Same object as the View argument of bind, narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgVIPRight;

  @NonNull
  public final ImageView ivGood;

  /**
   * Declared as LevelView, so bind requires the view with R.id.iv_level to be that class or a
   * subclass; any other class throws ClassCastException at the assignment.
   */
  @NonNull
  public final LevelView ivLevel;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  /**
   * Likewise must be a SquareLayout, found under R.id.rlPlay.
   */
  @NonNull
  public final SquareLayout rlPlay;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  private DeseAdapterItemFreevideoBinding(@NonNull CardView rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgHead, @NonNull ImageView imgVIPRight, @NonNull ImageView ivGood,
      @NonNull LevelView ivLevel, @NonNull ImageView ivSign, @NonNull ImageView ivVip,
      @NonNull SquareLayout rlPlay, @NonNull TextView tvDesc, @NonNull TextView tvId,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgHead = imgHead;
    this.imgVIPRight = imgVIPRight;
    this.ivGood = ivGood;
    this.ivLevel = ivLevel;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.rlPlay = rlPlay;
    this.tvDesc = tvDesc;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemFreevideoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Resource names mix camelCase (imgBg) and snake_case (iv_good), but the error message
      // always uses the field name, so a message of "ivGood" points at R.id.iv_good in the layout.
      id = R.id.imgBg;
      missingId = "imgBg";
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgHead;
      missingId = "imgHead";
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgVIPRight;
      missingId = "imgVIPRight";
      ImageView imgVIPRight = rootView.findViewById(id);
      if (imgVIPRight == null) {
        break missingId;
      }

      id = R.id.iv_good;
      missingId = "ivGood";
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.iv_level;
      missingId = "ivLevel";
      LevelView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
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

      id = R.id.rlPlay;
      missingId = "rlPlay";
      SquareLayout rlPlay = rootView.findViewById(id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvId;
      missingId = "tvId";
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point; the CardView cast is the last check, so a
      // wrong root type only shows once every child exists.
      return new DeseAdapterItemFreevideoBinding((CardView) rootView, imgBg, imgHead, imgVIPRight,
          ivGood, ivLevel, ivSign, ivVip, rlPlay, tvDesc, tvId, tvName);
    }
    // Only the first gap is reported: with imgVIPRight and tvId both absent, the message names
    // imgVIPRight and tvId is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
