/*
 * Binds an item layout with a CardView root to eleven child views, from clRoot to tvTitle. bind
 * looks each one up by ID in a fixed order and stops at the first null, throwing a
 * NullPointerException that names the field. When all are found, it casts the root and passes the
 * twelve references to the private constructor, and getRoot then returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class DeseAdapterItemHaifvideoBinding implements ViewBinding {
  /**
   * The view handed to bind, typed as CardView; getRoot returns it.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Looked up with R.id.cl_root; since findViewById also tests the view it is called on, this is
   * the root itself when the root carries that ID.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgVIPRight;

  /**
   * RoundImageView is required here; a view of another class under R.id.iv_cover fails the
   * implicit cast in bind with ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGoldHaif;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  private DeseAdapterItemHaifvideoBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView imgVIPRight,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivHead, @NonNull ImageView ivSign,
      @NonNull ImageView ivVip, @NonNull TextView tvGold, @NonNull TextView tvGoldHaif,
      @NonNull TextView tvHotCount, @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgVIPRight = imgVIPRight;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvGold = tvGold;
    this.tvGoldHaif = tvGoldHaif;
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
  public static DeseAdapterItemHaifvideoBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // Each step records the ID and field name before searching, so when a break leaves the
      // block, missingId already names the view that was not found.
      id = R.id.cl_root;
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imgVIPRight;
      missingId = "imgVIPRight";
      ImageView imgVIPRight = rootView.findViewById(id);
      if (imgVIPRight == null) {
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

      id = R.id.tvGold;
      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tvGoldHaif;
      missingId = "tvGoldHaif";
      TextView tvGoldHaif = rootView.findViewById(id);
      if (tvGoldHaif == null) {
        break missingId;
      }

      // From here the IDs switch from camelCase (tvGoldHaif) to snake_case (tv_hot_count); the
      // reported name stays the field name, e.g. "tvHotCount" for R.id.tv_hot_count.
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

      // Only reached with all eleven children non-null; the CardView cast comes last and throws
      // ClassCastException for any other root type.
      return new DeseAdapterItemHaifvideoBinding((CardView) rootView, clRoot, imgVIPRight, ivCover,
          ivHead, ivSign, ivVip, tvGold, tvGoldHaif, tvHotCount, tvNickname, tvTitle);
    }
    // For example, a layout with everything up to ivVip but no tvGold gives "Missing required view
    // with ID: tvGold", and the remaining four views are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
