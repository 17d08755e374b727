/*
 * Gives typed access to the background, icon, head image, name and user-code views of one item
 * with a RelativeLayout root. bind looks up these five by resource id in a fixed order, throwing a
 * NullPointerException that names the first one absent, and otherwise passes them with the root to
 * the private constructor. The fields are final, so a binding always points at the views of the
 * tree it was bound to.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class DeseWidgetConstellationAnchorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivConstellationIcon;

  /**
   * Typed as MySkinHeadImageView, so the view under R.id.iv_head must be of that class.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserCode;

  private DeseWidgetConstellationAnchorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivConstellationIcon,
      @NonNull MySkinHeadImageView ivHead, @NonNull TextView tvName,
      @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivConstellationIcon = ivConstellationIcon;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetConstellationAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_bg;
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_constellation_icon;
      missingId = "ivConstellationIcon";
      ImageView ivConstellationIcon = rootView.findViewById(id);
      if (ivConstellationIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      // findViewById is generic, so the cast to MySkinHeadImageView happens at this assignment; a
      // view of another class under iv_head throws ClassCastException instead of breaking out.
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_user_code;
      missingId = "tvUserCode";
      TextView tvUserCode = rootView.findViewById(id);
      if (tvUserCode == null) {
        break missingId;
      }

      return new DeseWidgetConstellationAnchorBinding((RelativeLayout) rootView, ivBg,
          ivConstellationIcon, ivHead, tvName, tvUserCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
