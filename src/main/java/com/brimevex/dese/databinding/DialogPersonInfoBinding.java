/*
 * Ties the views of the dialog_person_info layout to typed, final fields so callers can reach each
 * child without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, and bind can also be called directly on a tree that already exists. bind searches the
 * root for every required child by resource id, stops at the first absent one and throws, and
 * otherwise passes the root plus all found children to the private constructor. The resulting
 * object only holds references set once at construction and hands back the root through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.MaxHeightLinearLayout;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances exist only through bind, because the constructor is private; every public field is
 * final and non-null once construction succeeds, so callers need no null checks on them.
 */
public final class DialogPersonInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given,
   * so the layout's top-level element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this one is named after its view id in camel case without the
   * underscores, so cl_content becomes clContent and ll_line_1 becomes llLine1; the same name
   * appears in the missing-view message thrown by bind.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clNotLogOff;

  /**
   * The three TagFlowLayout fields come from the com.zhy flowlayout library; this class only
   * locates them and sets no adapter or tags on them.
   */
  @NonNull
  public final TagFlowLayout flowLayoutAchievement;

  @NonNull
  public final TagFlowLayout flowLayoutConstellation;

  @NonNull
  public final TagFlowLayout flowLayoutTitle;

  @NonNull
  public final ImageView ivAttention;

  /**
   * Typed as MySkinHeadImageView, so the view found under iv_head must be of that class or a
   * subclass; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSkinIconLeftBottom;

  @NonNull
  public final ImageView ivSkinIconLeftTop;

  @NonNull
  public final ImageView ivSkinIconLogo;

  @NonNull
  public final ImageView ivSkinIconRightBottom;

  @NonNull
  public final ImageView ivSkinIconRightTop;

  @NonNull
  public final ImageView ivSkinLightGif;

  @NonNull
  public final ImageView ivSkinLineBottom;

  @NonNull
  public final ImageView ivSkinLineLeft;

  @NonNull
  public final ImageView ivSkinLineRight;

  @NonNull
  public final ImageView ivSkinLineTop;

  @NonNull
  public final ImageView ivVip;

  /**
   * llAchievementList, llConstellationGuardList and llTitleList are plain LinearLayout fields;
   * this class only locates them and changes none of their state.
   */
  @NonNull
  public final LinearLayout llAchievementList;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llConstellationGuardList;

  /**
   * Unlike the other ll fields, this one is a MaxHeightLinearLayout, and bind requires ll_content
   * to be declared as that class.
   */
  @NonNull
  public final MaxHeightLinearLayout llContent;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llTitleList;

  /**
   * Both RecyclerView fields are only located here; no adapter or layout manager is set by this
   * class, so the owner of the binding has to supply them.
   */
  @NonNull
  public final RecyclerView recyclerViewCar;

  @NonNull
  public final RecyclerView recyclerViewFansGroup;

  /**
   * The two Space fields are looked up like any other view, so the layout must still declare both
   * ids even though a Space draws nothing.
   */
  @NonNull
  public final Space spaceEndMargin;

  @NonNull
  public final Space spaceStartMargin;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvBlackList;

  @NonNull
  public final TextView tvCarListTitle;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvFansGroupListTitle;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvSendGoldNum;

  @NonNull
  public final TextView tvShutUp;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final LevelView viewLevel;

  @NonNull
  public final View viewLogOff;

  /**
   * Despite its view prefix this field is an ImageView, and bind expects view_noble to be one.
   */
  @NonNull
  public final ImageView viewNoble;

  /**
   * Takes the root first and then every child in the same alphabetical order as the fields; bind
   * must pass arguments in exactly this order, and since many parameters share a type, a swap
   * would still compile yet attach views to the wrong fields.
   */
  private DialogPersonInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clNotLogOff, @NonNull TagFlowLayout flowLayoutAchievement,
      @NonNull TagFlowLayout flowLayoutConstellation, @NonNull TagFlowLayout flowLayoutTitle,
      @NonNull ImageView ivAttention, @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivSex,
      @NonNull ImageView ivSkinIconLeftBottom, @NonNull ImageView ivSkinIconLeftTop,
      @NonNull ImageView ivSkinIconLogo, @NonNull ImageView ivSkinIconRightBottom,
      @NonNull ImageView ivSkinIconRightTop, @NonNull ImageView ivSkinLightGif,
      @NonNull ImageView ivSkinLineBottom, @NonNull ImageView ivSkinLineLeft,
      @NonNull ImageView ivSkinLineRight, @NonNull ImageView ivSkinLineTop, @NonNull ImageView ivVip,
      @NonNull LinearLayout llAchievementList, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llConstellationGuardList, @NonNull MaxHeightLinearLayout llContent,
      @NonNull LinearLayout llLine1, @NonNull LinearLayout llLine2,
      @NonNull LinearLayout llTitleList, @NonNull RecyclerView recyclerViewCar,
      @NonNull RecyclerView recyclerViewFansGroup, @NonNull Space spaceEndMargin,
      @NonNull Space spaceStartMargin, @NonNull TextView tvAdmin, @NonNull TextView tvAttention,
      @NonNull TextView tvBlackList, @NonNull TextView tvCarListTitle, @NonNull TextView tvChat,
      @NonNull TextView tvFansGroupListTitle, @NonNull TextView tvFansNum,
      @NonNull TextView tvHomePage, @NonNull TextView tvNickname, @NonNull TextView tvPopularity,
      @NonNull TextView tvSendGoldNum, @NonNull TextView tvShutUp, @NonNull TextView tvSignature,
      @NonNull TextView tvUserCode, @NonNull LevelView viewLevel, @NonNull View viewLogOff,
      @NonNull ImageView viewNoble) {
    // Plain assignments with no checks; the non-null guarantee comes from bind having tested each
    // lookup before calling here.
    this.rootView = rootView;
    this.clContent = clContent;
    this.clLoading = clLoading;
    this.clNotLogOff = clNotLogOff;
    this.flowLayoutAchievement = flowLayoutAchievement;
    this.flowLayoutConstellation = flowLayoutConstellation;
    this.flowLayoutTitle = flowLayoutTitle;
    this.ivAttention = ivAttention;
    this.ivHead = ivHead;
    this.ivSex = ivSex;
    this.ivSkinIconLeftBottom = ivSkinIconLeftBottom;
    this.ivSkinIconLeftTop = ivSkinIconLeftTop;
    this.ivSkinIconLogo = ivSkinIconLogo;
    this.ivSkinIconRightBottom = ivSkinIconRightBottom;
    this.ivSkinIconRightTop = ivSkinIconRightTop;
    this.ivSkinLightGif = ivSkinLightGif;
    this.ivSkinLineBottom = ivSkinLineBottom;
    this.ivSkinLineLeft = ivSkinLineLeft;
    this.ivSkinLineRight = ivSkinLineRight;
    this.ivSkinLineTop = ivSkinLineTop;
    this.ivVip = ivVip;
    this.llAchievementList = llAchievementList;
    this.llAttention = llAttention;
    this.llConstellationGuardList = llConstellationGuardList;
    this.llContent = llContent;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llTitleList = llTitleList;
    this.recyclerViewCar = recyclerViewCar;
    this.recyclerViewFansGroup = recyclerViewFansGroup;
    this.spaceEndMargin = spaceEndMargin;
    this.spaceStartMargin = spaceStartMargin;
    this.tvAdmin = tvAdmin;
    this.tvAttention = tvAttention;
    this.tvBlackList = tvBlackList;
    this.tvCarListTitle = tvCarListTitle;
    this.tvChat = tvChat;
    this.tvFansGroupListTitle = tvFansGroupListTitle;
    this.tvFansNum = tvFansNum;
    this.tvHomePage = tvHomePage;
    this.tvNickname = tvNickname;
    this.tvPopularity = tvPopularity;
    this.tvSendGoldNum = tvSendGoldNum;
    this.tvShutUp = tvShutUp;
    this.tvSignature = tvSignature;
    this.tvUserCode = tvUserCode;
    this.viewLevel = viewLevel;
    this.viewLogOff = viewLogOff;
    this.viewNoble = viewNoble;
  }

  /**
   * Returns the same root view on every call, typed as ConstraintLayout rather than the View that
   * the ViewBinding interface declares, which Java allows as a covariant return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; with no parent the root gets no
   * layout params from the inflater, so the caller supplies them when adding the view.
   */
  @NonNull
  public static DialogPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced to add the
   * root; when false, parent may be null and only guides inflation.
   */
  @NonNull
  public static DialogPersonInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when attaching is asked for: LayoutInflater
    // returns the parent instead of the new root when it attaches, and bind needs the layout's own
    // root. A non-null parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.dialog_person_info, parent, false);
    // Attaching is done by hand after inflation, and addView with a single argument places the
    // root after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, so a layout that lacks one of the ids fails at
    // inflation time rather than later at first use of the field.
    return bind(root);
  }

  /**
   * Works on any tree, including one inflated elsewhere; rootView itself counts in each search,
   * since findViewById checks the view it is called on before its descendants. Nothing is cached,
   * so each call searches again and returns a new binding.
   */
  @NonNull
  public static DialogPersonInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by field name.
    int id;
    String name;
    // A labeled block lets every failed lookup jump straight to the throw with id and name still
    // holding that lookup's values, skipping the return. For example, if cl_content is found but
    // cl_loading is not, name is clLoading when the block is left and no later id is searched.
    missingId: {
      id = R.id.cl_content;
      name = "clContent";
      // findViewById is generic, so its result is cast to the local's declared type on assignment;
      // a view of the wrong class under this id throws ClassCastException here instead of the
      // missing-view exception.
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      name = "clLoading";
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.cl_not_log_off;
      name = "clNotLogOff";
      ConstraintLayout clNotLogOff = rootView.findViewById(id);
      if (clNotLogOff == null) {
        break missingId;
      }

      id = R.id.flow_layout_achievement;
      name = "flowLayoutAchievement";
      TagFlowLayout flowLayoutAchievement = rootView.findViewById(id);
      if (flowLayoutAchievement == null) {
        break missingId;
      }

      id = R.id.flow_layout_constellation;
      name = "flowLayoutConstellation";
      TagFlowLayout flowLayoutConstellation = rootView.findViewById(id);
      if (flowLayoutConstellation == null) {
        break missingId;
      }

      id = R.id.flow_layout_title;
      name = "flowLayoutTitle";
      TagFlowLayout flowLayoutTitle = rootView.findViewById(id);
      if (flowLayoutTitle == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      name = "ivAttention";
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_head;
      name = "ivHead";
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      name = "ivSex";
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon_left_bottom;
      name = "ivSkinIconLeftBottom";
      ImageView ivSkinIconLeftBottom = rootView.findViewById(id);
      if (ivSkinIconLeftBottom == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon_left_top;
      name = "ivSkinIconLeftTop";
      ImageView ivSkinIconLeftTop = rootView.findViewById(id);
      if (ivSkinIconLeftTop == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon_logo;
      name = "ivSkinIconLogo";
      ImageView ivSkinIconLogo = rootView.findViewById(id);
      if (ivSkinIconLogo == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon_right_bottom;
      name = "ivSkinIconRightBottom";
      ImageView ivSkinIconRightBottom = rootView.findViewById(id);
      if (ivSkinIconRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_skin_icon_right_top;
      name = "ivSkinIconRightTop";
      ImageView ivSkinIconRightTop = rootView.findViewById(id);
      if (ivSkinIconRightTop == null) {
        break missingId;
      }

      id = R.id.iv_skin_light_gif;
      name = "ivSkinLightGif";
      ImageView ivSkinLightGif = rootView.findViewById(id);
      if (ivSkinLightGif == null) {
        break missingId;
      }

      id = R.id.iv_skin_line_bottom;
      name = "ivSkinLineBottom";
      ImageView ivSkinLineBottom = rootView.findViewById(id);
      if (ivSkinLineBottom == null) {
        break missingId;
      }

      id = R.id.iv_skin_line_left;
      name = "ivSkinLineLeft";
      ImageView ivSkinLineLeft = rootView.findViewById(id);
      if (ivSkinLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_skin_line_right;
      name = "ivSkinLineRight";
      ImageView ivSkinLineRight = rootView.findViewById(id);
      if (ivSkinLineRight == null) {
        break missingId;
      }

      id = R.id.iv_skin_line_top;
      name = "ivSkinLineTop";
      ImageView ivSkinLineTop = rootView.findViewById(id);
      if (ivSkinLineTop == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      name = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_achievement_list;
      name = "llAchievementList";
      LinearLayout llAchievementList = rootView.findViewById(id);
      if (llAchievementList == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      name = "llAttention";
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_constellation_guard_list;
      name = "llConstellationGuardList";
      LinearLayout llConstellationGuardList = rootView.findViewById(id);
      if (llConstellationGuardList == null) {
        break missingId;
      }

      id = R.id.ll_content;
      name = "llContent";
      MaxHeightLinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_line_1;
      name = "llLine1";
      LinearLayout llLine1 = rootView.findViewById(id);
      if (llLine1 == null) {
        break missingId;
      }

      id = R.id.ll_line_2;
      name = "llLine2";
      LinearLayout llLine2 = rootView.findViewById(id);
      if (llLine2 == null) {
        break missingId;
      }

      id = R.id.ll_title_list;
      name = "llTitleList";
      LinearLayout llTitleList = rootView.findViewById(id);
      if (llTitleList == null) {
        break missingId;
      }

      id = R.id.recycler_view_car;
      name = "recyclerViewCar";
      RecyclerView recyclerViewCar = rootView.findViewById(id);
      if (recyclerViewCar == null) {
        break missingId;
      }

      id = R.id.recycler_view_fans_group;
      name = "recyclerViewFansGroup";
      RecyclerView recyclerViewFansGroup = rootView.findViewById(id);
      if (recyclerViewFansGroup == null) {
        break missingId;
      }

      id = R.id.space_end_margin;
      name = "spaceEndMargin";
      Space spaceEndMargin = rootView.findViewById(id);
      if (spaceEndMargin == null) {
        break missingId;
      }

      id = R.id.space_start_margin;
      name = "spaceStartMargin";
      Space spaceStartMargin = rootView.findViewById(id);
      if (spaceStartMargin == null) {
        break missingId;
      }

      id = R.id.tv_admin;
      name = "tvAdmin";
      TextView tvAdmin = rootView.findViewById(id);
      if (tvAdmin == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      name = "tvAttention";
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_black_list;
      name = "tvBlackList";
      TextView tvBlackList = rootView.findViewById(id);
      if (tvBlackList == null) {
        break missingId;
      }

      id = R.id.tv_car_list_title;
      name = "tvCarListTitle";
      TextView tvCarListTitle = rootView.findViewById(id);
      if (tvCarListTitle == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      name = "tvChat";
      TextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_fans_group_list_title;
      name = "tvFansGroupListTitle";
      TextView tvFansGroupListTitle = rootView.findViewById(id);
      if (tvFansGroupListTitle == null) {
        break missingId;
      }

      id = R.id.tv_fans_num;
      name = "tvFansNum";
      TextView tvFansNum = rootView.findViewById(id);
      if (tvFansNum == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      name = "tvHomePage";
      TextView tvHomePage = rootView.findViewById(id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      name = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      name = "tvPopularity";
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_send_gold_num;
      name = "tvSendGoldNum";
      TextView tvSendGoldNum = rootView.findViewById(id);
      if (tvSendGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_shut_up;
      name = "tvShutUp";
      TextView tvShutUp = rootView.findViewById(id);
      if (tvShutUp == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      name = "tvSignature";
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      name = "tvUserCode";
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      id = R.id.view_level;
      name = "viewLevel";
      LevelView viewLevel = rootView.findViewById(id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.view_log_off;
      name = "viewLogOff";
      // The lookup type here is View itself, so this search can fail only when view_log_off is
      // absent, never on a class mismatch.
      View viewLogOff = rootView.findViewById(id);
      if (viewLogOff == null) {
        break missingId;
      }

      id = R.id.view_noble;
      name = "viewNoble";
      ImageView viewNoble = rootView.findViewById(id);
      if (viewNoble == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to ConstraintLayout only
      // now, so a root of another class passes all the searches and then fails here with
      // ClassCastException, not with the missing-view message.
      return new DialogPersonInfoBinding((ConstraintLayout) rootView, clContent, clLoading,
          clNotLogOff, flowLayoutAchievement, flowLayoutConstellation, flowLayoutTitle, ivAttention,
          ivHead, ivSex, ivSkinIconLeftBottom, ivSkinIconLeftTop, ivSkinIconLogo,
          ivSkinIconRightBottom, ivSkinIconRightTop, ivSkinLightGif, ivSkinLineBottom,
          ivSkinLineLeft, ivSkinLineRight, ivSkinLineTop, ivVip, llAchievementList, llAttention,
          llConstellationGuardList, llContent, llLine1, llLine2, llTitleList, recyclerViewCar,
          recyclerViewFansGroup, spaceEndMargin, spaceStartMargin, tvAdmin, tvAttention, tvBlackList,
          tvCarListTitle, tvChat, tvFansGroupListTitle, tvFansNum, tvHomePage, tvNickname,
          tvPopularity, tvSendGoldNum, tvShutUp, tvSignature, tvUserCode, viewLevel, viewLogOff,
          viewNoble);
    }
    // Carries the field name, not the resource id, of the first absent view, as in Missing
    // required view with ID: clLoading; since lookups stop at the first gap, later missing views
    // are reported only once this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
