/*
 * Inflates the play-speed picker dialog layout and gathers its twelve child views into public
 * final fields, so callers reach each view without their own lookups. Both inflate overloads lead
 * to bind, which looks up every view by ID in a fixed order and passes the results to the private
 * constructor. If any ID is missing, bind throws instead of returning, so a returned binding has
 * every field set. The root of the layout must be a ConstraintLayout, because bind casts it
 * without checking.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.TitleView;

public final class DialogPlaySpeedPickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final ImageView ivSpaceLine1;

  @NonNull
  public final ImageView ivSpaceLine2;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpaceLine1;

  @NonNull
  public final TextView tvSpaceLine2;

  @NonNull
  public final TextView tvSpeed05;

  @NonNull
  public final TextView tvSpeed10;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed15;

  @NonNull
  public final TextView tvSpeed20;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling it.
   */
  private DialogPlaySpeedPickBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpace, @NonNull ImageView ivSpaceLine1,
      @NonNull ImageView ivSpaceLine2, @NonNull TitleView titleView, @NonNull TextView tvCancel,
      @NonNull TextView tvSpaceLine1, @NonNull TextView tvSpaceLine2, @NonNull TextView tvSpeed05,
      @NonNull TextView tvSpeed10, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed15,
      @NonNull TextView tvSpeed20) {
    this.rootView = rootView;
    this.clSpace = clSpace;
    this.ivSpaceLine1 = ivSpaceLine1;
    this.ivSpaceLine2 = ivSpaceLine2;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvSpaceLine1 = tvSpaceLine1;
    this.tvSpaceLine2 = tvSpaceLine2;
    this.tvSpeed05 = tvSpeed05;
    this.tvSpeed10 = tvSpeed10;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed15 = tvSpeed15;
    this.tvSpeed20 = tvSpeed20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySpeedPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySpeedPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here on purpose: the inflater uses parent only for LayoutParams. Attaching is
    // done below, so the value handed to bind is the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.dialog_play_speed_pick, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySpeedPickBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found, for the error message.
    String missingId;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the throw. For example, if tv_speed_125 is absent, the first nine lookups succeed and the
    // message ends in tvSpeed125.
    missingId: {
      missingId = "clSpace";
      // findViewById searches rootView and its descendants; its generic return type is taken from
      // the local variable, so the cast happens here.
      ConstraintLayout clSpace = rootView.findViewById(R.id.cl_space);
      if (clSpace == null) {
        break missingId;
      }

      missingId = "ivSpaceLine1";
      ImageView ivSpaceLine1 = rootView.findViewById(R.id.iv_space_line_1);
      if (ivSpaceLine1 == null) {
        break missingId;
      }

      missingId = "ivSpaceLine2";
      ImageView ivSpaceLine2 = rootView.findViewById(R.id.iv_space_line_2);
      if (ivSpaceLine2 == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSpaceLine1";
      TextView tvSpaceLine1 = rootView.findViewById(R.id.tv_space_line_1);
      if (tvSpaceLine1 == null) {
        break missingId;
      }

      missingId = "tvSpaceLine2";
      TextView tvSpaceLine2 = rootView.findViewById(R.id.tv_space_line_2);
      if (tvSpaceLine2 == null) {
        break missingId;
      }

      missingId = "tvSpeed05";
      TextView tvSpeed05 = rootView.findViewById(R.id.tv_speed_05);
      if (tvSpeed05 == null) {
        break missingId;
      }

      missingId = "tvSpeed10";
      TextView tvSpeed10 = rootView.findViewById(R.id.tv_speed_10);
      if (tvSpeed10 == null) {
        break missingId;
      }

      missingId = "tvSpeed125";
      TextView tvSpeed125 = rootView.findViewById(R.id.tv_speed_125);
      if (tvSpeed125 == null) {
        break missingId;
      }

      missingId = "tvSpeed15";
      TextView tvSpeed15 = rootView.findViewById(R.id.tv_speed_15);
      if (tvSpeed15 == null) {
        break missingId;
      }

      missingId = "tvSpeed20";
      TextView tvSpeed20 = rootView.findViewById(R.id.tv_speed_20);
      if (tvSpeed20 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogPlaySpeedPickBinding((ConstraintLayout) rootView, clSpace, ivSpaceLine1,
          ivSpaceLine2, titleView, tvCancel, tvSpaceLine1, tvSpaceLine2, tvSpeed05, tvSpeed10,
          tvSpeed125, tvSpeed15, tvSpeed20);
    }
    // Reached only through a break, so missingId always names the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
