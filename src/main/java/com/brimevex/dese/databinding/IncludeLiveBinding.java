/*
 * Wraps one inflated layout root and hands out typed references to its child views, so callers
 * reach each child through a field instead of repeated id lookups. The static bind method is the
 * only way in: it looks up every child by resource id in a fixed order and passes the results to
 * the private constructor, which only stores them. If any lookup returns null, bind stops at that
 * point and throws NullPointerException naming the missing field. The root itself must be a
 * ConstraintLayout, and getRoot returns that same object afterwards.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.live.widget.PeriscopeLayout;
import com.brimevex.dese.view.BannerView;
import com.brimevex.dese.view.CircleProgressView;
import com.brimevex.dese.view.FansGroupIconView;
import com.brimevex.dese.view.GuardRankingView;
import com.brimevex.dese.view.LiveBarrageView;
import com.brimevex.dese.view.LiveEnterView;
import com.brimevex.dese.view.LiveHonorPKInfoView;
import com.brimevex.dese.view.LiveHornMsgView;
import com.brimevex.dese.view.LiveNoticeView;
import com.brimevex.dese.view.LivePKInfoView;
import com.brimevex.dese.view.LiveTopView;
import com.brimevex.dese.view.PKView;
import com.brimevex.dese.view.PropGiftShowView;
import com.brimevex.dese.view.SVGAQueueView;
import com.brimevex.dese.view.TruthOrDareQueueView;
import com.brimevex.dese.widget.IndicateView;

/**
 * Every public field is final and set exactly once by the private constructor, and bind calls it
 * only after all lookups succeed, so none of these references is null on a built instance.
 */
public final class IncludeLiveBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract with the
   * narrower ConstraintLayout type; it is the exact object given to bind, cast after every child
   * lookup succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First view bind looks up, so a layout missing it fails fast before any other lookup runs.
   */
  @NonNull
  public final BannerView bannerView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, yet bind still treats it as
   * required and fails if the layout lacks barrier_honor.
   */
  @NonNull
  public final Barrier barrierHonor;

  @NonNull
  public final CircleProgressView circleProgressView;

  @NonNull
  public final ConstraintLayout clAnimationRank;

  @NonNull
  public final ConstraintLayout clBannerView;

  @NonNull
  public final ConstraintLayout clBottomSham;

  @NonNull
  public final ConstraintLayout clEnterMsgNoble;

  @NonNull
  public final ConstraintLayout clHonorPkBtn;

  @NonNull
  public final ConstraintLayout clRedPackAnimation;

  /**
   * Like the barrier, a Guideline is a constraint helper; it is held here because bind requires it
   * like any other child.
   */
  @NonNull
  public final Guideline guideLineEnterMsgNoble;

  /**
   * All thirteen ImageView fields share one type, so the compiler cannot catch two of them being
   * swapped in the constructor call; only their positions keep each one on the right view.
   */
  @NonNull
  public final ImageView ivAnimationRankArrow;

  @NonNull
  public final ImageView ivAnimationRankFace;

  @NonNull
  public final ImageView ivBannerClose;

  @NonNull
  public final ImageView ivEnterMsgNobleBg;

  @NonNull
  public final ImageView ivHonorPkBtnClose;

  @NonNull
  public final ImageView ivKingBorderGit;

  @NonNull
  public final ImageView ivRedPackAnimation;

  @NonNull
  public final ImageView ivSmallHorn;

  @NonNull
  public final ImageView ivSmallIconBox;

  @NonNull
  public final ImageView ivSmallIconRedPack;

  @NonNull
  public final ImageView ivTheSeventhAct;

  @NonNull
  public final ImageView ivVoiceBg;

  @NonNull
  public final ImageView ivZgBg;

  /**
   * Declared as LinearLayout, so the layout element with id ll_msg must be a LinearLayout or a
   * subclass; any other class makes bind throw ClassCastException at its lookup, not the
   * NullPointerException.
   */
  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final RecyclerView recyclerViewMsg;

  /**
   * Typed as TextView, not Space, and bind reads it with that type too; the declared type here,
   * the local in bind and the layout element must all agree.
   */
  @NonNull
  public final TextView spaceAnimationRank;

  /**
   * Space views draw nothing, but bind still requires each of the three to be present.
   */
  @NonNull
  public final Space spaceBannerView;

  @NonNull
  public final Space spacePkSham;

  @NonNull
  public final Space spaceSmallIconRedPack;

  /**
   * The two SVGAQueueView fields share a type and differ only by resource id, svga_view_car versus
   * svga_view_gift.
   */
  @NonNull
  public final SVGAQueueView svgaViewCar;

  @NonNull
  public final SVGAQueueView svgaViewGift;

  @NonNull
  public final TruthOrDareQueueView truthDareQueueView;

  /**
   * The ten TextView fields, counting spaceAnimationRank, share a type, so a swapped argument in
   * the constructor would still compile and wire the wrong text.
   */
  @NonNull
  public final TextView tvAnimationRank;

  @NonNull
  public final TextView tvEnterMsgHasCar;

  @NonNull
  public final TextView tvEnterMsgNoCar;

  @NonNull
  public final TextView tvEnterMsgNoble;

  @NonNull
  public final TextView tvHonorPkBtnTime;

  @NonNull
  public final TextView tvRedPackNum;

  @NonNull
  public final TextView tvRedPackNumAnimation;

  @NonNull
  public final TextView tvRedPackTime;

  @NonNull
  public final TextView tvRedPackTimeAnimation;

  @NonNull
  public final LiveBarrageView viewBarrage;

  @NonNull
  public final LiveEnterView viewEnterNoCar;

  @NonNull
  public final FansGroupIconView viewFansGroup;

  @NonNull
  public final PropGiftShowView viewGiftShow;

  @NonNull
  public final GuardRankingView viewGuardRanking;

  @NonNull
  public final LiveHonorPKInfoView viewHonorPkInfo;

  @NonNull
  public final LiveHornMsgView viewHornMsg;

  @NonNull
  public final IndicateView viewIndicate;

  /**
   * Typed as plain View, so any view class placed under view_line_bottom_sham satisfies bind; code
   * using it gets only the base View API.
   */
  @NonNull
  public final View viewLineBottomSham;

  @NonNull
  public final LiveNoticeView viewNotice;

  @NonNull
  public final PKView viewPk;

  @NonNull
  public final LivePKInfoView viewPkInfo;

  @NonNull
  public final PeriscopeLayout viewPraise;

  /**
   * Last field in the constructor and the last lookup in bind, so its name is the last one the
   * missing-view exception can report.
   */
  @NonNull
  public final LiveTopView viewTopView;

  /**
   * Private, so bind is the only way to build an instance. The parameters are matched to bind's
   * call by position only, and many share a type, so reordering either list without the other
   * silently mixes up views.
   */
  private IncludeLiveBinding(@NonNull ConstraintLayout rootView, @NonNull BannerView bannerView,
      @NonNull Barrier barrierHonor, @NonNull CircleProgressView circleProgressView,
      @NonNull ConstraintLayout clAnimationRank, @NonNull ConstraintLayout clBannerView,
      @NonNull ConstraintLayout clBottomSham, @NonNull ConstraintLayout clEnterMsgNoble,
      @NonNull ConstraintLayout clHonorPkBtn, @NonNull ConstraintLayout clRedPackAnimation,
      @NonNull Guideline guideLineEnterMsgNoble, @NonNull ImageView ivAnimationRankArrow,
      @NonNull ImageView ivAnimationRankFace, @NonNull ImageView ivBannerClose,
      @NonNull ImageView ivEnterMsgNobleBg, @NonNull ImageView ivHonorPkBtnClose,
      @NonNull ImageView ivKingBorderGit, @NonNull ImageView ivRedPackAnimation,
      @NonNull ImageView ivSmallHorn, @NonNull ImageView ivSmallIconBox,
      @NonNull ImageView ivSmallIconRedPack, @NonNull ImageView ivTheSeventhAct,
      @NonNull ImageView ivVoiceBg, @NonNull ImageView ivZgBg, @NonNull LinearLayout llMsg,
      @NonNull RecyclerView recyclerViewMsg, @NonNull TextView spaceAnimationRank,
      @NonNull Space spaceBannerView, @NonNull Space spacePkSham,
      @NonNull Space spaceSmallIconRedPack, @NonNull SVGAQueueView svgaViewCar,
      @NonNull SVGAQueueView svgaViewGift, @NonNull TruthOrDareQueueView truthDareQueueView,
      @NonNull TextView tvAnimationRank, @NonNull TextView tvEnterMsgHasCar,
      @NonNull TextView tvEnterMsgNoCar, @NonNull TextView tvEnterMsgNoble,
      @NonNull TextView tvHonorPkBtnTime, @NonNull TextView tvRedPackNum,
      @NonNull TextView tvRedPackNumAnimation, @NonNull TextView tvRedPackTime,
      @NonNull TextView tvRedPackTimeAnimation, @NonNull LiveBarrageView viewBarrage,
      @NonNull LiveEnterView viewEnterNoCar, @NonNull FansGroupIconView viewFansGroup,
      @NonNull PropGiftShowView viewGiftShow, @NonNull GuardRankingView viewGuardRanking,
      @NonNull LiveHonorPKInfoView viewHonorPkInfo, @NonNull LiveHornMsgView viewHornMsg,
      @NonNull IndicateView viewIndicate, @NonNull View viewLineBottomSham,
      @NonNull LiveNoticeView viewNotice, @NonNull PKView viewPk,
      @NonNull LivePKInfoView viewPkInfo, @NonNull PeriscopeLayout viewPraise,
      @NonNull LiveTopView viewTopView) {
    // No null checks happen here; the non-null guarantee comes entirely from bind returning early
    // on the first null lookup.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.barrierHonor = barrierHonor;
    this.circleProgressView = circleProgressView;
    this.clAnimationRank = clAnimationRank;
    this.clBannerView = clBannerView;
    this.clBottomSham = clBottomSham;
    this.clEnterMsgNoble = clEnterMsgNoble;
    this.clHonorPkBtn = clHonorPkBtn;
    this.clRedPackAnimation = clRedPackAnimation;
    this.guideLineEnterMsgNoble = guideLineEnterMsgNoble;
    this.ivAnimationRankArrow = ivAnimationRankArrow;
    this.ivAnimationRankFace = ivAnimationRankFace;
    this.ivBannerClose = ivBannerClose;
    this.ivEnterMsgNobleBg = ivEnterMsgNobleBg;
    this.ivHonorPkBtnClose = ivHonorPkBtnClose;
    this.ivKingBorderGit = ivKingBorderGit;
    this.ivRedPackAnimation = ivRedPackAnimation;
    this.ivSmallHorn = ivSmallHorn;
    this.ivSmallIconBox = ivSmallIconBox;
    this.ivSmallIconRedPack = ivSmallIconRedPack;
    this.ivTheSeventhAct = ivTheSeventhAct;
    this.ivVoiceBg = ivVoiceBg;
    this.ivZgBg = ivZgBg;
    this.llMsg = llMsg;
    this.recyclerViewMsg = recyclerViewMsg;
    this.spaceAnimationRank = spaceAnimationRank;
    this.spaceBannerView = spaceBannerView;
    this.spacePkSham = spacePkSham;
    this.spaceSmallIconRedPack = spaceSmallIconRedPack;
    this.svgaViewCar = svgaViewCar;
    this.svgaViewGift = svgaViewGift;
    this.truthDareQueueView = truthDareQueueView;
    this.tvAnimationRank = tvAnimationRank;
    this.tvEnterMsgHasCar = tvEnterMsgHasCar;
    this.tvEnterMsgNoCar = tvEnterMsgNoCar;
    this.tvEnterMsgNoble = tvEnterMsgNoble;
    this.tvHonorPkBtnTime = tvHonorPkBtnTime;
    this.tvRedPackNum = tvRedPackNum;
    this.tvRedPackNumAnimation = tvRedPackNumAnimation;
    this.tvRedPackTime = tvRedPackTime;
    this.tvRedPackTimeAnimation = tvRedPackTimeAnimation;
    this.viewBarrage = viewBarrage;
    this.viewEnterNoCar = viewEnterNoCar;
    this.viewFansGroup = viewFansGroup;
    this.viewGiftShow = viewGiftShow;
    this.viewGuardRanking = viewGuardRanking;
    this.viewHonorPkInfo = viewHonorPkInfo;
    this.viewHornMsg = viewHornMsg;
    this.viewIndicate = viewIndicate;
    this.viewLineBottomSham = viewLineBottomSham;
    this.viewNotice = viewNotice;
    this.viewPk = viewPk;
    this.viewPkInfo = viewPkInfo;
    this.viewPraise = viewPraise;
    this.viewTopView = viewTopView;
  }

  /**
   * Returns the root passed to bind, not a copy or a fresh lookup, so calls on it affect the live
   * hierarchy the fields belong to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each child of rootView by id, in field order. If all are found, it casts rootView to
   * ConstraintLayout and returns a new binding; if not, the labeled block is left early and the
   * method throws instead of returning.
   */
  @NonNull
  public static IncludeLiveBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found; reported in the exception.
    String missingId;
    // A break out of this labeled block skips the return and lands on the throw below. The only
    // way past the block is that throw, so the method never returns a partly filled binding.
    missingId: {
      // Setting the name before the lookup means that at any break, missingId holds the field that
      // just failed. For example, if banner_view is found but barrier_honor is not, the break
      // after the second lookup leaves "barrierHonor", and the message ends with that name.
      missingId = "bannerView";
      // The assignment to a typed local casts the result of findViewById, so a view of the wrong
      // class gives ClassCastException here, while a view that is absent gives null and takes the
      // break.
      BannerView bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      // The reported string is the Java field name, not the resource id name, so "barrierHonor"
      // appears in the message even though the id is barrier_honor.
      missingId = "barrierHonor";
      Barrier barrierHonor = rootView.findViewById(R.id.barrier_honor);
      if (barrierHonor == null) {
        break missingId;
      }

      missingId = "circleProgressView";
      CircleProgressView circleProgressView = rootView.findViewById(R.id.circle_progress_view);
      if (circleProgressView == null) {
        break missingId;
      }

      missingId = "clAnimationRank";
      ConstraintLayout clAnimationRank = rootView.findViewById(R.id.cl_animation_rank);
      if (clAnimationRank == null) {
        break missingId;
      }

      missingId = "clBannerView";
      ConstraintLayout clBannerView = rootView.findViewById(R.id.cl_banner_view);
      if (clBannerView == null) {
        break missingId;
      }

      missingId = "clBottomSham";
      ConstraintLayout clBottomSham = rootView.findViewById(R.id.cl_bottom_sham);
      if (clBottomSham == null) {
        break missingId;
      }

      missingId = "clEnterMsgNoble";
      ConstraintLayout clEnterMsgNoble = rootView.findViewById(R.id.cl_enter_msg_noble);
      if (clEnterMsgNoble == null) {
        break missingId;
      }

      missingId = "clHonorPkBtn";
      ConstraintLayout clHonorPkBtn = rootView.findViewById(R.id.cl_honor_pk_btn);
      if (clHonorPkBtn == null) {
        break missingId;
      }

      missingId = "clRedPackAnimation";
      ConstraintLayout clRedPackAnimation = rootView.findViewById(R.id.cl_red_pack_animation);
      if (clRedPackAnimation == null) {
        break missingId;
      }

      // Constraint helpers are looked up like ordinary views; if barrier_honor and
      // guide_line_enter_msg_noble are both absent, only the earlier one, barrierHonor, is
      // reported.
      missingId = "guideLineEnterMsgNoble";
      Guideline guideLineEnterMsgNoble = rootView.findViewById(R.id.guide_line_enter_msg_noble);
      if (guideLineEnterMsgNoble == null) {
        break missingId;
      }

      missingId = "ivAnimationRankArrow";
      ImageView ivAnimationRankArrow = rootView.findViewById(R.id.iv_animation_rank_arrow);
      if (ivAnimationRankArrow == null) {
        break missingId;
      }

      missingId = "ivAnimationRankFace";
      ImageView ivAnimationRankFace = rootView.findViewById(R.id.iv_animation_rank_face);
      if (ivAnimationRankFace == null) {
        break missingId;
      }

      missingId = "ivBannerClose";
      ImageView ivBannerClose = rootView.findViewById(R.id.iv_banner_close);
      if (ivBannerClose == null) {
        break missingId;
      }

      missingId = "ivEnterMsgNobleBg";
      ImageView ivEnterMsgNobleBg = rootView.findViewById(R.id.iv_enter_msg_noble_bg);
      if (ivEnterMsgNobleBg == null) {
        break missingId;
      }

      missingId = "ivHonorPkBtnClose";
      ImageView ivHonorPkBtnClose = rootView.findViewById(R.id.iv_honor_pk_btn_close);
      if (ivHonorPkBtnClose == null) {
        break missingId;
      }

      missingId = "ivKingBorderGit";
      ImageView ivKingBorderGit = rootView.findViewById(R.id.iv_king_border_git);
      if (ivKingBorderGit == null) {
        break missingId;
      }

      missingId = "ivRedPackAnimation";
      ImageView ivRedPackAnimation = rootView.findViewById(R.id.iv_red_pack_animation);
      if (ivRedPackAnimation == null) {
        break missingId;
      }

      missingId = "ivSmallHorn";
      ImageView ivSmallHorn = rootView.findViewById(R.id.iv_small_horn);
      if (ivSmallHorn == null) {
        break missingId;
      }

      missingId = "ivSmallIconBox";
      ImageView ivSmallIconBox = rootView.findViewById(R.id.iv_small_icon_box);
      if (ivSmallIconBox == null) {
        break missingId;
      }

      missingId = "ivSmallIconRedPack";
      ImageView ivSmallIconRedPack = rootView.findViewById(R.id.iv_small_icon_red_pack);
      if (ivSmallIconRedPack == null) {
        break missingId;
      }

      missingId = "ivTheSeventhAct";
      ImageView ivTheSeventhAct = rootView.findViewById(R.id.iv_the_seventh_act);
      if (ivTheSeventhAct == null) {
        break missingId;
      }

      missingId = "ivVoiceBg";
      ImageView ivVoiceBg = rootView.findViewById(R.id.iv_voice_bg);
      if (ivVoiceBg == null) {
        break missingId;
      }

      missingId = "ivZgBg";
      ImageView ivZgBg = rootView.findViewById(R.id.iv_zg_bg);
      if (ivZgBg == null) {
        break missingId;
      }

      // Lookups continue in the same order as the constructor's parameters. That keeps the lookup
      // order and the argument list easy to check against each other when a view is added or
      // removed.
      missingId = "llMsg";
      LinearLayout llMsg = rootView.findViewById(R.id.ll_msg);
      if (llMsg == null) {
        break missingId;
      }

      missingId = "recyclerViewMsg";
      RecyclerView recyclerViewMsg = rootView.findViewById(R.id.recycler_view_msg);
      if (recyclerViewMsg == null) {
        break missingId;
      }

      // Read as a TextView to match the field; a layout that places a Space element under this id
      // throws ClassCastException here, not the missing-view exception.
      missingId = "spaceAnimationRank";
      TextView spaceAnimationRank = rootView.findViewById(R.id.space_animation_rank);
      if (spaceAnimationRank == null) {
        break missingId;
      }

      missingId = "spaceBannerView";
      Space spaceBannerView = rootView.findViewById(R.id.space_banner_view);
      if (spaceBannerView == null) {
        break missingId;
      }

      missingId = "spacePkSham";
      Space spacePkSham = rootView.findViewById(R.id.space_pk_sham);
      if (spacePkSham == null) {
        break missingId;
      }

      missingId = "spaceSmallIconRedPack";
      Space spaceSmallIconRedPack = rootView.findViewById(R.id.space_small_icon_red_pack);
      if (spaceSmallIconRedPack == null) {
        break missingId;
      }

      missingId = "svgaViewCar";
      SVGAQueueView svgaViewCar = rootView.findViewById(R.id.svga_view_car);
      if (svgaViewCar == null) {
        break missingId;
      }

      missingId = "svgaViewGift";
      SVGAQueueView svgaViewGift = rootView.findViewById(R.id.svga_view_gift);
      if (svgaViewGift == null) {
        break missingId;
      }

      missingId = "truthDareQueueView";
      TruthOrDareQueueView truthDareQueueView = rootView.findViewById(R.id.truth_dare_queue_view);
      if (truthDareQueueView == null) {
        break missingId;
      }

      missingId = "tvAnimationRank";
      TextView tvAnimationRank = rootView.findViewById(R.id.tv_animation_rank);
      if (tvAnimationRank == null) {
        break missingId;
      }

      missingId = "tvEnterMsgHasCar";
      TextView tvEnterMsgHasCar = rootView.findViewById(R.id.tv_enter_msg_has_car);
      if (tvEnterMsgHasCar == null) {
        break missingId;
      }

      missingId = "tvEnterMsgNoCar";
      TextView tvEnterMsgNoCar = rootView.findViewById(R.id.tv_enter_msg_no_car);
      if (tvEnterMsgNoCar == null) {
        break missingId;
      }

      missingId = "tvEnterMsgNoble";
      TextView tvEnterMsgNoble = rootView.findViewById(R.id.tv_enter_msg_noble);
      if (tvEnterMsgNoble == null) {
        break missingId;
      }

      missingId = "tvHonorPkBtnTime";
      TextView tvHonorPkBtnTime = rootView.findViewById(R.id.tv_honor_pk_btn_time);
      if (tvHonorPkBtnTime == null) {
        break missingId;
      }

      missingId = "tvRedPackNum";
      TextView tvRedPackNum = rootView.findViewById(R.id.tv_red_pack_num);
      if (tvRedPackNum == null) {
        break missingId;
      }

      missingId = "tvRedPackNumAnimation";
      TextView tvRedPackNumAnimation = rootView.findViewById(R.id.tv_red_pack_num_animation);
      if (tvRedPackNumAnimation == null) {
        break missingId;
      }

      missingId = "tvRedPackTime";
      TextView tvRedPackTime = rootView.findViewById(R.id.tv_red_pack_time);
      if (tvRedPackTime == null) {
        break missingId;
      }

      missingId = "tvRedPackTimeAnimation";
      TextView tvRedPackTimeAnimation = rootView.findViewById(R.id.tv_red_pack_time_animation);
      if (tvRedPackTimeAnimation == null) {
        break missingId;
      }

      missingId = "viewBarrage";
      LiveBarrageView viewBarrage = rootView.findViewById(R.id.view_barrage);
      if (viewBarrage == null) {
        break missingId;
      }

      missingId = "viewEnterNoCar";
      LiveEnterView viewEnterNoCar = rootView.findViewById(R.id.view_enter_no_car);
      if (viewEnterNoCar == null) {
        break missingId;
      }

      missingId = "viewFansGroup";
      FansGroupIconView viewFansGroup = rootView.findViewById(R.id.view_fans_group);
      if (viewFansGroup == null) {
        break missingId;
      }

      missingId = "viewGiftShow";
      PropGiftShowView viewGiftShow = rootView.findViewById(R.id.view_gift_show);
      if (viewGiftShow == null) {
        break missingId;
      }

      missingId = "viewGuardRanking";
      GuardRankingView viewGuardRanking = rootView.findViewById(R.id.view_guard_ranking);
      if (viewGuardRanking == null) {
        break missingId;
      }

      missingId = "viewHonorPkInfo";
      LiveHonorPKInfoView viewHonorPkInfo = rootView.findViewById(R.id.view_honor_pk_info);
      if (viewHonorPkInfo == null) {
        break missingId;
      }

      missingId = "viewHornMsg";
      LiveHornMsgView viewHornMsg = rootView.findViewById(R.id.view_horn_msg);
      if (viewHornMsg == null) {
        break missingId;
      }

      missingId = "viewIndicate";
      IndicateView viewIndicate = rootView.findViewById(R.id.view_indicate);
      if (viewIndicate == null) {
        break missingId;
      }

      // With the plain View type, no cast can fail on this lookup; only an absent id leads to the
      // break.
      missingId = "viewLineBottomSham";
      View viewLineBottomSham = rootView.findViewById(R.id.view_line_bottom_sham);
      if (viewLineBottomSham == null) {
        break missingId;
      }

      missingId = "viewNotice";
      LiveNoticeView viewNotice = rootView.findViewById(R.id.view_notice);
      if (viewNotice == null) {
        break missingId;
      }

      missingId = "viewPk";
      PKView viewPk = rootView.findViewById(R.id.view_pk);
      if (viewPk == null) {
        break missingId;
      }

      missingId = "viewPkInfo";
      LivePKInfoView viewPkInfo = rootView.findViewById(R.id.view_pk_info);
      if (viewPkInfo == null) {
        break missingId;
      }

      missingId = "viewPraise";
      PeriscopeLayout viewPraise = rootView.findViewById(R.id.view_praise);
      if (viewPraise == null) {
        break missingId;
      }

      // Last required lookup; if it succeeds, every local is non-null and control falls through to
      // the return.
      missingId = "viewTopView";
      LiveTopView viewTopView = rootView.findViewById(R.id.view_top_view);
      if (viewTopView == null) {
        break missingId;
      }

      // The cast of rootView runs only after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here even when every child exists. The argument
      // order must match the constructor's parameter order exactly.
      return new IncludeLiveBinding((ConstraintLayout) rootView, bannerView, barrierHonor,
          circleProgressView, clAnimationRank, clBannerView, clBottomSham, clEnterMsgNoble,
          clHonorPkBtn, clRedPackAnimation, guideLineEnterMsgNoble, ivAnimationRankArrow,
          ivAnimationRankFace, ivBannerClose, ivEnterMsgNobleBg, ivHonorPkBtnClose, ivKingBorderGit,
          ivRedPackAnimation, ivSmallHorn, ivSmallIconBox, ivSmallIconRedPack, ivTheSeventhAct,
          ivVoiceBg, ivZgBg, llMsg, recyclerViewMsg, spaceAnimationRank, spaceBannerView,
          spacePkSham, spaceSmallIconRedPack, svgaViewCar, svgaViewGift, truthDareQueueView,
          tvAnimationRank, tvEnterMsgHasCar, tvEnterMsgNoCar, tvEnterMsgNoble, tvHonorPkBtnTime,
          tvRedPackNum, tvRedPackNumAnimation, tvRedPackTime, tvRedPackTimeAnimation, viewBarrage,
          viewEnterNoCar, viewFansGroup, viewGiftShow, viewGuardRanking, viewHonorPkInfo,
          viewHornMsg, viewIndicate, viewLineBottomSham, viewNotice, viewPk, viewPkInfo,
          viewPraise, viewTopView);
    }
    // Reached only through a break, and each break follows an assignment to missingId, so the
    // string passed to concat is never null and always names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
