/*
 * Collects nineteen child views of an already inflated tree into public final fields, so callers
 * reach each widget without repeated lookups. The static bind method is the only way to get an
 * instance. It finds every child by resource id in a fixed order, and only when all are present
 * does it hand them, with the root, to the private constructor. A missing child stops the lookup
 * at the first gap and raises a NullPointerException naming that field. No inflate method is
 * offered, so the caller inflates the layout elsewhere and passes its root, which must be a
 * ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class ViewLiveTopBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup for iv_anchor_head in bind is assigned straight to this custom type, so a view of
   * another class under that id fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MySkinHeadImageView ivAnchorHead;

  @NonNull
  public final ImageView ivHotRankingArrow;

  @NonNull
  public final ImageView ivTrophy;

  @NonNull
  public final LinearLayout llHotRank;

  /**
   * Only the list widget itself is held; bind sets no adapter or layout manager, so the caller
   * must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewAudience;

  @NonNull
  public final RelativeLayout rlTopClose;

  @NonNull
  public final Space spaceHotRanking;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvAudienceNum;

  @NonNull
  public final TextView tvBitrate;

  @NonNull
  public final TextView tvHotRanking;

  @NonNull
  public final TextView tvHotValue;

  @NonNull
  public final TextView tvLineCode;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final View viewAnchorBg;

  @NonNull
  public final View viewHotRank;

  /**
   * Stores each argument unchanged; because only bind calls it, and bind null-checks every child
   * first, each field is non-null for the life of the object.
   */
  private ViewLiveTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySkinHeadImageView ivAnchorHead, @NonNull ImageView ivHotRankingArrow,
      @NonNull ImageView ivTrophy, @NonNull LinearLayout llHotRank,
      @NonNull RecyclerView recyclerViewAudience, @NonNull RelativeLayout rlTopClose,
      @NonNull Space spaceHotRanking, @NonNull TextView tvAnchorName, @NonNull TextView tvAppType,
      @NonNull TextView tvAttention, @NonNull TextView tvAudienceNum, @NonNull TextView tvBitrate,
      @NonNull TextView tvHotRanking, @NonNull TextView tvHotValue, @NonNull TextView tvLineCode,
      @NonNull TextView tvLiveTime, @NonNull TextView tvRoomId, @NonNull View viewAnchorBg,
      @NonNull View viewHotRank) {
    this.rootView = rootView;
    this.ivAnchorHead = ivAnchorHead;
    this.ivHotRankingArrow = ivHotRankingArrow;
    this.ivTrophy = ivTrophy;
    this.llHotRank = llHotRank;
    this.recyclerViewAudience = recyclerViewAudience;
    this.rlTopClose = rlTopClose;
    this.spaceHotRanking = spaceHotRanking;
    this.tvAnchorName = tvAnchorName;
    this.tvAppType = tvAppType;
    this.tvAttention = tvAttention;
    this.tvAudienceNum = tvAudienceNum;
    this.tvBitrate = tvBitrate;
    this.tvHotRanking = tvHotRanking;
    this.tvHotValue = tvHotValue;
    this.tvLineCode = tvLineCode;
    this.tvLiveTime = tvLiveTime;
    this.tvRoomId = tvRoomId;
    this.viewAnchorBg = viewAnchorBg;
    this.viewHotRank = viewHotRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each findViewById call searches rootView itself and all its descendants, so a child nested at
   * any depth is found. The first null result jumps out of the labelled block, past the return,
   * with missingName still set to that field. For example, if both tv_bitrate and tv_room_id were
   * absent, the lookups would stop at tvBitrate and the message would name only that field.
   */
  @NonNull
  public static ViewLiveTopBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // The labelled block lets every failure share one throw: break missingId skips the return and
    // lands on the statement after the block.
    missingId: {
      missingName = "ivAnchorHead";
      MySkinHeadImageView ivAnchorHead = rootView.findViewById(R.id.iv_anchor_head);
      if (ivAnchorHead == null) {
        break missingId;
      }

      missingName = "ivHotRankingArrow";
      ImageView ivHotRankingArrow = rootView.findViewById(R.id.iv_hot_ranking_arrow);
      if (ivHotRankingArrow == null) {
        break missingId;
      }

      missingName = "ivTrophy";
      ImageView ivTrophy = rootView.findViewById(R.id.iv_trophy);
      if (ivTrophy == null) {
        break missingId;
      }

      missingName = "llHotRank";
      LinearLayout llHotRank = rootView.findViewById(R.id.ll_hot_rank);
      if (llHotRank == null) {
        break missingId;
      }

      missingName = "recyclerViewAudience";
      RecyclerView recyclerViewAudience = rootView.findViewById(R.id.recycler_view_audience);
      if (recyclerViewAudience == null) {
        break missingId;
      }

      missingName = "rlTopClose";
      RelativeLayout rlTopClose = rootView.findViewById(R.id.rl_top_close);
      if (rlTopClose == null) {
        break missingId;
      }

      missingName = "spaceHotRanking";
      Space spaceHotRanking = rootView.findViewById(R.id.space_hot_ranking);
      if (spaceHotRanking == null) {
        break missingId;
      }

      missingName = "tvAnchorName";
      TextView tvAnchorName = rootView.findViewById(R.id.tv_anchor_name);
      if (tvAnchorName == null) {
        break missingId;
      }

      missingName = "tvAppType";
      TextView tvAppType = rootView.findViewById(R.id.tv_app_type);
      if (tvAppType == null) {
        break missingId;
      }

      missingName = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingName = "tvAudienceNum";
      TextView tvAudienceNum = rootView.findViewById(R.id.tv_audience_num);
      if (tvAudienceNum == null) {
        break missingId;
      }

      missingName = "tvBitrate";
      TextView tvBitrate = rootView.findViewById(R.id.tv_bitrate);
      if (tvBitrate == null) {
        break missingId;
      }

      missingName = "tvHotRanking";
      TextView tvHotRanking = rootView.findViewById(R.id.tv_hot_ranking);
      if (tvHotRanking == null) {
        break missingId;
      }

      missingName = "tvHotValue";
      TextView tvHotValue = rootView.findViewById(R.id.tv_hot_value);
      if (tvHotValue == null) {
        break missingId;
      }

      missingName = "tvLineCode";
      TextView tvLineCode = rootView.findViewById(R.id.tv_line_code);
      if (tvLineCode == null) {
        break missingId;
      }

      missingName = "tvLiveTime";
      TextView tvLiveTime = rootView.findViewById(R.id.tv_live_time);
      if (tvLiveTime == null) {
        break missingId;
      }

      missingName = "tvRoomId";
      TextView tvRoomId = rootView.findViewById(R.id.tv_room_id);
      if (tvRoomId == null) {
        break missingId;
      }

      missingName = "viewAnchorBg";
      View viewAnchorBg = rootView.findViewById(R.id.view_anchor_bg);
      if (viewAnchorBg == null) {
        break missingId;
      }

      missingName = "viewHotRank";
      View viewHotRank = rootView.findViewById(R.id.view_hot_rank);
      if (viewHotRank == null) {
        break missingId;
      }

      // The cast needs the passed root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after all nineteen child checks have passed.
      return new ViewLiveTopBinding((ConstraintLayout) rootView, ivAnchorHead, ivHotRankingArrow,
          ivTrophy, llHotRank, recyclerViewAudience, rlTopClose, spaceHotRanking, tvAnchorName,
          tvAppType, tvAttention, tvAudienceNum, tvBitrate, tvHotRanking, tvHotValue, tvLineCode,
          tvLiveTime, tvRoomId, viewAnchorBg, viewHotRank);
    }
    // Reached only through a break, so missingName holds the name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
