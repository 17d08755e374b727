/*
 * Binds the activity_diary_detail layout to typed fields. It follows the same inflate-then-bind
 * path as the poster binding: inflate creates the tree and hands the root to bind. bind checks
 * each of the 22 required children in a fixed order and stops with a NullPointerException at the
 * first one missing. A returned instance therefore has every public field pointing at a view under
 * one root, and getRoot returns that root as a ConstraintLayout.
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

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

/**
 * Holds final references only. Each inflated detail layout needs its own instance, obtained from
 * bind or inflate.
 */
public final class ActivityDiaryDetailBinding implements ViewBinding {
  /**
   * This is the view given to bind, kept private and returned by getRoot under the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivAuth1;

  @NonNull
  public final ImageView ivAuth2;

  @NonNull
  public final ImageView ivAuth3;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llMenu;

  /**
   * Typed as the refresh library's RefreshRecyclerView, so the view with ID recycler_view in this
   * layout must be that class or a subclass. Otherwise the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCreditNum;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlShare;

  /**
   * Typed as Space, so the view with ID space_title must be an android.widget.Space or a subclass
   * of it.
   */
  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCreditNum;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrivateChat;

  @NonNull
  public final TextView tvTravelDiary;

  /**
   * The three line fields are typed as plain View, so any view class with the matching ID passes
   * the lookup. Only their presence is checked.
   */
  @NonNull
  public final View viewLineAttention;

  @NonNull
  public final View viewLineChat;

  @NonNull
  public final View viewLineTitle;

  /**
   * Arguments are positional and several share a type, with six TextViews and four
   * RelativeLayouts. Their order must stay aligned with the call in bind, or views land in the
   * wrong fields without any compile error.
   */
  private ActivityDiaryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttention, @NonNull ImageView ivAuth1, @NonNull ImageView ivAuth2,
      @NonNull ImageView ivAuth3, @NonNull ImageView ivHead, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llMenu, @NonNull RefreshRecyclerView recyclerView,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlCreditNum,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlShare, @NonNull Space spaceTitle,
      @NonNull TextView tvAttention, @NonNull TextView tvCreditNum, @NonNull TextView tvHomePage,
      @NonNull TextView tvNickname, @NonNull TextView tvPrivateChat,
      @NonNull TextView tvTravelDiary, @NonNull View viewLineAttention,
      @NonNull View viewLineChat, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivAuth1 = ivAuth1;
    this.ivAuth2 = ivAuth2;
    this.ivAuth3 = ivAuth3;
    this.ivHead = ivHead;
    this.llAttention = llAttention;
    this.llMenu = llMenu;
    this.recyclerView = recyclerView;
    this.rlBack = rlBack;
    this.rlCreditNum = rlCreditNum;
    this.rlHead = rlHead;
    this.rlShare = rlShare;
    this.spaceTitle = spaceTitle;
    this.tvAttention = tvAttention;
    this.tvCreditNum = tvCreditNum;
    this.tvHomePage = tvHomePage;
    this.tvNickname = tvNickname;
    this.tvPrivateChat = tvPrivateChat;
    this.tvTravelDiary = tvTravelDiary;
    this.viewLineAttention = viewLineAttention;
    this.viewLineChat = viewLineChat;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here, so the inflater returns the
    // layout's own root. With attach set to true it would return the parent, which bind cannot
    // use.
    View root = inflater.inflate(R.layout.activity_diary_detail, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView. With false, the
    // root is returned detached and the caller adds it later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String name;
    // Any break leaves this block, skips the return, and reaches the throw. Lookups after the
    // first miss never run, so only one missing view is reported per call.
    missingId: {
      name = "ivAttention";
      ImageView ivAttention = rootView.findViewById(R.id.iv_attention);
      if (ivAttention == null) {
        break missingId;
      }

      name = "ivAuth1";
      ImageView ivAuth1 = rootView.findViewById(R.id.iv_auth1);
      if (ivAuth1 == null) {
        break missingId;
      }

      name = "ivAuth2";
      ImageView ivAuth2 = rootView.findViewById(R.id.iv_auth2);
      if (ivAuth2 == null) {
        break missingId;
      }

      name = "ivAuth3";
      ImageView ivAuth3 = rootView.findViewById(R.id.iv_auth3);
      if (ivAuth3 == null) {
        break missingId;
      }

      name = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      name = "llAttention";
      LinearLayout llAttention = rootView.findViewById(R.id.ll_attention);
      if (llAttention == null) {
        break missingId;
      }

      name = "llMenu";
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      name = "recyclerView";
      // findViewById searches the whole subtree of rootView, including rootView itself, and
      // returns the first view carrying recycler_view.
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      name = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      name = "rlCreditNum";
      RelativeLayout rlCreditNum = rootView.findViewById(R.id.rl_credit_num);
      if (rlCreditNum == null) {
        break missingId;
      }

      name = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        break missingId;
      }

      name = "rlShare";
      RelativeLayout rlShare = rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      name = "spaceTitle";
      Space spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      name = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      name = "tvCreditNum";
      TextView tvCreditNum = rootView.findViewById(R.id.tv_credit_num);
      if (tvCreditNum == null) {
        break missingId;
      }

      name = "tvHomePage";
      TextView tvHomePage = rootView.findViewById(R.id.tv_home_page);
      if (tvHomePage == null) {
        break missingId;
      }

      name = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      name = "tvPrivateChat";
      TextView tvPrivateChat = rootView.findViewById(R.id.tv_private_chat);
      if (tvPrivateChat == null) {
        break missingId;
      }

      name = "tvTravelDiary";
      TextView tvTravelDiary = rootView.findViewById(R.id.tv_travel_diary);
      if (tvTravelDiary == null) {
        break missingId;
      }

      name = "viewLineAttention";
      // The last three lookups accept any View type, so only a missing ID can fail them.
      View viewLineAttention = rootView.findViewById(R.id.view_line_attention);
      if (viewLineAttention == null) {
        break missingId;
      }

      name = "viewLineChat";
      View viewLineChat = rootView.findViewById(R.id.view_line_chat);
      if (viewLineChat == null) {
        break missingId;
      }

      name = "viewLineTitle";
      View viewLineTitle = rootView.findViewById(R.id.view_line_title);
      if (viewLineTitle == null) {
        break missingId;
      }

      // Runs only when all 22 lookups succeeded. The cast then requires the layout's top element
      // to be a ConstraintLayout, or a ClassCastException is thrown here.
      return new ActivityDiaryDetailBinding((ConstraintLayout) rootView, ivAttention, ivAuth1,
          ivAuth2, ivAuth3, ivHead, llAttention, llMenu, recyclerView, rlBack, rlCreditNum, rlHead,
          rlShare, spaceTitle, tvAttention, tvCreditNum, tvHomePage, tvNickname, tvPrivateChat,
          tvTravelDiary, viewLineAttention, viewLineChat, viewLineTitle);
    }
    // name holds the field whose lookup failed. For example, if ll_menu is absent, the message
    // ends in "llMenu". It is the field name, not the resource ID, despite the wording.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
