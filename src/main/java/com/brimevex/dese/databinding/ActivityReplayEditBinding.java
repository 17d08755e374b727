/*
 * Wraps the inflated activity_replay_edit layout in one object that holds a typed, final reference
 * to each of its named views, covering the video texture view, seek bar, part labels and menu
 * controls. Screen code then needs no lookups of its own. Callers either call inflate, which
 * inflates the layout and hands the result to bind, or call bind on a root that is already
 * inflated. bind resolves every id once, in a fixed order, and either returns an instance with all
 * fields set or throws. After construction the object holds no other state and changes nothing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances come only from bind, because the constructor is private, and every public field points
 * into the same view tree that getRoot returns.
 */
public final class ActivityReplayEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuffering;

  @NonNull
  public final ConstraintLayout clPart;

  @NonNull
  public final ConstraintLayout clPauseOrPlay;

  @NonNull
  public final GifImageView ivBufferLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMenuAdd;

  @NonNull
  public final ImageView ivMenuBack;

  @NonNull
  public final ImageView ivPartDel;

  @NonNull
  public final ImageView ivPartPlay;

  @NonNull
  public final ImageView ivPauseOrPlay;

  @NonNull
  public final PLVideoTextureView plVideoTextureView;

  @NonNull
  public final ProgressBar progressBarDrag;

  @NonNull
  public final RelativeLayout rlTextureView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDragTips;

  @NonNull
  public final TextView tvMenuOperate;

  /**
   * The three part labels and the three part time labels below each have their own id, so adding a
   * fourth part needs a field, a constructor parameter and a lookup step in bind.
   */
  @NonNull
  public final TextView tvPart1;

  @NonNull
  public final TextView tvPart2;

  @NonNull
  public final TextView tvPart3;

  @NonNull
  public final TextView tvPartTime1;

  @NonNull
  public final TextView tvPartTime2;

  @NonNull
  public final TextView tvPartTime3;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewEntryPoint;

  @NonNull
  public final View viewExitPoint;

  @NonNull
  public final View viewMenuBg;

  @NonNull
  public final View viewTitleBg;

  /**
   * Only stores references; it does no lookup or null check itself and relies on bind to have
   * checked every argument. Arguments are matched by position, and twelve TextView parameters run
   * in a row from tvComplete to tvTotalTime. Swapping two of them in the call in bind would still
   * compile but would bind the wrong views.
   */
  private ActivityReplayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuffering, @NonNull ConstraintLayout clPart,
      @NonNull ConstraintLayout clPauseOrPlay, @NonNull GifImageView ivBufferLoading,
      @NonNull ImageView ivClose, @NonNull ImageView ivMenuAdd, @NonNull ImageView ivMenuBack,
      @NonNull ImageView ivPartDel, @NonNull ImageView ivPartPlay, @NonNull ImageView ivPauseOrPlay,
      @NonNull PLVideoTextureView plVideoTextureView, @NonNull ProgressBar progressBarDrag,
      @NonNull RelativeLayout rlTextureView, @NonNull SeekBar seekBar, @NonNull TextView tvComplete,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDragTips, @NonNull TextView tvMenuOperate, @NonNull TextView tvPart1,
      @NonNull TextView tvPart2, @NonNull TextView tvPart3, @NonNull TextView tvPartTime1,
      @NonNull TextView tvPartTime2, @NonNull TextView tvPartTime3, @NonNull TextView tvTotalTime,
      @NonNull View viewEntryPoint, @NonNull View viewExitPoint, @NonNull View viewMenuBg,
      @NonNull View viewTitleBg) {
    this.rootView = rootView;
    this.clBuffering = clBuffering;
    this.clPart = clPart;
    this.clPauseOrPlay = clPauseOrPlay;
    this.ivBufferLoading = ivBufferLoading;
    this.ivClose = ivClose;
    this.ivMenuAdd = ivMenuAdd;
    this.ivMenuBack = ivMenuBack;
    this.ivPartDel = ivPartDel;
    this.ivPartPlay = ivPartPlay;
    this.ivPauseOrPlay = ivPauseOrPlay;
    this.plVideoTextureView = plVideoTextureView;
    this.progressBarDrag = progressBarDrag;
    this.rlTextureView = rlTextureView;
    this.seekBar = seekBar;
    this.tvComplete = tvComplete;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDragTips = tvDragTips;
    this.tvMenuOperate = tvMenuOperate;
    this.tvPart1 = tvPart1;
    this.tvPart2 = tvPart2;
    this.tvPart3 = tvPart3;
    this.tvPartTime1 = tvPartTime1;
    this.tvPartTime2 = tvPartTime2;
    this.tvPartTime3 = tvPartTime3;
    this.tvTotalTime = tvTotalTime;
    this.viewEntryPoint = viewEntryPoint;
    this.viewExitPoint = viewExitPoint;
    this.viewMenuBg = viewMenuBg;
    this.viewTitleBg = viewTitleBg;
  }

  /**
   * Returns the same view that bind received, cast once at construction, so repeated calls always
   * give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step; attachToParent decides whether the new root is
   * also added to parent.
   */
  @NonNull
  public static ActivityReplayEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the layout's own root rather than the parent, which is the view bind
    // must search.
    View root = inflater.inflate(R.layout.activity_replay_edit, parent, false);
    // The view is added before bind runs, so it stays in parent even if a later lookup fails and
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplayEditBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Each break jumps past the return to the throw below. Lookups run in field order, so only the
    // first missing id is reported: with both seekBar and tvComplete absent, the message names
    // seekBar.
    missingId: {
      missingId = "clBuffering";
      // findViewById searches rootView and its descendants. Assigning to a typed local casts the
      // result, so a view with this id but of another class fails with ClassCastException instead
      // of being reported as missing.
      ConstraintLayout clBuffering = rootView.findViewById(R.id.cl_buffering);
      if (clBuffering == null) {
        break missingId;
      }

      missingId = "clPart";
      ConstraintLayout clPart = rootView.findViewById(R.id.cl_part);
      if (clPart == null) {
        break missingId;
      }

      missingId = "clPauseOrPlay";
      ConstraintLayout clPauseOrPlay = rootView.findViewById(R.id.cl_pause_or_play);
      if (clPauseOrPlay == null) {
        break missingId;
      }

      missingId = "ivBufferLoading";
      GifImageView ivBufferLoading = rootView.findViewById(R.id.iv_buffer_loading);
      if (ivBufferLoading == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivMenuAdd";
      ImageView ivMenuAdd = rootView.findViewById(R.id.iv_menu_add);
      if (ivMenuAdd == null) {
        break missingId;
      }

      missingId = "ivMenuBack";
      ImageView ivMenuBack = rootView.findViewById(R.id.iv_menu_back);
      if (ivMenuBack == null) {
        break missingId;
      }

      missingId = "ivPartDel";
      ImageView ivPartDel = rootView.findViewById(R.id.iv_part_del);
      if (ivPartDel == null) {
        break missingId;
      }

      missingId = "ivPartPlay";
      ImageView ivPartPlay = rootView.findViewById(R.id.iv_part_play);
      if (ivPartPlay == null) {
        break missingId;
      }

      missingId = "ivPauseOrPlay";
      ImageView ivPauseOrPlay = rootView.findViewById(R.id.iv_pause_or_play);
      if (ivPauseOrPlay == null) {
        break missingId;
      }

      missingId = "plVideoTextureView";
      PLVideoTextureView plVideoTextureView = rootView.findViewById(R.id.pl_video_texture_view);
      if (plVideoTextureView == null) {
        break missingId;
      }

      missingId = "progressBarDrag";
      ProgressBar progressBarDrag = rootView.findViewById(R.id.progress_bar_drag);
      if (progressBarDrag == null) {
        break missingId;
      }

      missingId = "rlTextureView";
      RelativeLayout rlTextureView = rootView.findViewById(R.id.rl_texture_view);
      if (rlTextureView == null) {
        break missingId;
      }

      missingId = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingId = "tvComplete";
      TextView tvComplete = rootView.findViewById(R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      missingId = "tvCurrentTime";
      TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
      if (tvCurrentTime == null) {
        break missingId;
      }

      missingId = "tvDownloadSpeed";
      TextView tvDownloadSpeed = rootView.findViewById(R.id.tv_download_speed);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      missingId = "tvDragTips";
      TextView tvDragTips = rootView.findViewById(R.id.tv_drag_tips);
      if (tvDragTips == null) {
        break missingId;
      }

      missingId = "tvMenuOperate";
      TextView tvMenuOperate = rootView.findViewById(R.id.tv_menu_operate);
      if (tvMenuOperate == null) {
        break missingId;
      }

      missingId = "tvPart1";
      TextView tvPart1 = rootView.findViewById(R.id.tv_part1);
      if (tvPart1 == null) {
        break missingId;
      }

      missingId = "tvPart2";
      TextView tvPart2 = rootView.findViewById(R.id.tv_part2);
      if (tvPart2 == null) {
        break missingId;
      }

      missingId = "tvPart3";
      TextView tvPart3 = rootView.findViewById(R.id.tv_part3);
      if (tvPart3 == null) {
        break missingId;
      }

      missingId = "tvPartTime1";
      TextView tvPartTime1 = rootView.findViewById(R.id.tv_part_time1);
      if (tvPartTime1 == null) {
        break missingId;
      }

      missingId = "tvPartTime2";
      TextView tvPartTime2 = rootView.findViewById(R.id.tv_part_time2);
      if (tvPartTime2 == null) {
        break missingId;
      }

      missingId = "tvPartTime3";
      TextView tvPartTime3 = rootView.findViewById(R.id.tv_part_time3);
      if (tvPartTime3 == null) {
        break missingId;
      }

      missingId = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      missingId = "viewEntryPoint";
      // Plain View locals such as this one accept a view of any class with the id, so for them
      // only absence can fail.
      View viewEntryPoint = rootView.findViewById(R.id.view_entry_point);
      if (viewEntryPoint == null) {
        break missingId;
      }

      missingId = "viewExitPoint";
      View viewExitPoint = rootView.findViewById(R.id.view_exit_point);
      if (viewExitPoint == null) {
        break missingId;
      }

      missingId = "viewMenuBg";
      View viewMenuBg = rootView.findViewById(R.id.view_menu_bg);
      if (viewMenuBg == null) {
        break missingId;
      }

      missingId = "viewTitleBg";
      View viewTitleBg = rootView.findViewById(R.id.view_title_bg);
      if (viewTitleBg == null) {
        break missingId;
      }

      // The cast requires the root element of the layout to be a ConstraintLayout. rootView needs
      // no null check of its own, because the first findViewById call would already have thrown on
      // a null receiver.
      return new ActivityReplayEditBinding((ConstraintLayout) rootView, clBuffering, clPart,
          clPauseOrPlay, ivBufferLoading, ivClose, ivMenuAdd, ivMenuBack, ivPartDel, ivPartPlay,
          ivPauseOrPlay, plVideoTextureView, progressBarDrag, rlTextureView, seekBar, tvComplete,
          tvCurrentTime, tvDownloadSpeed, tvDragTips, tvMenuOperate, tvPart1, tvPart2, tvPart3,
          tvPartTime1, tvPartTime2, tvPartTime3, tvTotalTime, viewEntryPoint, viewExitPoint,
          viewMenuBg, viewTitleBg);
    }
    // Reached only through a break, with missingId holding the name from the failed step, for
    // example "Missing required view with ID: clPart". The name is the camel-case field name, not
    // the resource name cl_part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
