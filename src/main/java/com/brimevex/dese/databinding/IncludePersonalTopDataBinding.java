/*
 * Binds 21 child views of a RelativeLayout-rooted layout to typed final fields, so callers reach
 * each view without their own lookups. The static bind method is the only way to get an instance.
 * It resolves every id against the given root in a fixed order. At the first lookup that returns
 * null, it throws a NullPointerException naming that field. After a successful bind the instance
 * holds nothing but references, and getRoot returns the same root that was passed in, typed as
 * RelativeLayout.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * views it was built from, even if the hierarchy later changes.
 */
public final class IncludePersonalTopDataBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type from
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library; if the view with id gif_live_state
   * is any other class, bind fails with ClassCastException instead of taking the null path.
   */
  @NonNull
  public final GifImageView gifLiveState;

  @NonNull
  public final ImageView ivAnchorHelp;

  @NonNull
  public final ImageView ivClickLike;

  @NonNull
  public final ImageView ivGuardPeopleHead;

  @NonNull
  public final ImageView ivRequestGuard;

  @NonNull
  public final ImageView ivRequestLive;

  @NonNull
  public final ImageView ivSayHi;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final LinearLayout llClickLike;

  @NonNull
  public final LinearLayout llRequestGuard;

  @NonNull
  public final LinearLayout llRequestLive;

  @NonNull
  public final LinearLayout llSayHi;

  /**
   * TagFlowLayout is a third-party layout class; the view at person_medal_flow_layout must be that
   * class or a subclass for the lookup's implicit cast to succeed.
   */
  @NonNull
  public final TagFlowLayout personMedalFlowLayout;

  @NonNull
  public final RelativeLayout rlGuardPeople;

  @NonNull
  public final RelativeLayout rlVoiceSummary;

  @NonNull
  public final TextView tvClickLikeNum;

  @NonNull
  public final TextView tvPersonalSummary;

  @NonNull
  public final TextView tvRequestGuard;

  @NonNull
  public final TextView tvRequestLive;

  @NonNull
  public final TextView tvSayHiNum;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Parameters follow the field order and the argument list in bind. Many neighbours share a type,
   * so a swapped pair would still compile and silently bind the wrong view. Any added view must
   * therefore go in the same position in all three places.
   */
  private IncludePersonalTopDataBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView gifLiveState, @NonNull ImageView ivAnchorHelp,
      @NonNull ImageView ivClickLike, @NonNull ImageView ivGuardPeopleHead,
      @NonNull ImageView ivRequestGuard, @NonNull ImageView ivRequestLive,
      @NonNull ImageView ivSayHi, @NonNull ImageView ivVoiceIcon, @NonNull LinearLayout llClickLike,
      @NonNull LinearLayout llRequestGuard, @NonNull LinearLayout llRequestLive,
      @NonNull LinearLayout llSayHi, @NonNull TagFlowLayout personMedalFlowLayout,
      @NonNull RelativeLayout rlGuardPeople, @NonNull RelativeLayout rlVoiceSummary,
      @NonNull TextView tvClickLikeNum, @NonNull TextView tvPersonalSummary,
      @NonNull TextView tvRequestGuard, @NonNull TextView tvRequestLive,
      @NonNull TextView tvSayHiNum, @NonNull TextView tvVoiceTime) {
    this.rootView = rootView;
    this.gifLiveState = gifLiveState;
    this.ivAnchorHelp = ivAnchorHelp;
    this.ivClickLike = ivClickLike;
    this.ivGuardPeopleHead = ivGuardPeopleHead;
    this.ivRequestGuard = ivRequestGuard;
    this.ivRequestLive = ivRequestLive;
    this.ivSayHi = ivSayHi;
    this.ivVoiceIcon = ivVoiceIcon;
    this.llClickLike = llClickLike;
    this.llRequestGuard = llRequestGuard;
    this.llRequestLive = llRequestLive;
    this.llSayHi = llSayHi;
    this.personMedalFlowLayout = personMedalFlowLayout;
    this.rlGuardPeople = rlGuardPeople;
    this.rlVoiceSummary = rlVoiceSummary;
    this.tvClickLikeNum = tvClickLikeNum;
    this.tvPersonalSummary = tvPersonalSummary;
    this.tvRequestGuard = tvRequestGuard;
    this.tvRequestLive = tvRequestLive;
    this.tvSayHiNum = tvSayHiNum;
    this.tvVoiceTime = tvVoiceTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the object given to bind, not a fresh lookup.
    return rootView;
  }

  @NonNull
  public static IncludePersonalTopDataBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so it holds the resource id of the latest attempt; the
    // exception message uses the field name instead.
    int id;
    String missingId;
    // The labeled block lets every failed lookup jump past the return to the throw below. Labels
    // and variables live in separate namespaces, so the label and the String can share a name. The
    // compiler accepts the throw because each break is preceded by an assignment to missingId.
    missingId: {
      id = R.id.gif_live_state;
      // findViewById is generic, so the result is cast to GifImageView at this assignment; the
      // search covers the root itself as well as its descendants.
      GifImageView gifLiveState = rootView.findViewById(id);
      // Lookups follow alphabetical field order and stop at the first null, so if gif_live_state
      // and iv_voice_icon are both absent, only gifLiveState is reported.
      if (gifLiveState == null) {
        missingId = "gifLiveState";
        break missingId;
      }

      id = R.id.iv_anchor_help;
      ImageView ivAnchorHelp = rootView.findViewById(id);
      if (ivAnchorHelp == null) {
        missingId = "ivAnchorHelp";
        break missingId;
      }

      id = R.id.iv_click_like;
      ImageView ivClickLike = rootView.findViewById(id);
      if (ivClickLike == null) {
        missingId = "ivClickLike";
        break missingId;
      }

      id = R.id.iv_guard_people_head;
      ImageView ivGuardPeopleHead = rootView.findViewById(id);
      if (ivGuardPeopleHead == null) {
        missingId = "ivGuardPeopleHead";
        break missingId;
      }

      id = R.id.iv_request_guard;
      ImageView ivRequestGuard = rootView.findViewById(id);
      if (ivRequestGuard == null) {
        missingId = "ivRequestGuard";
        break missingId;
      }

      id = R.id.iv_request_live;
      ImageView ivRequestLive = rootView.findViewById(id);
      if (ivRequestLive == null) {
        missingId = "ivRequestLive";
        break missingId;
      }

      id = R.id.iv_say_hi;
      ImageView ivSayHi = rootView.findViewById(id);
      if (ivSayHi == null) {
        missingId = "ivSayHi";
        break missingId;
      }

      id = R.id.iv_voice_icon;
      ImageView ivVoiceIcon = rootView.findViewById(id);
      if (ivVoiceIcon == null) {
        missingId = "ivVoiceIcon";
        break missingId;
      }

      id = R.id.ll_click_like;
      LinearLayout llClickLike = rootView.findViewById(id);
      if (llClickLike == null) {
        missingId = "llClickLike";
        break missingId;
      }

      id = R.id.ll_request_guard;
      LinearLayout llRequestGuard = rootView.findViewById(id);
      if (llRequestGuard == null) {
        missingId = "llRequestGuard";
        break missingId;
      }

      id = R.id.ll_request_live;
      LinearLayout llRequestLive = rootView.findViewById(id);
      if (llRequestLive == null) {
        missingId = "llRequestLive";
        break missingId;
      }

      id = R.id.ll_say_hi;
      LinearLayout llSayHi = rootView.findViewById(id);
      if (llSayHi == null) {
        missingId = "llSayHi";
        break missingId;
      }

      id = R.id.person_medal_flow_layout;
      TagFlowLayout personMedalFlowLayout = rootView.findViewById(id);
      if (personMedalFlowLayout == null) {
        missingId = "personMedalFlowLayout";
        break missingId;
      }

      id = R.id.rl_guard_people;
      RelativeLayout rlGuardPeople = rootView.findViewById(id);
      if (rlGuardPeople == null) {
        missingId = "rlGuardPeople";
        break missingId;
      }

      id = R.id.rl_voice_summary;
      RelativeLayout rlVoiceSummary = rootView.findViewById(id);
      if (rlVoiceSummary == null) {
        missingId = "rlVoiceSummary";
        break missingId;
      }

      id = R.id.tv_click_like_num;
      TextView tvClickLikeNum = rootView.findViewById(id);
      if (tvClickLikeNum == null) {
        missingId = "tvClickLikeNum";
        break missingId;
      }

      id = R.id.tv_personal_summary;
      TextView tvPersonalSummary = rootView.findViewById(id);
      if (tvPersonalSummary == null) {
        missingId = "tvPersonalSummary";
        break missingId;
      }

      id = R.id.tv_request_guard;
      TextView tvRequestGuard = rootView.findViewById(id);
      if (tvRequestGuard == null) {
        missingId = "tvRequestGuard";
        break missingId;
      }

      id = R.id.tv_request_live;
      TextView tvRequestLive = rootView.findViewById(id);
      if (tvRequestLive == null) {
        missingId = "tvRequestLive";
        break missingId;
      }

      id = R.id.tv_say_hi_num;
      TextView tvSayHiNum = rootView.findViewById(id);
      if (tvSayHiNum == null) {
        missingId = "tvSayHiNum";
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        missingId = "tvVoiceTime";
        break missingId;
      }

      // The root cast runs only after all 21 lookups succeed, so a root that is not a
      // RelativeLayout throws ClassCastException here even when every child was found.
      return new IncludePersonalTopDataBinding((RelativeLayout) rootView, gifLiveState,
          ivAnchorHelp, ivClickLike, ivGuardPeopleHead, ivRequestGuard, ivRequestLive, ivSayHi,
          ivVoiceIcon, llClickLike, llRequestGuard, llRequestLive, llSayHi, personMedalFlowLayout,
          rlGuardPeople, rlVoiceSummary, tvClickLikeNum, tvPersonalSummary, tvRequestGuard,
          tvRequestLive, tvSayHiNum, tvVoiceTime);
    }
    // The message carries the field name, not the resource name: an absent tv_voice_time yields
    // "Missing required view with ID: tvVoiceTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
