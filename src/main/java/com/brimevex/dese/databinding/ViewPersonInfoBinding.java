/*
 * Collects typed references to twenty-six views of the person info layout, whose root must itself
 * be a ConstraintLayout. There is no inflate method here, so the caller inflates or finds the
 * layout and passes its root to bind. bind looks up each child by id in declaration order and
 * stops at the first missing one, throwing with its name. Otherwise it casts the root and hands
 * every reference to the private constructor. All fields are public and final, so the references
 * can never be reassigned after binding.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class ViewPersonInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAnchorAuth;

  @NonNull
  public final ImageView ivChatPrice;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final ImageView ivGood;

  /**
   * Declared with the project's own head image view class. The lookup below succeeds only if the
   * view under this id is that class or a subclass; otherwise the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivNewFans;

  @NonNull
  public final ImageView ivOpenVip;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSexLove;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llHotAndCity;

  @NonNull
  public final LinearLayout llPersonLine1;

  @NonNull
  public final LinearLayout llPersonLine2;

  @NonNull
  public final RelativeLayout rlAttentionNum;

  @NonNull
  public final RelativeLayout rlFansNum;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineTime;

  @NonNull
  public final TextView tvPersonalId;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvUsualCity;

  @NonNull
  public final LevelView viewLevel;

  /**
   * A plain View, so any view class carrying this id is accepted with no type check.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final CommonRecyclerViewIconView viewTitleList;

  /**
   * Only bind calls this, and only after all twenty-six lookups returned non-null. That is why no
   * field is null even though the constructor checks nothing itself.
   */
  private ViewPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnchorAuth, @NonNull ImageView ivChatPrice,
      @NonNull ImageView ivConstellation, @NonNull ImageView ivGood,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivNewFans,
      @NonNull ImageView ivOpenVip, @NonNull ImageView ivSex, @NonNull ImageView ivSexLove,
      @NonNull ImageView ivSign, @NonNull ImageView ivVip, @NonNull LinearLayout llHotAndCity,
      @NonNull LinearLayout llPersonLine1, @NonNull LinearLayout llPersonLine2,
      @NonNull RelativeLayout rlAttentionNum, @NonNull RelativeLayout rlFansNum,
      @NonNull TextView tvAttentionNum, @NonNull TextView tvFansNum, @NonNull TextView tvNickname,
      @NonNull TextView tvOnlineTime, @NonNull TextView tvPersonalId, @NonNull TextView tvPopularity,
      @NonNull TextView tvUsualCity, @NonNull LevelView viewLevel, @NonNull View viewLine,
      @NonNull CommonRecyclerViewIconView viewTitleList) {
    this.rootView = rootView;
    this.ivAnchorAuth = ivAnchorAuth;
    this.ivChatPrice = ivChatPrice;
    this.ivConstellation = ivConstellation;
    this.ivGood = ivGood;
    this.ivHead = ivHead;
    this.ivNewFans = ivNewFans;
    this.ivOpenVip = ivOpenVip;
    this.ivSex = ivSex;
    this.ivSexLove = ivSexLove;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.llHotAndCity = llHotAndCity;
    this.llPersonLine1 = llPersonLine1;
    this.llPersonLine2 = llPersonLine2;
    this.rlAttentionNum = rlAttentionNum;
    this.rlFansNum = rlFansNum;
    this.tvAttentionNum = tvAttentionNum;
    this.tvFansNum = tvFansNum;
    this.tvNickname = tvNickname;
    this.tvOnlineTime = tvOnlineTime;
    this.tvPersonalId = tvPersonalId;
    this.tvPopularity = tvPopularity;
    this.tvUsualCity = tvUsualCity;
    this.viewLevel = viewLevel;
    this.viewLine = viewLine;
    this.viewTitleList = viewTitleList;
  }

  /**
   * A covariant override: callers of this class get the ConstraintLayout type directly, while code
   * using the ViewBinding interface still sees a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout root of this layout itself, not a container that merely
   * holds it. Passing a container fails at the cast below once all the children are found.
   */
  @NonNull
  public static ViewPersonInfoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "ivAnchorAuth";
      // Lookups run in field declaration order. When several views are missing, this order decides
      // which name is reported, because the first failure wins.
      ImageView ivAnchorAuth = rootView.findViewById(R.id.iv_anchor_auth);
      if (ivAnchorAuth == null) {
        break missingId;
      }

      missingId = "ivChatPrice";
      ImageView ivChatPrice = rootView.findViewById(R.id.iv_chat_price);
      if (ivChatPrice == null) {
        break missingId;
      }

      missingId = "ivConstellation";
      ImageView ivConstellation = rootView.findViewById(R.id.iv_constellation);
      if (ivConstellation == null) {
        break missingId;
      }

      missingId = "ivGood";
      ImageView ivGood = rootView.findViewById(R.id.iv_good);
      if (ivGood == null) {
        break missingId;
      }

      missingId = "ivHead";
      // A view of another class throws ClassCastException here rather than the missing-view
      // NullPointerException, so the two errors point to different layout problems.
      MySkinHeadImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivNewFans";
      ImageView ivNewFans = rootView.findViewById(R.id.iv_new_fans);
      if (ivNewFans == null) {
        break missingId;
      }

      missingId = "ivOpenVip";
      ImageView ivOpenVip = rootView.findViewById(R.id.iv_open_vip);
      if (ivOpenVip == null) {
        break missingId;
      }

      missingId = "ivSex";
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      missingId = "ivSexLove";
      ImageView ivSexLove = rootView.findViewById(R.id.iv_sex_love);
      if (ivSexLove == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "llHotAndCity";
      LinearLayout llHotAndCity = rootView.findViewById(R.id.ll_hot_and_city);
      if (llHotAndCity == null) {
        break missingId;
      }

      missingId = "llPersonLine1";
      LinearLayout llPersonLine1 = rootView.findViewById(R.id.ll_person_line_1);
      if (llPersonLine1 == null) {
        break missingId;
      }

      missingId = "llPersonLine2";
      LinearLayout llPersonLine2 = rootView.findViewById(R.id.ll_person_line_2);
      if (llPersonLine2 == null) {
        break missingId;
      }

      missingId = "rlAttentionNum";
      RelativeLayout rlAttentionNum = rootView.findViewById(R.id.rl_attention_num);
      if (rlAttentionNum == null) {
        break missingId;
      }

      missingId = "rlFansNum";
      RelativeLayout rlFansNum = rootView.findViewById(R.id.rl_fans_num);
      if (rlFansNum == null) {
        break missingId;
      }

      missingId = "tvAttentionNum";
      TextView tvAttentionNum = rootView.findViewById(R.id.tv_attention_num);
      if (tvAttentionNum == null) {
        break missingId;
      }

      missingId = "tvFansNum";
      TextView tvFansNum = rootView.findViewById(R.id.tv_fans_num);
      if (tvFansNum == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvOnlineTime";
      TextView tvOnlineTime = rootView.findViewById(R.id.tv_online_time);
      if (tvOnlineTime == null) {
        break missingId;
      }

      missingId = "tvPersonalId";
      TextView tvPersonalId = rootView.findViewById(R.id.tv_personal_id);
      if (tvPersonalId == null) {
        break missingId;
      }

      missingId = "tvPopularity";
      TextView tvPopularity = rootView.findViewById(R.id.tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      missingId = "tvUsualCity";
      TextView tvUsualCity = rootView.findViewById(R.id.tv_usual_city);
      if (tvUsualCity == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      missingId = "viewLine";
      // Any View subclass is accepted, so this check fails only when no view carries the id.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "viewTitleList";
      CommonRecyclerViewIconView viewTitleList = rootView.findViewById(R.id.view_title_list);
      if (viewTitleList == null) {
        break missingId;
      }

      // The cast runs only after every child lookup has succeeded. If rootView is not a
      // ConstraintLayout, a ClassCastException is thrown here even though all the children were
      // found.
      return new ViewPersonInfoBinding((ConstraintLayout) rootView, ivAnchorAuth, ivChatPrice,
          ivConstellation, ivGood, ivHead, ivNewFans, ivOpenVip, ivSex, ivSexLove, ivSign, ivVip,
          llHotAndCity, llPersonLine1, llPersonLine2, rlAttentionNum, rlFansNum, tvAttentionNum,
          tvFansNum, tvNickname, tvOnlineTime, tvPersonalId, tvPopularity, tvUsualCity, viewLevel,
          viewLine, viewTitleList);
    }
    // For example, a layout lacking iv_vip passes the first ten lookups and breaks at the
    // eleventh, and the message ends with ivVip. Later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
