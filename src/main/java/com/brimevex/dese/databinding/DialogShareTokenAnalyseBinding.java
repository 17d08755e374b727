/*
 * Binds the dialog_share_token_analyse layout to nine typed view fields plus its ConstraintLayout
 * root. The inflate methods build the tree and pass it to bind. bind finds each view by ID and
 * stops at the first absent one with a NullPointerException that names it. Otherwise it hands all
 * nine to the private constructor, so every field of a returned instance is non-null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class DialogShareTokenAnalyseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as the project's RoundImageView, so the view at iv_cover must be that class, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  /**
   * A GifImageView from pl.droidsonroids.gif. The view at iv_living has to be that class for the
   * same reason.
   */
  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvNickname;

  /**
   * Held as a plain View, so a view of any class at view_bg passes the lookup.
   */
  @NonNull
  public final View viewBg;

  private DialogShareTokenAnalyseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivCover, @NonNull ImageView ivHead,
      @NonNull GifImageView ivLiving, @NonNull Space spaceBottom, @NonNull TextView tvContent,
      @NonNull TextView tvLook, @NonNull TextView tvNickname, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivLiving = ivLiving;
    this.spaceBottom = spaceBottom;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvNickname = tvNickname;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareTokenAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, a null parent fails at addView. Inflating with attach false keeps
   * root as the layout's top view, which bind's ConstraintLayout cast needs.
   */
  @NonNull
  public static DialogShareTokenAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share_token_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareTokenAnalyseBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss. A layout lacking both iv_head and
    // tv_look reports only ivHead.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.iv_living;
      GifImageView ivLiving = rootView.findViewById(id);
      if (ivLiving == null) {
        missingId = "ivLiving";
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = rootView.findViewById(id);
      if (spaceBottom == null) {
        missingId = "spaceBottom";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        missingId = "tvLook";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        missingId = "viewBg";
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogShareTokenAnalyseBinding((ConstraintLayout) rootView, ivClose, ivCover,
          ivHead, ivLiving, spaceBottom, tvContent, tvLook, tvNickname, viewBg);
    }
    // missingId holds the field name set just before the break, never a resource ID number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
