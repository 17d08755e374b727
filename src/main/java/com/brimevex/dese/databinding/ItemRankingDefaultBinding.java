/*
 * Gives typed access to the thirteen child views of a ranking row whose root is a
 * ConstraintLayout. The static bind method searches a given root for each child by resource ID, in
 * a fixed order, and hands the results with the root to the private constructor. The fields are
 * final, so a binding keeps exactly the views found at bind time. The row mixes plain image and
 * text views with GifImageView views from the pl.droidsonroids.gif library and a
 * CommonRecyclerViewIconView from the ui.me.widget package.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemRankingDefaultBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns it without a cast at the call site. bind
   * performs the one cast, when it builds the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonRecyclerViewIconView CommonRecyclerViewIconView;

  @NonNull
  public final ImageView ivGood;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final GifImageView ivLevel;

  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final View view2;

  @NonNull
  public final ImageView viewNoble;

  private ItemRankingDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecyclerViewIconView CommonRecyclerViewIconView, @NonNull ImageView ivGood,
      @NonNull ImageView ivHead, @NonNull GifImageView ivLevel, @NonNull GifImageView ivLiving,
      @NonNull ImageView ivRedPack, @NonNull ImageView ivSign, @NonNull ImageView ivVip,
      @NonNull TextView tvDesc, @NonNull TextView tvNickname, @NonNull TextView tvRank,
      @NonNull View view2, @NonNull ImageView viewNoble) {
    this.rootView = rootView;
    this.CommonRecyclerViewIconView = CommonRecyclerViewIconView;
    this.ivGood = ivGood;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivLiving = ivLiving;
    this.ivRedPack = ivRedPack;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.view2 = view2;
    this.viewNoble = viewNoble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each ID in declaration order. The first ID not found
   * ends the search, and the NullPointerException names that field, even if later IDs are also
   * missing. For example, if iv_living and tv_rank are both absent, the message is "Missing
   * required view with ID: ivLiving". A view of the wrong class under an ID fails its cast with
   * ClassCastException instead.
   */
  @NonNull
  public static ItemRankingDefaultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A break from any check below leaves this block with missingId set and skips the return. Only
    // a run in which all thirteen lookups succeed builds a binding.
    missingId: {
      id = R.id.CommonRecyclerViewIconView;
      CommonRecyclerViewIconView CommonRecyclerViewIconView =
          (CommonRecyclerViewIconView) rootView.findViewById(id);
      if (CommonRecyclerViewIconView == null) {
        missingId = "CommonRecyclerViewIconView";
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = (ImageView) rootView.findViewById(id);
      if (ivGood == null) {
        missingId = "ivGood";
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.iv_level;
      GifImageView ivLevel = (GifImageView) rootView.findViewById(id);
      if (ivLevel == null) {
        missingId = "ivLevel";
        break missingId;
      }

      id = R.id.iv_living;
      GifImageView ivLiving = (GifImageView) rootView.findViewById(id);
      if (ivLiving == null) {
        missingId = "ivLiving";
        break missingId;
      }

      id = R.id.iv_red_pack;
      ImageView ivRedPack = (ImageView) rootView.findViewById(id);
      if (ivRedPack == null) {
        missingId = "ivRedPack";
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = (ImageView) rootView.findViewById(id);
      if (ivSign == null) {
        missingId = "ivSign";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = (TextView) rootView.findViewById(id);
      if (tvRank == null) {
        missingId = "tvRank";
        break missingId;
      }

      id = R.id.view2;
      // view2 is kept as a plain View, so any view class under this ID is accepted and no cast can
      // fail here.
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        missingId = "view2";
        break missingId;
      }

      id = R.id.view_noble;
      ImageView viewNoble = (ImageView) rootView.findViewById(id);
      if (viewNoble == null) {
        missingId = "viewNoble";
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirteen lookups succeed. A root of
      // any other class passes every check and then fails here with ClassCastException.
      return new ItemRankingDefaultBinding((ConstraintLayout) rootView,
          CommonRecyclerViewIconView, ivGood, ivHead, ivLevel, ivLiving, ivRedPack, ivSign, ivVip,
          tvDesc, tvNickname, tvRank, view2, viewNoble);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
