/*
 * Binds the activity_manage_personal layout to typed fields. inflate builds the view tree from
 * that layout resource and hands it to bind. bind looks up each required child by ID, wraps the
 * include_manage_ban_user child in its own IncludeManageBanUserBinding, and passes everything to
 * the private constructor. bind can also be called directly on an already-inflated view. It throws
 * NullPointerException naming the first absent child, so a returned binding always has every field
 * filled.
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
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityManagePersonalBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout and stores it here,
   * and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the include_manage_ban_user child, not a view, so callers
   * reach the included layout through this object rather than through a raw View.
   */
  @NonNull
  public final IncludeManageBanUserBinding includeManageBanUser;

  @NonNull
  public final ImageView ivDeleteHead;

  @NonNull
  public final ImageView ivDeleteHomePageBg1;

  @NonNull
  public final ImageView ivDeleteHomePageBg2;

  @NonNull
  public final ImageView ivDeleteHomePageBg3;

  /**
   * These four fields are declared as RoundImageView rather than ImageView. If the layout put
   * another view type under one of these IDs, the implicit cast on assignment in bind would throw
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivHead;

  @NonNull
  public final RoundImageView ivHomePageBg1;

  @NonNull
  public final RoundImageView ivHomePageBg2;

  @NonNull
  public final RoundImageView ivHomePageBg3;

  @NonNull
  public final Space spaceDeleteNickname;

  @NonNull
  public final Space spaceDeleteSignature;

  @NonNull
  public final TextView tvDeleteNickname;

  @NonNull
  public final TextView tvDeleteSignature;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNicknameTitle;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvSignatureTitle;

  /**
   * The viewLine fields are typed as plain View, so bind accepts any view class under those IDs.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLineSignature;

  /**
   * Private, so bind is the only way to build an instance. It only stores references and does no
   * checking, relying on bind to have found every view first.
   */
  private ActivityManagePersonalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeManageBanUserBinding includeManageBanUser, @NonNull ImageView ivDeleteHead,
      @NonNull ImageView ivDeleteHomePageBg1, @NonNull ImageView ivDeleteHomePageBg2,
      @NonNull ImageView ivDeleteHomePageBg3, @NonNull RoundImageView ivHead,
      @NonNull RoundImageView ivHomePageBg1, @NonNull RoundImageView ivHomePageBg2,
      @NonNull RoundImageView ivHomePageBg3, @NonNull Space spaceDeleteNickname,
      @NonNull Space spaceDeleteSignature, @NonNull TextView tvDeleteNickname,
      @NonNull TextView tvDeleteSignature, @NonNull TextView tvNickname,
      @NonNull TextView tvNicknameTitle, @NonNull TextView tvSignature,
      @NonNull TextView tvSignatureTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLineSignature) {
    this.rootView = rootView;
    this.includeManageBanUser = includeManageBanUser;
    this.ivDeleteHead = ivDeleteHead;
    this.ivDeleteHomePageBg1 = ivDeleteHomePageBg1;
    this.ivDeleteHomePageBg2 = ivDeleteHomePageBg2;
    this.ivDeleteHomePageBg3 = ivDeleteHomePageBg3;
    this.ivHead = ivHead;
    this.ivHomePageBg1 = ivHomePageBg1;
    this.ivHomePageBg2 = ivHomePageBg2;
    this.ivHomePageBg3 = ivHomePageBg3;
    this.spaceDeleteNickname = spaceDeleteNickname;
    this.spaceDeleteSignature = spaceDeleteSignature;
    this.tvDeleteNickname = tvDeleteNickname;
    this.tvDeleteSignature = tvDeleteSignature;
    this.tvNickname = tvNickname;
    this.tvNicknameTitle = tvNicknameTitle;
    this.tvSignature = tvSignature;
    this.tvSignatureTitle = tvSignatureTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLineSignature = viewLineSignature;
  }

  /**
   * Returns the same LinearLayout that bind received, so the root is the view the layout was
   * inflated into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagePersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it.
    // Attachment stays false so inflate returns the new root itself rather than the parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_manage_personal, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share one path: all lookups and the missing-view check live in bind.
    return bind(root);
  }

  /**
   * Works on any view, not only one from inflate, as long as it is a LinearLayout holding every
   * required ID in itself or its descendants. Lookups run in field order and stop at the first
   * miss.
   */
  @NonNull
  public static ActivityManagePersonalBinding bind(@NonNull View rootView) {
    // The exception reports the binding field name of the first view that is missing.
    int id;
    String missingName;
    // Breaking out of this labeled block skips the return and lands on the throw, carrying the
    // missingName of the lookup that failed.
    missingId: {
      // id and missingName are updated before each lookup, so at a break they describe the view
      // just searched for, not the previous one.
      id = R.id.include_manage_ban_user;
      missingName = "includeManageBanUser";
      View includeManageBanUser = rootView.findViewById(id);
      if (includeManageBanUser == null) {
        break missingId;
      }
      // The raw include view is handed to IncludeManageBanUserBinding.bind before the next lookup.
      // Only the resulting binding is kept for the constructor.
      IncludeManageBanUserBinding binding_includeManageBanUser = IncludeManageBanUserBinding.bind(includeManageBanUser);

      id = R.id.iv_delete_head;
      missingName = "ivDeleteHead";
      ImageView ivDeleteHead = rootView.findViewById(id);
      if (ivDeleteHead == null) {
        break missingId;
      }

      id = R.id.iv_delete_home_page_bg_1;
      missingName = "ivDeleteHomePageBg1";
      ImageView ivDeleteHomePageBg1 = rootView.findViewById(id);
      if (ivDeleteHomePageBg1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_home_page_bg_2;
      missingName = "ivDeleteHomePageBg2";
      ImageView ivDeleteHomePageBg2 = rootView.findViewById(id);
      if (ivDeleteHomePageBg2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_home_page_bg_3;
      missingName = "ivDeleteHomePageBg3";
      ImageView ivDeleteHomePageBg3 = rootView.findViewById(id);
      if (ivDeleteHomePageBg3 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingName = "ivHead";
      RoundImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_home_page_bg_1;
      missingName = "ivHomePageBg1";
      RoundImageView ivHomePageBg1 = rootView.findViewById(id);
      if (ivHomePageBg1 == null) {
        break missingId;
      }

      id = R.id.iv_home_page_bg_2;
      missingName = "ivHomePageBg2";
      RoundImageView ivHomePageBg2 = rootView.findViewById(id);
      if (ivHomePageBg2 == null) {
        break missingId;
      }

      id = R.id.iv_home_page_bg_3;
      missingName = "ivHomePageBg3";
      RoundImageView ivHomePageBg3 = rootView.findViewById(id);
      if (ivHomePageBg3 == null) {
        break missingId;
      }

      id = R.id.space_delete_nickname;
      missingName = "spaceDeleteNickname";
      Space spaceDeleteNickname = rootView.findViewById(id);
      if (spaceDeleteNickname == null) {
        break missingId;
      }

      id = R.id.space_delete_signature;
      missingName = "spaceDeleteSignature";
      Space spaceDeleteSignature = rootView.findViewById(id);
      if (spaceDeleteSignature == null) {
        break missingId;
      }

      id = R.id.tv_delete_nickname;
      missingName = "tvDeleteNickname";
      TextView tvDeleteNickname = rootView.findViewById(id);
      if (tvDeleteNickname == null) {
        break missingId;
      }

      id = R.id.tv_delete_signature;
      missingName = "tvDeleteSignature";
      TextView tvDeleteSignature = rootView.findViewById(id);
      if (tvDeleteSignature == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingName = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname_title;
      missingName = "tvNicknameTitle";
      TextView tvNicknameTitle = rootView.findViewById(id);
      if (tvNicknameTitle == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      missingName = "tvSignature";
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tv_signature_title;
      missingName = "tvSignatureTitle";
      TextView tvSignatureTitle = rootView.findViewById(id);
      if (tvSignatureTitle == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      missingName = "viewLine1";
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      missingName = "viewLine2";
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      missingName = "viewLine3";
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      missingName = "viewLine4";
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_signature;
      missingName = "viewLineSignature";
      View viewLineSignature = rootView.findViewById(id);
      if (viewLineSignature == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityManagePersonalBinding((LinearLayout) rootView, binding_includeManageBanUser,
          ivDeleteHead, ivDeleteHomePageBg1, ivDeleteHomePageBg2, ivDeleteHomePageBg3, ivHead,
          ivHomePageBg1, ivHomePageBg2, ivHomePageBg3, spaceDeleteNickname, spaceDeleteSignature,
          tvDeleteNickname, tvDeleteSignature, tvNickname, tvNicknameTitle, tvSignature,
          tvSignatureTitle, viewLine1, viewLine2, viewLine3, viewLine4, viewLineSignature);
    }
    // Example: if the layout has every ID except tv_nickname, the lookups through
    // tvDeleteSignature succeed and the next one breaks. The message then reads "Missing required
    // view with ID: tvNickname".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
