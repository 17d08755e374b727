/*
 * Binds five child views of a ConstraintLayout-rooted layout through bind. bind looks each one up
 * by resource ID and throws a NullPointerException naming the first missing field; otherwise it
 * builds the binding, whose final fields and getRoot expose those views.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFindFollowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the view under iv_head in this layout must be that class; a plain
   * ImageView there would make bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSelectTag;

  @NonNull
  public final ImageView ivSexRole;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvNickname;

  private ItemFindFollowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivSelectTag,
      @NonNull ImageView ivSexRole, @NonNull TextView tvCity, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelectTag = ivSelectTag;
    this.ivSexRole = ivSexRole;
    this.tvCity = tvCity;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is ivHead, ivSelectTag, ivSexRole, tvCity, tvNickname, and the first view not
   * found under the given root ends the search.
   */
  @NonNull
  public static ItemFindFollowViewBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_head;
      missingId = "ivHead";
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select_tag;
      missingId = "ivSelectTag";
      ImageView ivSelectTag = rootView.findViewById(id);
      if (ivSelectTag == null) {
        break missingId;
      }

      id = R.id.iv_sex_role;
      missingId = "ivSexRole";
      ImageView ivSexRole = rootView.findViewById(id);
      if (ivSexRole == null) {
        break missingId;
      }

      id = R.id.tv_city;
      missingId = "tvCity";
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemFindFollowViewBinding((ConstraintLayout) rootView, ivHead, ivSelectTag,
          ivSexRole, tvCity, tvNickname);
    }
    // Example: if only tv_city is missing, three lookups pass and the message ends in "tvCity".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
