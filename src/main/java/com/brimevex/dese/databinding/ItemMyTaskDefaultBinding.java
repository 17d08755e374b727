/*
 * Keeps references to the eight child views of a task item whose root is a LinearLayout: a button,
 * an image, two RelativeLayout sections, three text views and one plain View. bind looks each one
 * up by id under the given root and stops at the first that is missing. Only when all are found
 * does it build the instance. The fields stay fixed afterwards, and getRoot returns the
 * LinearLayout passed in.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemMyTaskDefaultBinding implements ViewBinding {
  /**
   * Root given to bind; every field below is a descendant found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTask;

  @NonNull
  public final ImageView ivTask;

  /**
   * rlBottom and rlTop are looked up from the root like the other fields, so any view nested in
   * them is still found directly and not through these containers.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskGold;

  @NonNull
  public final View viewLine1;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null there.
   */
  private ItemMyTaskDefaultBinding(@NonNull LinearLayout rootView, @NonNull Button btnTask,
      @NonNull ImageView ivTask, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvSeriesName, @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskGold,
      @NonNull View viewLine1) {
    this.rootView = rootView;
    this.btnTask = btnTask;
    this.ivTask = ivTask;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvSeriesName = tvSeriesName;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskGold = tvTaskGold;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up btn_task, iv_task, rl_bottom, rl_top, tv_series_name, tv_task_desc, tv_task_gold and
   * view_line_1 in that order. For example, if only tv_task_gold is absent, the first six lookups
   * succeed and the message names tvTaskGold. A root that is not a LinearLayout fails at the cast
   * only after all eight are found.
   */
  @NonNull
  public static ItemMyTaskDefaultBinding bind(@NonNull View rootView) {
    int id;
    String name;
    // Every break jumps past the return to the throw, which therefore runs only when a lookup
    // returned null.
    missingId: {
      id = R.id.btn_task;
      name = "btnTask";
      Button btnTask = rootView.findViewById(id);
      if (btnTask == null) {
        break missingId;
      }

      id = R.id.iv_task;
      name = "ivTask";
      ImageView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      name = "rlBottom";
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      name = "rlTop";
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      name = "tvSeriesName";
      TextView tvSeriesName = rootView.findViewById(id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      name = "tvTaskDesc";
      TextView tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_gold;
      name = "tvTaskGold";
      TextView tvTaskGold = rootView.findViewById(id);
      if (tvTaskGold == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      name = "viewLine1";
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new ItemMyTaskDefaultBinding((LinearLayout) rootView, btnTask, ivTask, rlBottom, rlTop,
          tvSeriesName, tvTaskDesc, tvTaskGold, viewLine1);
    }
    // name still holds the field name set just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
