/*
 * Binds an inflated view whose root must be a LinearLayout to twelve children that form two
 * parallel sets, one suffixed Cool and one General. Each set has a layout, an icon, a custom
 * scroll view, a spacer, a message text and a background. bind looks them up by id in a fixed
 * order, Cool before General for each kind, and the first absent one ends binding with a
 * NullPointerException naming its field. Only after all twelve are found is the root cast to
 * LinearLayout and passed with them to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyScrollView;

public final class ViewLiveHornMsgBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it directly; bind gets it by casting the incoming
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCool;

  @NonNull
  public final ConstraintLayout clGeneral;

  @NonNull
  public final ImageView ivIconCool;

  @NonNull
  public final ImageView ivIconGeneral;

  /**
   * Declared with the custom scroll view class, so bind casts to it, and a plain ScrollView under
   * this id would fail that cast with ClassCastException.
   */
  @NonNull
  public final MyScrollView scrollViewCool;

  @NonNull
  public final MyScrollView scrollViewGeneral;

  @NonNull
  public final Space spaceCool;

  @NonNull
  public final Space spaceGeneral;

  @NonNull
  public final TextView tvMsgContentCool;

  @NonNull
  public final TextView tvMsgContentGeneral;

  @NonNull
  public final View viewBgCool;

  @NonNull
  public final View viewBgGeneral;

  /**
   * Parameters pair each Cool view with its General twin, and the call at the end of bind passes
   * them in this same order.
   */
  private ViewLiveHornMsgBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCool,
      @NonNull ConstraintLayout clGeneral, @NonNull ImageView ivIconCool,
      @NonNull ImageView ivIconGeneral, @NonNull MyScrollView scrollViewCool,
      @NonNull MyScrollView scrollViewGeneral, @NonNull Space spaceCool,
      @NonNull Space spaceGeneral, @NonNull TextView tvMsgContentCool,
      @NonNull TextView tvMsgContentGeneral, @NonNull View viewBgCool,
      @NonNull View viewBgGeneral) {
    this.rootView = rootView;
    this.clCool = clCool;
    this.clGeneral = clGeneral;
    this.ivIconCool = ivIconCool;
    this.ivIconGeneral = ivIconGeneral;
    this.scrollViewCool = scrollViewCool;
    this.scrollViewGeneral = scrollViewGeneral;
    this.spaceCool = spaceCool;
    this.spaceGeneral = spaceGeneral;
    this.tvMsgContentCool = tvMsgContentCool;
    this.tvMsgContentGeneral = tvMsgContentGeneral;
    this.viewBgCool = viewBgCool;
    this.viewBgGeneral = viewBgGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Because lookups alternate Cool and General for each kind, a tree lacking its whole General set
   * reports clGeneral, the second lookup, since nothing before it fails.
   */
  @NonNull
  public static ViewLiveHornMsgBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "clCool";
      ConstraintLayout clCool = (ConstraintLayout) rootView.findViewById(R.id.cl_cool);
      if (clCool == null) {
        break missingId;
      }

      missingId = "clGeneral";
      ConstraintLayout clGeneral = (ConstraintLayout) rootView.findViewById(R.id.cl_general);
      if (clGeneral == null) {
        break missingId;
      }

      missingId = "ivIconCool";
      ImageView ivIconCool = (ImageView) rootView.findViewById(R.id.iv_icon_cool);
      if (ivIconCool == null) {
        break missingId;
      }

      missingId = "ivIconGeneral";
      ImageView ivIconGeneral = (ImageView) rootView.findViewById(R.id.iv_icon_general);
      if (ivIconGeneral == null) {
        break missingId;
      }

      missingId = "scrollViewCool";
      MyScrollView scrollViewCool = (MyScrollView) rootView.findViewById(R.id.scroll_view_cool);
      if (scrollViewCool == null) {
        break missingId;
      }

      missingId = "scrollViewGeneral";
      MyScrollView scrollViewGeneral =
          (MyScrollView) rootView.findViewById(R.id.scroll_view_general);
      if (scrollViewGeneral == null) {
        break missingId;
      }

      missingId = "spaceCool";
      Space spaceCool = (Space) rootView.findViewById(R.id.space_cool);
      if (spaceCool == null) {
        break missingId;
      }

      missingId = "spaceGeneral";
      Space spaceGeneral = (Space) rootView.findViewById(R.id.space_general);
      if (spaceGeneral == null) {
        break missingId;
      }

      missingId = "tvMsgContentCool";
      TextView tvMsgContentCool = (TextView) rootView.findViewById(R.id.tv_msg_content_cool);
      if (tvMsgContentCool == null) {
        break missingId;
      }

      missingId = "tvMsgContentGeneral";
      TextView tvMsgContentGeneral = (TextView) rootView.findViewById(R.id.tv_msg_content_general);
      if (tvMsgContentGeneral == null) {
        break missingId;
      }

      missingId = "viewBgCool";
      // Plain View field, so no cast is applied.
      View viewBgCool = rootView.findViewById(R.id.view_bg_cool);
      if (viewBgCool == null) {
        break missingId;
      }

      missingId = "viewBgGeneral";
      View viewBgGeneral = rootView.findViewById(R.id.view_bg_general);
      if (viewBgGeneral == null) {
        break missingId;
      }

      // A root of any class other than LinearLayout throws ClassCastException here, after all
      // twelve children were found.
      return new ViewLiveHornMsgBinding((LinearLayout) rootView, clCool, clGeneral, ivIconCool,
          ivIconGeneral, scrollViewCool, scrollViewGeneral, spaceCool, spaceGeneral,
          tvMsgContentCool, tvMsgContentGeneral, viewBgCool, viewBgGeneral);
    }
    // For example, with the general background absent, the message reads "Missing required view
    // with ID: viewBgGeneral".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
