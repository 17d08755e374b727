/*
 * Binds the thirteen child views of a fan group member row, including a Guideline and a LevelView,
 * and returns them as typed fields. bind searches the given root for each id in a fixed order and
 * stops at the first absent one with a NullPointerException naming that field. When all are found,
 * it casts the root to ConstraintLayout and passes every view to the private constructor, which
 * only stores them. Instances hold no state beyond these references and the root returned by
 * getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

public final class ItemFansGroupMemberDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is also a required lookup, so a layout variant that drops it makes bind throw
   * even if every visible child is present.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivAdmin;

  @NonNull
  public final ImageView ivChief;

  @NonNull
  public final ImageView ivForeverFans;

  /**
   * A plain ImageView here, so a layout may use any ImageView subclass under this id.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivSexRole;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvValue;

  /**
   * Must be a LevelView or subclass under its id, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LevelView viewLevel;

  @NonNull
  public final ImageView viewNoble;

  /**
   * Private, so bind is the only caller. It stores the references without checking them, relying
   * on bind to have rejected nulls.
   */
  private ItemFansGroupMemberDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivAdmin, @NonNull ImageView ivChief,
      @NonNull ImageView ivForeverFans, @NonNull ImageView ivHead, @NonNull ImageView ivManage,
      @NonNull ImageView ivSexRole, @NonNull ImageView ivVip, @NonNull TextView tvNickname,
      @NonNull TextView tvRank, @NonNull TextView tvValue, @NonNull LevelView viewLevel,
      @NonNull ImageView viewNoble) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivAdmin = ivAdmin;
    this.ivChief = ivChief;
    this.ivForeverFans = ivForeverFans;
    this.ivHead = ivHead;
    this.ivManage = ivManage;
    this.ivSexRole = ivSexRole;
    this.ivVip = ivVip;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.viewLevel = viewLevel;
    this.viewNoble = viewNoble;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: with guide_line present but iv_admin absent, the second lookup returns null, the
   * remaining eleven are skipped, and the message ends in "ivAdmin". If two descendants share an
   * id, the field gets whichever one findViewById returns first.
   */
  @NonNull
  public static ItemFansGroupMemberDefaultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      id = R.id.iv_admin;
      ImageView ivAdmin = rootView.findViewById(id);
      if (ivAdmin == null) {
        missingId = "ivAdmin";
        break missingId;
      }

      id = R.id.iv_chief;
      ImageView ivChief = rootView.findViewById(id);
      if (ivChief == null) {
        missingId = "ivChief";
        break missingId;
      }

      id = R.id.iv_forever_fans;
      ImageView ivForeverFans = rootView.findViewById(id);
      if (ivForeverFans == null) {
        missingId = "ivForeverFans";
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = rootView.findViewById(id);
      if (ivManage == null) {
        missingId = "ivManage";
        break missingId;
      }

      id = R.id.iv_sex_role;
      ImageView ivSexRole = rootView.findViewById(id);
      if (ivSexRole == null) {
        missingId = "ivSexRole";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        missingId = "tvRank";
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        missingId = "tvValue";
        break missingId;
      }

      id = R.id.view_level;
      LevelView viewLevel = rootView.findViewById(id);
      if (viewLevel == null) {
        missingId = "viewLevel";
        break missingId;
      }

      id = R.id.view_noble;
      ImageView viewNoble = rootView.findViewById(id);
      if (viewNoble == null) {
        missingId = "viewNoble";
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemFansGroupMemberDefaultBinding((ConstraintLayout) rootView, guideLine, ivAdmin,
          ivChief, ivForeverFans, ivHead, ivManage, ivSexRole, ivVip, tvNickname, tvRank, tvValue,
          viewLevel, viewNoble);
    }
    // missingId is always set here, because only a break leaves the block without returning.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
