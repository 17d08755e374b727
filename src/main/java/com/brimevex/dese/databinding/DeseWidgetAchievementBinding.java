/*
 * Builds or wraps the view tree of the dese_widget_achievement layout and exposes its list,
 * button, two images and title as final fields. Both inflate overloads create the tree from that
 * layout and pass it to bind, which finds the five children by id in order and throws naming the
 * first missing one. getRoot returns the LinearLayout root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named RecyclerView like its own type, matching R.id.RecyclerView; within bind the local of
   * that name holds the found view.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imgZW;

  @NonNull
  public final ImageView imgZW1;

  @NonNull
  public final TextView tvTitle;

  private DeseWidgetAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull Button btnOk, @NonNull ImageView imgZW,
      @NonNull ImageView imgZW1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.btnOk = btnOk;
    this.imgZW = imgZW;
    this.imgZW1 = imgZW1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, then adds the root by
    // hand; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_widget_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any of the five ids fails here
    // with a NullPointerException.
    return bind(root);
  }

  @NonNull
  public static DeseWidgetAchievementBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      // The resource id is btn_ok but missingId records btnOk, the field name.
      id = R.id.btn_ok;
      missingId = "btnOk";
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imgZW;
      missingId = "imgZW";
      ImageView imgZW = rootView.findViewById(id);
      if (imgZW == null) {
        break missingId;
      }

      id = R.id.imgZW1;
      missingId = "imgZW1";
      ImageView imgZW1 = rootView.findViewById(id);
      if (imgZW1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DeseWidgetAchievementBinding((LinearLayout) rootView, RecyclerView, btnOk, imgZW,
          imgZW1, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
