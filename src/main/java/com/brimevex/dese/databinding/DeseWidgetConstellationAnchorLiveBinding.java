/*
 * Gives typed access to seven views of one item with a RelativeLayout root: background, close,
 * icon, head image, more, name and user code. bind finds them by resource id in that order and
 * stops at the first one absent, throwing a NullPointerException with its field name; if all are
 * present it builds the binding through the private constructor, whose final fields keep those
 * references for the life of the binding.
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

public final class DeseWidgetConstellationAnchorLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConstellationIcon;

  /**
   * Declared as MySkinHeadImageView rather than plain ImageView, so callers can use that class's
   * methods without a cast.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUserCode;

  private DeseWidgetConstellationAnchorLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivConstellationIcon, @NonNull MySkinHeadImageView ivHead,
      @NonNull ImageView ivMore, @NonNull TextView tvName, @NonNull TextView tvUserCode) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivConstellationIcon = ivConstellationIcon;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.tvName = tvName;
    this.tvUserCode = tvUserCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetConstellationAnchorLiveBinding bind(@NonNull View rootView) {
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

      // Example: with iv_bg found and iv_close absent, missingId is ivClose at the break, the
      // message reads Missing required view with ID: ivClose, and the five later ids are not
      // searched.
      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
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

      // All seven arguments are non-null at this point; the cast is the last step that can fail,
      // with a ClassCastException if the root is not a RelativeLayout.
      return new DeseWidgetConstellationAnchorLiveBinding((RelativeLayout) rootView, ivBg, ivClose,
          ivConstellationIcon, ivHead, ivMore, tvName, tvUserCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
