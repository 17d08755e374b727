/*
 * Holds a RelativeLayout root with a button, an icon, a ProgressBar and four text views, looked up
 * once so callers can set them directly. bind finds each child by id under the root and throws on
 * the first one absent. Otherwise it passes the root and the seven views to the private
 * constructor, and callers then read the final public fields and attach getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * 任务item  头部
 */
public final class ItemMyTaskHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id btn; the field name is what the error message shows if it is missing.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Found by R.id.progress_bar. tvProgressMin and tvProgressMax are separate text views, and
   * nothing here ties their text to the bar's range.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgressMax;

  @NonNull
  public final TextView tvProgressMin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind after all seven lookups succeeded.
   */
  private ItemMyTaskHeadBinding(@NonNull RelativeLayout rootView, @NonNull Button btn,
      @NonNull ImageView ivIcon, @NonNull ProgressBar progressBar, @NonNull TextView tvDesc,
      @NonNull TextView tvProgressMax, @NonNull TextView tvProgressMin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.ivIcon = ivIcon;
    this.progressBar = progressBar;
    this.tvDesc = tvDesc;
    this.tvProgressMax = tvProgressMax;
    this.tvProgressMin = tvProgressMin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the root for btn, iv_icon, progress_bar, tv_desc, tv_progress_max, tv_progress_min
   * and tv_title in that order. The first null result skips to the throw, so a layout missing both
   * tv_desc and tv_title reports only tvDesc.
   */
  @NonNull
  public static ItemMyTaskHeadBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Success returns from inside this labeled block; leaving it by break is the only path to the
    // exception.
    missingId: {
      id = R.id.btn;
      name = "btn";
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      name = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      name = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      name = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress_max;
      name = "tvProgressMax";
      TextView tvProgressMax = rootView.findViewById(id);
      if (tvProgressMax == null) {
        break missingId;
      }

      id = R.id.tv_progress_min;
      name = "tvProgressMin";
      TextView tvProgressMin = rootView.findViewById(id);
      if (tvProgressMin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // the children were found.
      return new ItemMyTaskHeadBinding((RelativeLayout) rootView, btn, ivIcon, progressBar, tvDesc,
          tvProgressMax, tvProgressMin, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
