/*
 * Wraps a layout whose root is a ConstraintLayout and holds direct references to fifteen views
 * found under that root. Among them are a MediaVrViewNarrow, two ConstraintLayouts, image views, a
 * Space and text views. The static bind method is the only way to build an instance. It resolves
 * every view by resource id under the given root, and only when all fifteen are found does it call
 * the private constructor, which stores them in final fields. Callers then read the public fields
 * directly and use getRoot to reach the whole tree.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.MediaVrViewNarrow;

public final class IncluseVrVideoNarrowBinding implements ViewBinding {
  /**
   * The view passed to bind, kept with its ConstraintLayout type; it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCountDownNarrow;

  @NonNull
  public final ConstraintLayout clNarrowDialog;

  @NonNull
  public final ImageView ivShareNarrow;

  @NonNull
  public final ImageView ivVrIcon;

  /**
   * Typed as MediaVrViewNarrow, so the view found under media_vr_view_narrow must be that class or
   * a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MediaVrViewNarrow mediaVrViewNarrow;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvCountDownNarrow;

  @NonNull
  public final TextView tvCountDownTitleNarrow;

  @NonNull
  public final TextView tvNarrowBtnBack;

  @NonNull
  public final TextView tvNarrowBtnConfirm;

  @NonNull
  public final TextView tvNarrowDialogPrice;

  @NonNull
  public final TextView tvNarrowDialogTitle;

  @NonNull
  public final TextView tvNarrowRoomid;

  @NonNull
  public final TextView tvPriceNarrow;

  /**
   * Only bind calls this constructor, and only after every argument has been checked for null, so
   * each public field is non-null for the life of the instance and can't be reassigned.
   */
  private IncluseVrVideoNarrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownNarrow, @NonNull ConstraintLayout clNarrowDialog,
      @NonNull ImageView ivShareNarrow, @NonNull ImageView ivVrIcon,
      @NonNull MediaVrViewNarrow mediaVrViewNarrow, @NonNull RelativeLayout rlBack,
      @NonNull Space spaceTitle, @NonNull TextView tvCountDownNarrow,
      @NonNull TextView tvCountDownTitleNarrow, @NonNull TextView tvNarrowBtnBack,
      @NonNull TextView tvNarrowBtnConfirm, @NonNull TextView tvNarrowDialogPrice,
      @NonNull TextView tvNarrowDialogTitle, @NonNull TextView tvNarrowRoomid,
      @NonNull TextView tvPriceNarrow) {
    this.rootView = rootView;
    this.clCountDownNarrow = clCountDownNarrow;
    this.clNarrowDialog = clNarrowDialog;
    this.ivShareNarrow = ivShareNarrow;
    this.ivVrIcon = ivVrIcon;
    this.mediaVrViewNarrow = mediaVrViewNarrow;
    this.rlBack = rlBack;
    this.spaceTitle = spaceTitle;
    this.tvCountDownNarrow = tvCountDownNarrow;
    this.tvCountDownTitleNarrow = tvCountDownTitleNarrow;
    this.tvNarrowBtnBack = tvNarrowBtnBack;
    this.tvNarrowBtnConfirm = tvNarrowBtnConfirm;
    this.tvNarrowDialogPrice = tvNarrowDialogPrice;
    this.tvNarrowDialogTitle = tvNarrowDialogTitle;
    this.tvNarrowRoomid = tvNarrowRoomid;
    this.tvPriceNarrow = tvPriceNarrow;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncluseVrVideoNarrowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    // id and missingName are both set before each lookup, so when a lookup fails they still
    // describe the view that was not found.
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw below with one break;
    // the only other exit is the return at its end.
    missingId: {
      id = R.id.cl_count_down_narrow;
      missingName = "clCountDownNarrow";
      // findViewById searches the root and its whole subtree and returns the first view with that
      // id, or null; the result's class is checked only when it is stored in the typed local.
      ConstraintLayout clCountDownNarrow = rootView.findViewById(id);
      if (clCountDownNarrow == null) {
        break missingId;
      }

      id = R.id.cl_narrow_dialog;
      missingName = "clNarrowDialog";
      ConstraintLayout clNarrowDialog = rootView.findViewById(id);
      if (clNarrowDialog == null) {
        break missingId;
      }

      id = R.id.iv_share_narrow;
      missingName = "ivShareNarrow";
      ImageView ivShareNarrow = rootView.findViewById(id);
      if (ivShareNarrow == null) {
        break missingId;
      }

      id = R.id.iv_vr_icon;
      missingName = "ivVrIcon";
      ImageView ivVrIcon = rootView.findViewById(id);
      if (ivVrIcon == null) {
        break missingId;
      }

      id = R.id.media_vr_view_narrow;
      missingName = "mediaVrViewNarrow";
      MediaVrViewNarrow mediaVrViewNarrow = rootView.findViewById(id);
      if (mediaVrViewNarrow == null) {
        break missingId;
      }

      id = R.id.rl_back;
      missingName = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.space_title;
      missingName = "spaceTitle";
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_down_narrow;
      missingName = "tvCountDownNarrow";
      TextView tvCountDownNarrow = rootView.findViewById(id);
      if (tvCountDownNarrow == null) {
        break missingId;
      }

      id = R.id.tv_count_down_title_narrow;
      missingName = "tvCountDownTitleNarrow";
      TextView tvCountDownTitleNarrow = rootView.findViewById(id);
      if (tvCountDownTitleNarrow == null) {
        break missingId;
      }

      id = R.id.tv_narrow_btn_back;
      missingName = "tvNarrowBtnBack";
      TextView tvNarrowBtnBack = rootView.findViewById(id);
      if (tvNarrowBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_narrow_btn_confirm;
      missingName = "tvNarrowBtnConfirm";
      TextView tvNarrowBtnConfirm = rootView.findViewById(id);
      if (tvNarrowBtnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_narrow_dialog_price;
      missingName = "tvNarrowDialogPrice";
      TextView tvNarrowDialogPrice = rootView.findViewById(id);
      if (tvNarrowDialogPrice == null) {
        break missingId;
      }

      id = R.id.tv_narrow_dialog_title;
      missingName = "tvNarrowDialogTitle";
      TextView tvNarrowDialogTitle = rootView.findViewById(id);
      if (tvNarrowDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_narrow_roomid;
      missingName = "tvNarrowRoomid";
      TextView tvNarrowRoomid = rootView.findViewById(id);
      if (tvNarrowRoomid == null) {
        break missingId;
      }

      id = R.id.tv_price_narrow;
      missingName = "tvPriceNarrow";
      TextView tvPriceNarrow = rootView.findViewById(id);
      if (tvPriceNarrow == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all fifteen lookups succeed; a
      // root of another class would throw ClassCastException here rather than the
      // NullPointerException below.
      return new IncluseVrVideoNarrowBinding((ConstraintLayout) rootView, clCountDownNarrow,
          clNarrowDialog, ivShareNarrow, ivVrIcon, mediaVrViewNarrow, rlBack, spaceTitle,
          tvCountDownNarrow, tvCountDownTitleNarrow, tvNarrowBtnBack, tvNarrowBtnConfirm,
          tvNarrowDialogPrice, tvNarrowDialogTitle, tvNarrowRoomid, tvPriceNarrow);
    }
    // Reached only through a break. For example, if the first fourteen views are found but
    // tv_price_narrow is not, missingName is still "tvPriceNarrow" and the message reads "Missing
    // required view with ID: tvPriceNarrow".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
