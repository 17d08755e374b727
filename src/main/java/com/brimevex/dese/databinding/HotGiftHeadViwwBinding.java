/*
 * Collects the views of one already-inflated layout tree into typed, final fields so callers can
 * reach them without looking them up again. The static bind looks up a fixed list of IDs under the
 * given root. It stops at the first ID it cannot find and throws a NullPointerException naming
 * that field. Otherwise it passes every view it found to the private constructor. Most views come
 * in sets numbered 1 to 3, alongside the single views tvAnchor, tvNum and tvRankLabel and a nested
 * ItemHotTyrantGiftRankBinding built from one sub-view.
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

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances do not change after construction: every field is final and set once by the private
 * constructor, which only bind calls. As a result, each view field has already been checked
 * non-null by bind.
 */
public final class HotGiftHeadViwwBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout. It is read back only through getRoot, and bind
   * casts its argument to this type only after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRanking1;

  @NonNull
  public final ConstraintLayout clRanking2;

  @NonNull
  public final ConstraintLayout clRanking3;

  /**
   * Unlike the other fields, this is a binding object made by ItemHotTyrantGiftRankBinding.bind
   * from the view found under item_hot_tyrant_gift_rank, not that view itself.
   */
  @NonNull
  public final ItemHotTyrantGiftRankBinding itemHotTyrantGiftRank;

  @NonNull
  public final ImageView ivHead1;

  @NonNull
  public final ImageView ivHead2;

  @NonNull
  public final ImageView ivHead3;

  @NonNull
  public final ImageView ivHeadCircle1;

  @NonNull
  public final ImageView ivHeadCircle2;

  @NonNull
  public final ImageView ivHeadCircle3;

  /**
   * The ivLevel and ivLiving sets are GifImageView from the pl.droidsonroids.gif package. The
   * matching lookups in bind assign to that type, so a view of another class under those IDs fails
   * there with a ClassCastException.
   */
  @NonNull
  public final GifImageView ivLevel1;

  @NonNull
  public final GifImageView ivLevel2;

  @NonNull
  public final GifImageView ivLevel3;

  @NonNull
  public final GifImageView ivLiving1;

  @NonNull
  public final GifImageView ivLiving2;

  @NonNull
  public final GifImageView ivLiving3;

  @NonNull
  public final ImageView ivRedPack1;

  @NonNull
  public final ImageView ivRedPack2;

  @NonNull
  public final ImageView ivRedPack3;

  @NonNull
  public final ImageView ivSign1;

  @NonNull
  public final ImageView ivSign2;

  @NonNull
  public final ImageView ivSign3;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivVip1;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ImageView ivVip3;

  @NonNull
  public final LinearLayout llContent1;

  @NonNull
  public final LinearLayout llContent2;

  @NonNull
  public final LinearLayout llContent3;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvNickname1;

  @NonNull
  public final TextView tvNickname2;

  @NonNull
  public final TextView tvNickname3;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvRankLabel;

  private HotGiftHeadViwwBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRanking1, @NonNull ConstraintLayout clRanking2,
      @NonNull ConstraintLayout clRanking3, @NonNull ItemHotTyrantGiftRankBinding itemHotTyrantGiftRank,
      @NonNull ImageView ivHead1, @NonNull ImageView ivHead2, @NonNull ImageView ivHead3,
      @NonNull ImageView ivHeadCircle1, @NonNull ImageView ivHeadCircle2,
      @NonNull ImageView ivHeadCircle3, @NonNull GifImageView ivLevel1,
      @NonNull GifImageView ivLevel2, @NonNull GifImageView ivLevel3,
      @NonNull GifImageView ivLiving1, @NonNull GifImageView ivLiving2,
      @NonNull GifImageView ivLiving3, @NonNull ImageView ivRedPack1, @NonNull ImageView ivRedPack2,
      @NonNull ImageView ivRedPack3, @NonNull ImageView ivSign1, @NonNull ImageView ivSign2,
      @NonNull ImageView ivSign3, @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2,
      @NonNull ImageView ivTitle3, @NonNull ImageView ivVip1, @NonNull ImageView ivVip2,
      @NonNull ImageView ivVip3, @NonNull LinearLayout llContent1,
      @NonNull LinearLayout llContent2, @NonNull LinearLayout llContent3, @NonNull TextView tvAnchor,
      @NonNull TextView tvDesc1, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvNickname1, @NonNull TextView tvNickname2, @NonNull TextView tvNickname3,
      @NonNull TextView tvNum, @NonNull TextView tvRankLabel) {
    this.rootView = rootView;
    this.clRanking1 = clRanking1;
    this.clRanking2 = clRanking2;
    this.clRanking3 = clRanking3;
    this.itemHotTyrantGiftRank = itemHotTyrantGiftRank;
    this.ivHead1 = ivHead1;
    this.ivHead2 = ivHead2;
    this.ivHead3 = ivHead3;
    this.ivHeadCircle1 = ivHeadCircle1;
    this.ivHeadCircle2 = ivHeadCircle2;
    this.ivHeadCircle3 = ivHeadCircle3;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevel3 = ivLevel3;
    this.ivLiving1 = ivLiving1;
    this.ivLiving2 = ivLiving2;
    this.ivLiving3 = ivLiving3;
    this.ivRedPack1 = ivRedPack1;
    this.ivRedPack2 = ivRedPack2;
    this.ivRedPack3 = ivRedPack3;
    this.ivSign1 = ivSign1;
    this.ivSign2 = ivSign2;
    this.ivSign3 = ivSign3;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivTitle3 = ivTitle3;
    this.ivVip1 = ivVip1;
    this.ivVip2 = ivVip2;
    this.ivVip3 = ivVip3;
    this.llContent1 = llContent1;
    this.llContent2 = llContent2;
    this.llContent3 = llContent3;
    this.tvAnchor = tvAnchor;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.tvNum = tvNum;
    this.tvRankLabel = tvRankLabel;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so callers get the ConstraintLayout without
   * casting. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up 40 views under the given root and builds the binding from them. It never inflates
   * anything, so the root must already contain the whole tree. Each lookup walks the tree again
   * from the root.
   */
  @NonNull
  public static HotGiftHeadViwwBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the exception can name the missing view.
    String missingView;
    // The labeled block acts as an early exit. Any failed lookup breaks out to the throw below,
    // while the success path returns from inside, so the throw is reached only after a break.
    missingId: {
      missingView = "clRanking1";
      // findViewById checks the root itself and then its descendants, and returns null when no
      // view carries the ID. The result is cast to the declared local type on assignment, so a
      // view of the wrong class throws ClassCastException instead of reaching the null check.
      ConstraintLayout clRanking1 = rootView.findViewById(R.id.cl_ranking1);
      if (clRanking1 == null) {
        break missingId;
      }

      missingView = "clRanking2";
      ConstraintLayout clRanking2 = rootView.findViewById(R.id.cl_ranking2);
      if (clRanking2 == null) {
        break missingId;
      }

      missingView = "clRanking3";
      ConstraintLayout clRanking3 = rootView.findViewById(R.id.cl_ranking3);
      if (clRanking3 == null) {
        break missingId;
      }

      missingView = "itemHotTyrantGiftRank";
      // Fetched as a plain View because only the binding made from it is stored, not the view
      // itself.
      View itemHotTyrantGiftRank = rootView.findViewById(R.id.item_hot_tyrant_gift_rank);
      if (itemHotTyrantGiftRank == null) {
        break missingId;
      }
      // Runs between lookups, so the later views are looked up only after this nested bind
      // returns. Any exception it throws passes straight out of this method rather than through
      // the throw below.
      ItemHotTyrantGiftRankBinding binditemHotTyrantGiftRank = ItemHotTyrantGiftRankBinding.bind(itemHotTyrantGiftRank);

      missingView = "ivHead1";
      ImageView ivHead1 = rootView.findViewById(R.id.iv_head1);
      if (ivHead1 == null) {
        break missingId;
      }

      missingView = "ivHead2";
      ImageView ivHead2 = rootView.findViewById(R.id.iv_head2);
      if (ivHead2 == null) {
        break missingId;
      }

      missingView = "ivHead3";
      ImageView ivHead3 = rootView.findViewById(R.id.iv_head3);
      if (ivHead3 == null) {
        break missingId;
      }

      missingView = "ivHeadCircle1";
      ImageView ivHeadCircle1 = rootView.findViewById(R.id.iv_head_circle1);
      if (ivHeadCircle1 == null) {
        break missingId;
      }

      missingView = "ivHeadCircle2";
      ImageView ivHeadCircle2 = rootView.findViewById(R.id.iv_head_circle2);
      if (ivHeadCircle2 == null) {
        break missingId;
      }

      missingView = "ivHeadCircle3";
      ImageView ivHeadCircle3 = rootView.findViewById(R.id.iv_head_circle3);
      if (ivHeadCircle3 == null) {
        break missingId;
      }

      missingView = "ivLevel1";
      // Lookups run in field declaration order, and the first absent ID decides the message. If
      // both iv_level1 and tv_num were absent, the exception would name only ivLevel1.
      GifImageView ivLevel1 = rootView.findViewById(R.id.iv_level1);
      if (ivLevel1 == null) {
        break missingId;
      }

      missingView = "ivLevel2";
      GifImageView ivLevel2 = rootView.findViewById(R.id.iv_level2);
      if (ivLevel2 == null) {
        break missingId;
      }

      missingView = "ivLevel3";
      GifImageView ivLevel3 = rootView.findViewById(R.id.iv_level3);
      if (ivLevel3 == null) {
        break missingId;
      }

      missingView = "ivLiving1";
      GifImageView ivLiving1 = rootView.findViewById(R.id.iv_living1);
      if (ivLiving1 == null) {
        break missingId;
      }

      missingView = "ivLiving2";
      GifImageView ivLiving2 = rootView.findViewById(R.id.iv_living2);
      if (ivLiving2 == null) {
        break missingId;
      }

      missingView = "ivLiving3";
      GifImageView ivLiving3 = rootView.findViewById(R.id.iv_living3);
      if (ivLiving3 == null) {
        break missingId;
      }

      missingView = "ivRedPack1";
      ImageView ivRedPack1 = rootView.findViewById(R.id.iv_red_pack1);
      if (ivRedPack1 == null) {
        break missingId;
      }

      missingView = "ivRedPack2";
      ImageView ivRedPack2 = rootView.findViewById(R.id.iv_red_pack2);
      if (ivRedPack2 == null) {
        break missingId;
      }

      missingView = "ivRedPack3";
      ImageView ivRedPack3 = rootView.findViewById(R.id.iv_red_pack3);
      if (ivRedPack3 == null) {
        break missingId;
      }

      missingView = "ivSign1";
      ImageView ivSign1 = rootView.findViewById(R.id.iv_sign1);
      if (ivSign1 == null) {
        break missingId;
      }

      missingView = "ivSign2";
      ImageView ivSign2 = rootView.findViewById(R.id.iv_sign2);
      if (ivSign2 == null) {
        break missingId;
      }

      missingView = "ivSign3";
      ImageView ivSign3 = rootView.findViewById(R.id.iv_sign3);
      if (ivSign3 == null) {
        break missingId;
      }

      missingView = "ivTitle1";
      ImageView ivTitle1 = rootView.findViewById(R.id.iv_title1);
      if (ivTitle1 == null) {
        break missingId;
      }

      missingView = "ivTitle2";
      ImageView ivTitle2 = rootView.findViewById(R.id.iv_title2);
      if (ivTitle2 == null) {
        break missingId;
      }

      missingView = "ivTitle3";
      ImageView ivTitle3 = rootView.findViewById(R.id.iv_title3);
      if (ivTitle3 == null) {
        break missingId;
      }

      missingView = "ivVip1";
      ImageView ivVip1 = rootView.findViewById(R.id.iv_vip1);
      if (ivVip1 == null) {
        break missingId;
      }

      missingView = "ivVip2";
      ImageView ivVip2 = rootView.findViewById(R.id.iv_vip2);
      if (ivVip2 == null) {
        break missingId;
      }

      missingView = "ivVip3";
      ImageView ivVip3 = rootView.findViewById(R.id.iv_vip3);
      if (ivVip3 == null) {
        break missingId;
      }

      missingView = "llContent1";
      LinearLayout llContent1 = rootView.findViewById(R.id.ll_content1);
      if (llContent1 == null) {
        break missingId;
      }

      missingView = "llContent2";
      LinearLayout llContent2 = rootView.findViewById(R.id.ll_content2);
      if (llContent2 == null) {
        break missingId;
      }

      missingView = "llContent3";
      LinearLayout llContent3 = rootView.findViewById(R.id.ll_content3);
      if (llContent3 == null) {
        break missingId;
      }

      missingView = "tvAnchor";
      // tvAnchor sits between the llContent and tvDesc sets in lookup order, so its absence is
      // reported only if all 31 earlier lookups succeeded.
      TextView tvAnchor = rootView.findViewById(R.id.tv_anchor);
      if (tvAnchor == null) {
        break missingId;
      }

      missingView = "tvDesc1";
      TextView tvDesc1 = rootView.findViewById(R.id.tv_desc1);
      if (tvDesc1 == null) {
        break missingId;
      }

      missingView = "tvDesc2";
      TextView tvDesc2 = rootView.findViewById(R.id.tv_desc2);
      if (tvDesc2 == null) {
        break missingId;
      }

      missingView = "tvDesc3";
      TextView tvDesc3 = rootView.findViewById(R.id.tv_desc3);
      if (tvDesc3 == null) {
        break missingId;
      }

      missingView = "tvNickname1";
      TextView tvNickname1 = rootView.findViewById(R.id.tv_nickname1);
      if (tvNickname1 == null) {
        break missingId;
      }

      missingView = "tvNickname2";
      TextView tvNickname2 = rootView.findViewById(R.id.tv_nickname2);
      if (tvNickname2 == null) {
        break missingId;
      }

      missingView = "tvNickname3";
      TextView tvNickname3 = rootView.findViewById(R.id.tv_nickname3);
      if (tvNickname3 == null) {
        break missingId;
      }

      missingView = "tvNum";
      TextView tvNum = rootView.findViewById(R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      missingView = "tvRankLabel";
      // Last lookup; getting past it means all 40 IDs resolved to non-null views.
      TextView tvRankLabel = rootView.findViewById(R.id.tv_rank_label);
      if (tvRankLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here. A root of another type therefore passes
      // every lookup and then fails with a ClassCastException, not with the NullPointerException
      // below.
      return new HotGiftHeadViwwBinding((ConstraintLayout) rootView, clRanking1, clRanking2,
          clRanking3, binditemHotTyrantGiftRank, ivHead1, ivHead2, ivHead3, ivHeadCircle1,
          ivHeadCircle2, ivHeadCircle3, ivLevel1, ivLevel2, ivLevel3, ivLiving1, ivLiving2,
          ivLiving3, ivRedPack1, ivRedPack2, ivRedPack3, ivSign1, ivSign2, ivSign3, ivTitle1,
          ivTitle2, ivTitle3, ivVip1, ivVip2, ivVip3, llContent1, llContent2, llContent3, tvAnchor,
          tvDesc1, tvDesc2, tvDesc3, tvNickname1, tvNickname2, tvNickname3, tvNum, tvRankLabel);
    }
    // The message carries the field name held in missingView, not the resource name. For example,
    // a missing tv_rank_label yields "Missing required view with ID: tvRankLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
