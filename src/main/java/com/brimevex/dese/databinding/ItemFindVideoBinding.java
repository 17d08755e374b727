/*
 * Holds typed references to the views of one video entry layout rooted at a ConstraintLayout,
 * gathered once by the static bind method. bind looks up each view by resource id under the given
 * root, hands the two included sub-layouts to their own binding classes, and passes everything to
 * the private constructor, so every public field is set before a caller can reach the object. A
 * lookup that returns null stops the walk and raises a NullPointerException naming the first
 * absent view. Callers keep the returned object and read its final fields instead of searching the
 * hierarchy again.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemFindVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeFindMenuBarNormalBinding includeFindMenuBar;

  @NonNull
  public final IncludeFindUserInfoBinding includeUserInfo;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final ImageView ivLookCount;

  @NonNull
  public final RelativeLayout rlAuditMask;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private ItemFindVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFindMenuBarNormalBinding includeFindMenuBar,
      @NonNull IncludeFindUserInfoBinding includeUserInfo, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivLabelTop, @NonNull ImageView ivLookCount,
      @NonNull RelativeLayout rlAuditMask, @NonNull TextView tvContent, @NonNull TextView tvLabel,
      @NonNull TextView tvLookCount, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.includeFindMenuBar = includeFindMenuBar;
    this.includeUserInfo = includeUserInfo;
    this.ivCover = ivCover;
    this.ivLabelTop = ivLabelTop;
    this.ivLookCount = ivLookCount;
    this.rlAuditMask = rlAuditMask;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLookCount = tvLookCount;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindVideoBinding bind(@NonNull View rootView) {
    // id and missingId are updated before each lookup, so when a break leaves the labeled block
    // missingId still holds the name of the view whose lookup failed; for example, if iv_cover is
    // absent the exception reads Missing required view with ID: ivCover.
    int id;
    String missingId;
    missingId: {
      id = R.id.include_find_menu_bar;
      missingId = "includeFindMenuBar";
      View includeFindMenuBar = rootView.findViewById(id);
      if (includeFindMenuBar == null) {
        break missingId;
      }
      // Resolving the included layout's own views is left to IncludeFindMenuBarNormalBinding.bind,
      // which is called with the included root rather than with rootView.
      IncludeFindMenuBarNormalBinding binding_includeFindMenuBar = IncludeFindMenuBarNormalBinding.bind(includeFindMenuBar);

      id = R.id.include_user_info;
      missingId = "includeUserInfo";
      View includeUserInfo = rootView.findViewById(id);
      if (includeUserInfo == null) {
        break missingId;
      }
      IncludeFindUserInfoBinding binding_includeUserInfo = IncludeFindUserInfoBinding.bind(includeUserInfo);

      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_label_top;
      missingId = "ivLabelTop";
      ImageView ivLabelTop = rootView.findViewById(id);
      if (ivLabelTop == null) {
        break missingId;
      }

      id = R.id.iv_look_count;
      missingId = "ivLookCount";
      ImageView ivLookCount = rootView.findViewById(id);
      if (ivLookCount == null) {
        break missingId;
      }

      id = R.id.rl_audit_mask;
      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = rootView.findViewById(id);
      if (rlAuditMask == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_label;
      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_look_count;
      missingId = "tvLookCount";
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        break missingId;
      }

      id = R.id.tv_video_time;
      missingId = "tvVideoTime";
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; any other root type gives a ClassCastException instead of the
      // NullPointerException below.
      return new ItemFindVideoBinding((ConstraintLayout) rootView, binding_includeFindMenuBar,
          binding_includeUserInfo, ivCover, ivLabelTop, ivLookCount, rlAuditMask, tvContent,
          tvLabel, tvLookCount, tvVideoTime);
    }
    // Runs only after a break. Because the first failure stops the walk, the order of the lookups
    // decides which name is reported when several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
