/*
 * Maps a privacy settings layout to four image views and four text views, each matching pair
 * sharing a suffix: data, diary, production or replay. inflate builds the tree from the layout
 * resource and calls bind. bind looks up all eight children by id, the four images first and then
 * the four texts, before handing them with the ConstraintLayout root to the private constructor.
 * Callers then work through the public final fields, and getRoot returns the top view to display.
 * A missing child makes bind throw, naming the first one not found.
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

/**
 * The only way to get an instance is bind, directly or through inflate.
 */
public final class DeseActivityMeSettingPrivacyBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as the ConstraintLayout that bind cast it
   * to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheckData;

  @NonNull
  public final ImageView imgCheckDiary;

  @NonNull
  public final ImageView imgCheckProduction;

  @NonNull
  public final ImageView imgCheckReplay;

  @NonNull
  public final TextView tvCheckData;

  @NonNull
  public final TextView tvCheckDiary;

  @NonNull
  public final TextView tvCheckProduction;

  @NonNull
  public final TextView tvCheckReplay;

  /**
   * Stores the eight children as given; null checks happen before this call, in bind.
   */
  private DeseActivityMeSettingPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgCheckData, @NonNull ImageView imgCheckDiary,
      @NonNull ImageView imgCheckProduction, @NonNull ImageView imgCheckReplay,
      @NonNull TextView tvCheckData, @NonNull TextView tvCheckDiary,
      @NonNull TextView tvCheckProduction, @NonNull TextView tvCheckReplay) {
    this.rootView = rootView;
    this.imgCheckData = imgCheckData;
    this.imgCheckDiary = imgCheckDiary;
    this.imgCheckProduction = imgCheckProduction;
    this.imgCheckReplay = imgCheckReplay;
    this.tvCheckData = tvCheckData;
    this.tvCheckDiary = tvCheckDiary;
    this.tvCheckProduction = tvCheckProduction;
    this.tvCheckReplay = tvCheckReplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityMeSettingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind, while the parent still
    // determines that root's layout parameters.
    View root = inflater.inflate(R.layout.dese_activity_me_setting_privacy, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityMeSettingPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Because the images are checked before the texts, a layout missing both img_check_replay and
    // tv_check_data reports imgCheckReplay. A view of the wrong class under an id throws
    // ClassCastException instead.
    missingId: {
      missingId = "imgCheckData";
      ImageView imgCheckData = rootView.findViewById(R.id.img_check_data);
      if (imgCheckData == null) {
        break missingId;
      }

      missingId = "imgCheckDiary";
      ImageView imgCheckDiary = rootView.findViewById(R.id.img_check_diary);
      if (imgCheckDiary == null) {
        break missingId;
      }

      missingId = "imgCheckProduction";
      ImageView imgCheckProduction = rootView.findViewById(R.id.img_check_production);
      if (imgCheckProduction == null) {
        break missingId;
      }

      missingId = "imgCheckReplay";
      ImageView imgCheckReplay = rootView.findViewById(R.id.img_check_replay);
      if (imgCheckReplay == null) {
        break missingId;
      }

      missingId = "tvCheckData";
      // The message uses the field name, so a missing tv_check_data is reported as tvCheckData.
      TextView tvCheckData = rootView.findViewById(R.id.tv_check_data);
      if (tvCheckData == null) {
        break missingId;
      }

      missingId = "tvCheckDiary";
      TextView tvCheckDiary = rootView.findViewById(R.id.tv_check_diary);
      if (tvCheckDiary == null) {
        break missingId;
      }

      missingId = "tvCheckProduction";
      TextView tvCheckProduction = rootView.findViewById(R.id.tv_check_production);
      if (tvCheckProduction == null) {
        break missingId;
      }

      missingId = "tvCheckReplay";
      TextView tvCheckReplay = rootView.findViewById(R.id.tv_check_replay);
      if (tvCheckReplay == null) {
        break missingId;
      }

      // The top element of the layout must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DeseActivityMeSettingPrivacyBinding((ConstraintLayout) rootView, imgCheckData,
          imgCheckDiary, imgCheckProduction, imgCheckReplay, tvCheckData, tvCheckDiary,
          tvCheckProduction, tvCheckReplay);
    }
    // Reached only by a break. For example, if tv_check_diary is absent, the four images and
    // tvCheckData are found, and the message ends with tvCheckDiary.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
