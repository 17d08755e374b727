/*
 * Holds typed references to the views of the fragment_me layout, so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from R.layout.fragment_me and hand
 * its root to bind. bind finds each required view by id, wraps the view found at rl_premium in its
 * own nested binding, and passes every result to the private constructor. If a looked-up view is
 * absent, bind throws a NullPointerException naming the first missing field instead of returning a
 * partly filled object. Every field is final, so one instance reflects exactly one inflated tree
 * for its whole life.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MySkinHeadImageView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The public view fields
 * are final and are set once by the constructor, which only bind calls.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the view it is
   * given to ConstraintLayout, so the layout root must be that class or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field shares its name with its type. In bind, the local variable declared with the same
   * name obscures the type name in expressions from that declaration on, so static members of the
   * type would need the fully qualified name there.
   */
  @NonNull
  public final CommonRecyclerViewIconView CommonRecyclerViewIconView;

  @NonNull
  public final ConstraintLayout clBtnLevel;

  @NonNull
  public final ConstraintLayout clBtnMedal;

  @NonNull
  public final ConstraintLayout clBtnNoble;

  @NonNull
  public final ConstraintLayout clBtnTitle;

  @NonNull
  public final ConstraintLayout clBtnVip;

  @NonNull
  public final ConstraintLayout clPersonalTop;

  @NonNull
  public final ImageView ivBlackHouse;

  @NonNull
  public final ImageView ivBtnLevel;

  @NonNull
  public final ImageView ivBtnMedal;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library rather than ImageView, which lets
   * this slot display animated GIF drawables. The layout must declare that class at iv_btn_noble
   * for bind to succeed.
   */
  @NonNull
  public final GifImageView ivBtnNoble;

  @NonNull
  public final ImageView ivBtnTitle;

  @NonNull
  public final ImageView ivBtnVip;

  @NonNull
  public final ImageView ivBuyRecord;

  @NonNull
  public final ImageView ivFavorite;

  @NonNull
  public final ImageView ivGood;

  /**
   * A custom view class from the app's widget package. bind assigns the lookup to this exact type,
   * so the layout must declare MySkinHeadImageView or a subclass at iv_head.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivInviteImage;

  @NonNull
  public final ImageView ivMedalRedPoint;

  @NonNull
  public final ImageView ivMissionRedPoint;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivMsgRedPoint;

  @NonNull
  public final ImageView ivMyBackpack;

  @NonNull
  public final ImageView ivMyGold;

  @NonNull
  public final ImageView ivMyMission;

  @NonNull
  public final ImageView ivMyMissionArrow;

  @NonNull
  public final ImageView ivMyOrder;

  @NonNull
  public final ImageView ivMyTreasure;

  @NonNull
  public final ImageView ivReceiveAddress;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llMyGold;

  @NonNull
  public final LinearLayout llMyIncome;

  @NonNull
  public final RelativeLayout rlBlackHouse;

  @NonNull
  public final RelativeLayout rlBuyRecord;

  @NonNull
  public final RelativeLayout rlCopy;

  @NonNull
  public final RelativeLayout rlFavorite;

  @NonNull
  public final RelativeLayout rlMsg;

  @NonNull
  public final RelativeLayout rlMyBackpack;

  @NonNull
  public final RelativeLayout rlMyMission;

  @NonNull
  public final RelativeLayout rlMyOrder;

  @NonNull
  public final RelativeLayout rlMyTreasure;

  /**
   * Holds a nested binding object, not a view. bind finds the view at R.id.rl_premium and passes
   * it to DeseIncludePremiumAccountBinding.bind, so callers reach the views inside that part of
   * the layout through this object.
   */
  @NonNull
  public final DeseIncludePremiumAccountBinding rlPremium;

  @NonNull
  public final RelativeLayout rlReceiveAddress;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final RelativeLayout rlSetting;

  /**
   * An android.widget.Space draws nothing, but bind still treats it as required and fails if it is
   * absent.
   */
  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvBtnMedal;

  @NonNull
  public final TextView tvFansGroup;

  @NonNull
  public final TextView tvMyGold;

  @NonNull
  public final TextView tvMyGoldGoRecharge;

  @NonNull
  public final TextView tvMyIncome;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitleFansGroup;

  @NonNull
  public final TextView tvTitleMyGold;

  @NonNull
  public final TextView tvTitleMyIncome;

  @NonNull
  public final TextView tvToolBarTitle;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Declared as plain View, so any view class at view_line_title satisfies bind.
   */
  @NonNull
  public final View viewLineTitle;

  /**
   * Typed ImageView despite its view prefix, so bind needs an ImageView or subclass at
   * R.id.view_noble.
   */
  @NonNull
  public final ImageView viewNoble;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments are positional and many share a type. The call in bind must therefore list them
   * in exactly this order: swapping two ImageViews would still compile and silently point both
   * fields at the wrong views.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonRecyclerViewIconView CommonRecyclerViewIconView,
      @NonNull ConstraintLayout clBtnLevel, @NonNull ConstraintLayout clBtnMedal,
      @NonNull ConstraintLayout clBtnNoble, @NonNull ConstraintLayout clBtnTitle,
      @NonNull ConstraintLayout clBtnVip, @NonNull ConstraintLayout clPersonalTop,
      @NonNull ImageView ivBlackHouse, @NonNull ImageView ivBtnLevel, @NonNull ImageView ivBtnMedal,
      @NonNull GifImageView ivBtnNoble, @NonNull ImageView ivBtnTitle, @NonNull ImageView ivBtnVip,
      @NonNull ImageView ivBuyRecord, @NonNull ImageView ivFavorite, @NonNull ImageView ivGood,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivInviteImage,
      @NonNull ImageView ivMedalRedPoint, @NonNull ImageView ivMissionRedPoint,
      @NonNull ImageView ivMsg, @NonNull ImageView ivMsgRedPoint, @NonNull ImageView ivMyBackpack,
      @NonNull ImageView ivMyGold, @NonNull ImageView ivMyMission,
      @NonNull ImageView ivMyMissionArrow, @NonNull ImageView ivMyOrder,
      @NonNull ImageView ivMyTreasure, @NonNull ImageView ivReceiveAddress,
      @NonNull ImageView ivRule, @NonNull ImageView ivSex, @NonNull ImageView ivSign,
      @NonNull ImageView ivVip, @NonNull LinearLayout llMyGold, @NonNull LinearLayout llMyIncome,
      @NonNull RelativeLayout rlBlackHouse, @NonNull RelativeLayout rlBuyRecord,
      @NonNull RelativeLayout rlCopy, @NonNull RelativeLayout rlFavorite,
      @NonNull RelativeLayout rlMsg, @NonNull RelativeLayout rlMyBackpack,
      @NonNull RelativeLayout rlMyMission, @NonNull RelativeLayout rlMyOrder,
      @NonNull RelativeLayout rlMyTreasure, @NonNull DeseIncludePremiumAccountBinding rlPremium,
      @NonNull RelativeLayout rlReceiveAddress, @NonNull RelativeLayout rlRule,
      @NonNull RelativeLayout rlSetting, @NonNull Space spaceTitle, @NonNull TextView tvBtnMedal,
      @NonNull TextView tvFansGroup, @NonNull TextView tvMyGold,
      @NonNull TextView tvMyGoldGoRecharge, @NonNull TextView tvMyIncome,
      @NonNull TextView tvNickname, @NonNull TextView tvTitleFansGroup,
      @NonNull TextView tvTitleMyGold, @NonNull TextView tvTitleMyIncome,
      @NonNull TextView tvToolBarTitle, @NonNull TextView tvUserCode, @NonNull LevelView viewLevel,
      @NonNull View viewLineTitle, @NonNull ImageView viewNoble) {
    this.rootView = rootView;
    this.CommonRecyclerViewIconView = CommonRecyclerViewIconView;
    this.clBtnLevel = clBtnLevel;
    this.clBtnMedal = clBtnMedal;
    this.clBtnNoble = clBtnNoble;
    this.clBtnTitle = clBtnTitle;
    this.clBtnVip = clBtnVip;
    this.clPersonalTop = clPersonalTop;
    this.ivBlackHouse = ivBlackHouse;
    this.ivBtnLevel = ivBtnLevel;
    this.ivBtnMedal = ivBtnMedal;
    this.ivBtnNoble = ivBtnNoble;
    this.ivBtnTitle = ivBtnTitle;
    this.ivBtnVip = ivBtnVip;
    this.ivBuyRecord = ivBuyRecord;
    this.ivFavorite = ivFavorite;
    this.ivGood = ivGood;
    this.ivHead = ivHead;
    this.ivInviteImage = ivInviteImage;
    this.ivMedalRedPoint = ivMedalRedPoint;
    this.ivMissionRedPoint = ivMissionRedPoint;
    this.ivMsg = ivMsg;
    this.ivMsgRedPoint = ivMsgRedPoint;
    this.ivMyBackpack = ivMyBackpack;
    this.ivMyGold = ivMyGold;
    this.ivMyMission = ivMyMission;
    this.ivMyMissionArrow = ivMyMissionArrow;
    this.ivMyOrder = ivMyOrder;
    this.ivMyTreasure = ivMyTreasure;
    this.ivReceiveAddress = ivReceiveAddress;
    this.ivRule = ivRule;
    this.ivSex = ivSex;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.llMyGold = llMyGold;
    this.llMyIncome = llMyIncome;
    this.rlBlackHouse = rlBlackHouse;
    this.rlBuyRecord = rlBuyRecord;
    this.rlCopy = rlCopy;
    this.rlFavorite = rlFavorite;
    this.rlMsg = rlMsg;
    this.rlMyBackpack = rlMyBackpack;
    this.rlMyMission = rlMyMission;
    this.rlMyOrder = rlMyOrder;
    this.rlMyTreasure = rlMyTreasure;
    // Stores the nested binding that bind built from the rl_premium view, not the raw view itself.
    this.rlPremium = rlPremium;
    this.rlReceiveAddress = rlReceiveAddress;
    this.rlRule = rlRule;
    this.rlSetting = rlSetting;
    this.spaceTitle = spaceTitle;
    this.tvBtnMedal = tvBtnMedal;
    this.tvFansGroup = tvFansGroup;
    this.tvMyGold = tvMyGold;
    this.tvMyGoldGoRecharge = tvMyGoldGoRecharge;
    this.tvMyIncome = tvMyIncome;
    this.tvNickname = tvNickname;
    this.tvTitleFansGroup = tvTitleFansGroup;
    this.tvTitleMyGold = tvTitleMyGold;
    this.tvTitleMyIncome = tvTitleMyIncome;
    this.tvToolBarTitle = tvToolBarTitle;
    this.tvUserCode = tvUserCode;
    this.viewLevel = viewLevel;
    this.viewLineTitle = viewLineTitle;
    this.viewNoble = viewNoble;
  }

  /**
   * Returns the ConstraintLayout given to bind. When the instance came from inflate, this is the
   * root of R.layout.fragment_me.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. LayoutInflater then has no container to create
   * the root's layout params from, so layout_ attributes on the XML root are not applied until
   * some parent later sets params.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attachment, when requested, happens
   * afterwards through addView, so parent must be non-null whenever attachToParent is true.
   * Example: inflate(inflater, container, false) gives a detached tree with params made for
   * container, which a caller can add to a container later.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here matters. With true, LayoutInflater.inflate returns the parent instead of
    // the layout root, and bind would then search from the parent and cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView. Lookups start at the inflated root either way, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Also binds a tree inflated elsewhere, as long as rootView is a ConstraintLayout containing a
   * view for every id checked below. findViewById checks rootView itself and then its descendants
   * and returns the first match, so a duplicated id binds to whichever view that search reaches
   * first.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its field name.
    int id;
    // Assigned only just before a break. The block can be left without breaking only through the
    // return at its end, so missingName is definitely assigned whenever the throw after the block
    // runs.
    String missingName;
    // The labeled block gives every failed check a single exit: break jumps past the return
    // straight to the throw, and the lookups need no nested ifs or repeated throw statements.
    missingId: {
      // id is reassigned before each lookup, so it always holds the resource id of the current
      // check. The local declared on the next line takes the type's name and type.
      id = R.id.CommonRecyclerViewIconView;
      CommonRecyclerViewIconView CommonRecyclerViewIconView = rootView.findViewById(id);
      if (CommonRecyclerViewIconView == null) {
        missingName = "CommonRecyclerViewIconView";
        break missingId;
      }

      // Each check follows the same order: set id, look up the view, and break out at the first
      // null. A layout missing several views reports only the earliest one in this sequence.
      id = R.id.cl_btn_level;
      ConstraintLayout clBtnLevel = rootView.findViewById(id);
      if (clBtnLevel == null) {
        missingName = "clBtnLevel";
        break missingId;
      }

      id = R.id.cl_btn_medal;
      ConstraintLayout clBtnMedal = rootView.findViewById(id);
      if (clBtnMedal == null) {
        missingName = "clBtnMedal";
        break missingId;
      }

      id = R.id.cl_btn_noble;
      ConstraintLayout clBtnNoble = rootView.findViewById(id);
      if (clBtnNoble == null) {
        missingName = "clBtnNoble";
        break missingId;
      }

      id = R.id.cl_btn_title;
      ConstraintLayout clBtnTitle = rootView.findViewById(id);
      if (clBtnTitle == null) {
        missingName = "clBtnTitle";
        break missingId;
      }

      id = R.id.cl_btn_vip;
      ConstraintLayout clBtnVip = rootView.findViewById(id);
      if (clBtnVip == null) {
        missingName = "clBtnVip";
        break missingId;
      }

      id = R.id.cl_personal_top;
      ConstraintLayout clPersonalTop = rootView.findViewById(id);
      if (clPersonalTop == null) {
        missingName = "clPersonalTop";
        break missingId;
      }

      id = R.id.iv_black_house;
      ImageView ivBlackHouse = rootView.findViewById(id);
      if (ivBlackHouse == null) {
        missingName = "ivBlackHouse";
        break missingId;
      }

      id = R.id.iv_btn_level;
      ImageView ivBtnLevel = rootView.findViewById(id);
      if (ivBtnLevel == null) {
        missingName = "ivBtnLevel";
        break missingId;
      }

      id = R.id.iv_btn_medal;
      ImageView ivBtnMedal = rootView.findViewById(id);
      if (ivBtnMedal == null) {
        missingName = "ivBtnMedal";
        break missingId;
      }

      id = R.id.iv_btn_noble;
      // findViewById is generic, so the declared local type sets the cast. A view of another class
      // at this id throws ClassCastException at the assignment instead of reaching the null check.
      GifImageView ivBtnNoble = rootView.findViewById(id);
      if (ivBtnNoble == null) {
        missingName = "ivBtnNoble";
        break missingId;
      }

      id = R.id.iv_btn_title;
      ImageView ivBtnTitle = rootView.findViewById(id);
      if (ivBtnTitle == null) {
        missingName = "ivBtnTitle";
        break missingId;
      }

      id = R.id.iv_btn_vip;
      ImageView ivBtnVip = rootView.findViewById(id);
      if (ivBtnVip == null) {
        missingName = "ivBtnVip";
        break missingId;
      }

      id = R.id.iv_buy_record;
      ImageView ivBuyRecord = rootView.findViewById(id);
      if (ivBuyRecord == null) {
        missingName = "ivBuyRecord";
        break missingId;
      }

      id = R.id.iv_favorite;
      ImageView ivFavorite = rootView.findViewById(id);
      if (ivFavorite == null) {
        missingName = "ivFavorite";
        break missingId;
      }

      id = R.id.iv_good;
      ImageView ivGood = rootView.findViewById(id);
      if (ivGood == null) {
        missingName = "ivGood";
        break missingId;
      }

      // Same typed-lookup rule: a plain ImageView at iv_head would fail the implicit cast to
      // MySkinHeadImageView before the null check runs.
      id = R.id.iv_head;
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingName = "ivHead";
        break missingId;
      }

      id = R.id.iv_invite_image;
      ImageView ivInviteImage = rootView.findViewById(id);
      if (ivInviteImage == null) {
        missingName = "ivInviteImage";
        break missingId;
      }

      id = R.id.iv_medal_red_point;
      ImageView ivMedalRedPoint = rootView.findViewById(id);
      if (ivMedalRedPoint == null) {
        missingName = "ivMedalRedPoint";
        break missingId;
      }

      id = R.id.iv_mission_red_point;
      ImageView ivMissionRedPoint = rootView.findViewById(id);
      if (ivMissionRedPoint == null) {
        missingName = "ivMissionRedPoint";
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        missingName = "ivMsg";
        break missingId;
      }

      id = R.id.iv_msg_red_point;
      ImageView ivMsgRedPoint = rootView.findViewById(id);
      if (ivMsgRedPoint == null) {
        missingName = "ivMsgRedPoint";
        break missingId;
      }

      id = R.id.iv_my_backpack;
      ImageView ivMyBackpack = rootView.findViewById(id);
      if (ivMyBackpack == null) {
        missingName = "ivMyBackpack";
        break missingId;
      }

      id = R.id.iv_my_gold;
      ImageView ivMyGold = rootView.findViewById(id);
      if (ivMyGold == null) {
        missingName = "ivMyGold";
        break missingId;
      }

      id = R.id.iv_my_mission;
      ImageView ivMyMission = rootView.findViewById(id);
      if (ivMyMission == null) {
        missingName = "ivMyMission";
        break missingId;
      }

      id = R.id.iv_my_mission_arrow;
      ImageView ivMyMissionArrow = rootView.findViewById(id);
      if (ivMyMissionArrow == null) {
        missingName = "ivMyMissionArrow";
        break missingId;
      }

      id = R.id.iv_my_order;
      ImageView ivMyOrder = rootView.findViewById(id);
      if (ivMyOrder == null) {
        missingName = "ivMyOrder";
        break missingId;
      }

      id = R.id.iv_my_treasure;
      ImageView ivMyTreasure = rootView.findViewById(id);
      if (ivMyTreasure == null) {
        missingName = "ivMyTreasure";
        break missingId;
      }

      id = R.id.iv_receive_address;
      ImageView ivReceiveAddress = rootView.findViewById(id);
      if (ivReceiveAddress == null) {
        missingName = "ivReceiveAddress";
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        missingName = "ivRule";
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        missingName = "ivSex";
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        missingName = "ivSign";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        missingName = "ivVip";
        break missingId;
      }

      id = R.id.ll_my_gold;
      LinearLayout llMyGold = rootView.findViewById(id);
      if (llMyGold == null) {
        missingName = "llMyGold";
        break missingId;
      }

      id = R.id.ll_my_income;
      LinearLayout llMyIncome = rootView.findViewById(id);
      if (llMyIncome == null) {
        missingName = "llMyIncome";
        break missingId;
      }

      id = R.id.rl_black_house;
      RelativeLayout rlBlackHouse = rootView.findViewById(id);
      if (rlBlackHouse == null) {
        missingName = "rlBlackHouse";
        break missingId;
      }

      id = R.id.rl_buy_record;
      RelativeLayout rlBuyRecord = rootView.findViewById(id);
      if (rlBuyRecord == null) {
        missingName = "rlBuyRecord";
        break missingId;
      }

      id = R.id.rl_copy;
      RelativeLayout rlCopy = rootView.findViewById(id);
      if (rlCopy == null) {
        missingName = "rlCopy";
        break missingId;
      }

      id = R.id.rl_favorite;
      RelativeLayout rlFavorite = rootView.findViewById(id);
      if (rlFavorite == null) {
        missingName = "rlFavorite";
        break missingId;
      }

      id = R.id.rl_msg;
      RelativeLayout rlMsg = rootView.findViewById(id);
      if (rlMsg == null) {
        missingName = "rlMsg";
        break missingId;
      }

      id = R.id.rl_my_backpack;
      RelativeLayout rlMyBackpack = rootView.findViewById(id);
      if (rlMyBackpack == null) {
        missingName = "rlMyBackpack";
        break missingId;
      }

      id = R.id.rl_my_mission;
      RelativeLayout rlMyMission = rootView.findViewById(id);
      if (rlMyMission == null) {
        missingName = "rlMyMission";
        break missingId;
      }

      id = R.id.rl_my_order;
      RelativeLayout rlMyOrder = rootView.findViewById(id);
      if (rlMyOrder == null) {
        missingName = "rlMyOrder";
        break missingId;
      }

      id = R.id.rl_my_treasure;
      RelativeLayout rlMyTreasure = rootView.findViewById(id);
      if (rlMyTreasure == null) {
        missingName = "rlMyTreasure";
        break missingId;
      }

      // Looked up as plain View because the binding class, not this method, handles what sits at
      // rl_premium. Only its presence is checked here.
      id = R.id.rl_premium;
      View rlPremium = rootView.findViewById(id);
      if (rlPremium == null) {
        missingName = "rlPremium";
        break missingId;
      }
      // The nested bind runs in the middle of the sequence. Any exception it throws surfaces
      // before the lookups for rl_receive_address and later ids run, so a view missing later in
      // the list is not reported in that case.
      DeseIncludePremiumAccountBinding binding_rlPremium = DeseIncludePremiumAccountBinding.bind(rlPremium);

      id = R.id.rl_receive_address;
      RelativeLayout rlReceiveAddress = rootView.findViewById(id);
      if (rlReceiveAddress == null) {
        missingName = "rlReceiveAddress";
        break missingId;
      }

      id = R.id.rl_rule;
      RelativeLayout rlRule = rootView.findViewById(id);
      if (rlRule == null) {
        missingName = "rlRule";
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = rootView.findViewById(id);
      if (rlSetting == null) {
        missingName = "rlSetting";
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        missingName = "spaceTitle";
        break missingId;
      }

      id = R.id.tv_btn_medal;
      TextView tvBtnMedal = rootView.findViewById(id);
      if (tvBtnMedal == null) {
        missingName = "tvBtnMedal";
        break missingId;
      }

      id = R.id.tv_fans_group;
      TextView tvFansGroup = rootView.findViewById(id);
      if (tvFansGroup == null) {
        missingName = "tvFansGroup";
        break missingId;
      }

      id = R.id.tv_my_gold;
      TextView tvMyGold = rootView.findViewById(id);
      if (tvMyGold == null) {
        missingName = "tvMyGold";
        break missingId;
      }

      id = R.id.tv_my_gold_go_recharge;
      TextView tvMyGoldGoRecharge = rootView.findViewById(id);
      if (tvMyGoldGoRecharge == null) {
        missingName = "tvMyGoldGoRecharge";
        break missingId;
      }

      id = R.id.tv_my_income;
      TextView tvMyIncome = rootView.findViewById(id);
      if (tvMyIncome == null) {
        missingName = "tvMyIncome";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingName = "tvNickname";
        break missingId;
      }

      id = R.id.tv_title_fans_group;
      TextView tvTitleFansGroup = rootView.findViewById(id);
      if (tvTitleFansGroup == null) {
        missingName = "tvTitleFansGroup";
        break missingId;
      }

      id = R.id.tv_title_my_gold;
      TextView tvTitleMyGold = rootView.findViewById(id);
      if (tvTitleMyGold == null) {
        missingName = "tvTitleMyGold";
        break missingId;
      }

      id = R.id.tv_title_my_income;
      TextView tvTitleMyIncome = rootView.findViewById(id);
      if (tvTitleMyIncome == null) {
        missingName = "tvTitleMyIncome";
        break missingId;
      }

      // This resource id is spelled tvToolBarTitle rather than in the snake case of the others.
      // The reported missingName is the field name whatever the id spelling.
      id = R.id.tvToolBarTitle;
      TextView tvToolBarTitle = rootView.findViewById(id);
      if (tvToolBarTitle == null) {
        missingName = "tvToolBarTitle";
        break missingId;
      }

      id = R.id.tv_user_code;
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        missingName = "tvUserCode";
        break missingId;
      }

      // LevelView is a custom view type from the app's view package. The layout must declare it or
      // a subclass at view_level.
      id = R.id.view_level;
      LevelView viewLevel = rootView.findViewById(id);
      if (viewLevel == null) {
        missingName = "viewLevel";
        break missingId;
      }

      id = R.id.view_line_title;
      View viewLineTitle = rootView.findViewById(id);
      if (viewLineTitle == null) {
        missingName = "viewLineTitle";
        break missingId;
      }

      // The last check. If it passes, control falls through to the constructor call below, which
      // is the only way out of the labeled block without a break.
      id = R.id.view_noble;
      ImageView viewNoble = rootView.findViewById(id);
      if (viewNoble == null) {
        missingName = "viewNoble";
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout. Because the cast comes after the lookups, a layout that is
      // missing a view reports the missing view first. binding_rlPremium fills the rlPremium slot
      // in place of the raw view.
      return new FragmentMeBinding((ConstraintLayout) rootView, CommonRecyclerViewIconView,
          clBtnLevel, clBtnMedal, clBtnNoble, clBtnTitle, clBtnVip, clPersonalTop, ivBlackHouse,
          ivBtnLevel, ivBtnMedal, ivBtnNoble, ivBtnTitle, ivBtnVip, ivBuyRecord, ivFavorite, ivGood,
          ivHead, ivInviteImage, ivMedalRedPoint, ivMissionRedPoint, ivMsg, ivMsgRedPoint,
          ivMyBackpack, ivMyGold, ivMyMission, ivMyMissionArrow, ivMyOrder, ivMyTreasure,
          ivReceiveAddress, ivRule, ivSex, ivSign, ivVip, llMyGold, llMyIncome, rlBlackHouse,
          rlBuyRecord, rlCopy, rlFavorite, rlMsg, rlMyBackpack, rlMyMission, rlMyOrder,
          rlMyTreasure, binding_rlPremium, rlReceiveAddress, rlRule, rlSetting, spaceTitle,
          tvBtnMedal, tvFansGroup, tvMyGold, tvMyGoldGoRecharge, tvMyIncome, tvNickname,
          tvTitleFansGroup, tvTitleMyGold, tvTitleMyIncome, tvToolBarTitle, tvUserCode, viewLevel,
          viewLineTitle, viewNoble);
    }
    // Example: if R.id.iv_sex is absent but every earlier id is present, the message reads
    // "Missing required view with ID: ivSex", naming the field rather than the resource id. Ids
    // after the first missing one are never looked up, so each call reports at most one missing
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
