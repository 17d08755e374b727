/*
 * Connects the diary release layout to typed fields so callers reach each of its 38 child views
 * without their own lookups. Callers either use inflate, which builds the view tree from
 * activity_diary_release and hands its root to bind, or call bind on a root they already hold.
 * bind finds the children one by one in a fixed order and throws on the first absent ID, naming
 * its field. Only when every lookup succeeds does it call the private constructor, so each public
 * field of a returned instance holds a non-null view from under the same root, and getRoot returns
 * that root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.RoundImageAddView;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityDiaryReleaseBinding implements ViewBinding {
  /**
   * The view passed to bind, after a cast to ConstraintLayout; it is reachable from outside only
   * through getRoot, and every public field below was found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper rather than a drawn view, yet bind requires it like any other child,
   * so the layout must keep an element with the barrier ID.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPickPicture;

  @NonNull
  public final ConstraintLayout clPickVideo;

  @NonNull
  public final ConstraintLayout clVideoAdd;

  /**
   * Each field's declared type must match the element type in the layout: the generic result of
   * findViewById is cast to the variable type in bind, so a different class there throws
   * ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivCoverDel;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivPickPicture;

  @NonNull
  public final ImageView ivPickVideo;

  @NonNull
  public final ImageView ivPrivateSwitch;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final RoundImageView ivVideoDel;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlCity;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlMeal;

  @NonNull
  public final Space space;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityArrow;

  @NonNull
  public final TextView tvDateArrow;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateTitle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvMealArrow;

  @NonNull
  public final TextView tvMealEndDate;

  @NonNull
  public final TextView tvRelease;

  @NonNull
  public final TextView tvRenewOrBuy;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartDateTitle;

  @NonNull
  public final TextView tvSurplus;

  /**
   * Typed as RoundImageAddView, so the layout element with view_image_add must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final RoundImageAddView viewImageAdd;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLineTitle;

  /**
   * Private, so the only instances are those bind builds after checking every view for null; the
   * constructor itself stores its arguments without further checks.
   */
  private ActivityDiaryReleaseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clPickPicture, @NonNull ConstraintLayout clPickVideo,
      @NonNull ConstraintLayout clVideoAdd, @NonNull EditText etInput,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivCoverDel, @NonNull ImageView ivIcon,
      @NonNull ImageView ivPickPicture, @NonNull ImageView ivPickVideo,
      @NonNull ImageView ivPrivateSwitch, @NonNull RoundImageView ivVideo,
      @NonNull RoundImageView ivVideoDel, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlCity, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlMeal, @NonNull Space space, @NonNull Space spaceTitle,
      @NonNull TextView tvCity, @NonNull TextView tvCityArrow, @NonNull TextView tvDateArrow,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateTitle, @NonNull TextView tvHint,
      @NonNull TextView tvInputNum, @NonNull TextView tvMealArrow, @NonNull TextView tvMealEndDate,
      @NonNull TextView tvRelease, @NonNull TextView tvRenewOrBuy, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartDateTitle, @NonNull TextView tvSurplus,
      @NonNull RoundImageAddView viewImageAdd, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clPickPicture = clPickPicture;
    this.clPickVideo = clPickVideo;
    this.clVideoAdd = clVideoAdd;
    this.etInput = etInput;
    this.ivCover = ivCover;
    this.ivCoverDel = ivCoverDel;
    this.ivIcon = ivIcon;
    this.ivPickPicture = ivPickPicture;
    this.ivPickVideo = ivPickVideo;
    this.ivPrivateSwitch = ivPrivateSwitch;
    this.ivVideo = ivVideo;
    this.ivVideoDel = ivVideoDel;
    this.rlBack = rlBack;
    this.rlCity = rlCity;
    this.rlDate = rlDate;
    this.rlMeal = rlMeal;
    this.space = space;
    this.spaceTitle = spaceTitle;
    this.tvCity = tvCity;
    this.tvCityArrow = tvCityArrow;
    this.tvDateArrow = tvDateArrow;
    this.tvEndDate = tvEndDate;
    this.tvEndDateTitle = tvEndDateTitle;
    this.tvHint = tvHint;
    this.tvInputNum = tvInputNum;
    this.tvMealArrow = tvMealArrow;
    this.tvMealEndDate = tvMealEndDate;
    this.tvRelease = tvRelease;
    this.tvRenewOrBuy = tvRenewOrBuy;
    this.tvStartDate = tvStartDate;
    this.tvStartDateTitle = tvStartDateTitle;
    this.tvSurplus = tvSurplus;
    this.viewImageAdd = viewImageAdd;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLineTitle = viewLineTitle;
  }

  /**
   * Implements ViewBinding with a narrowed return type, so callers get the root as a
   * ConstraintLayout without casting; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new view tree from activity_diary_release and binds it in one step. When
   * attachToParent is true, parent must not be null, since addView is then called on it directly;
   * with false, parent may be null and the root is returned unattached.
   */
  @NonNull
  public static ActivityDiaryReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it only supplies fitting
    // LayoutParams and the returned view is the layout's own root, which bind needs; attaching is
    // left to the next step.
    View root = inflater.inflate(R.layout.activity_diary_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when attachToParent was true the returned instance refers
    // to views already inside parent.
    return bind(root);
  }

  /**
   * Works on any root already holding this layout, whether or not it came from inflate. A failed
   * lookup throws before any instance exists, so callers never receive a partly filled binding.
   */
  @NonNull
  public static ActivityDiaryReleaseBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found
    String missingId;
    // The labelled block works as a forward jump: each break leaves it and lands on the throw
    // below, while the success path leaves through the return inside, so the throw runs only when
    // a view is missing.
    missingId: {
      missingId = "barrier";
      // findViewById checks rootView and its descendants and returns null when no view carries the
      // ID, which is the case each null test catches.
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // The name is stored before the lookup so that, at a break, missingId already holds the
      // field that failed; it is the camelCase field name, not the resource entry name
      // cl_pick_picture.
      missingId = "clPickPicture";
      ConstraintLayout clPickPicture = rootView.findViewById(R.id.cl_pick_picture);
      if (clPickPicture == null) {
        break missingId;
      }

      missingId = "clPickVideo";
      ConstraintLayout clPickVideo = rootView.findViewById(R.id.cl_pick_video);
      if (clPickVideo == null) {
        break missingId;
      }

      missingId = "clVideoAdd";
      ConstraintLayout clVideoAdd = rootView.findViewById(R.id.cl_video_add);
      if (clVideoAdd == null) {
        break missingId;
      }

      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivCoverDel";
      ImageView ivCoverDel = rootView.findViewById(R.id.iv_cover_del);
      if (ivCoverDel == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivPickPicture";
      ImageView ivPickPicture = rootView.findViewById(R.id.iv_pick_picture);
      if (ivPickPicture == null) {
        break missingId;
      }

      missingId = "ivPickVideo";
      ImageView ivPickVideo = rootView.findViewById(R.id.iv_pick_video);
      if (ivPickVideo == null) {
        break missingId;
      }

      missingId = "ivPrivateSwitch";
      ImageView ivPrivateSwitch = rootView.findViewById(R.id.iv_private_switch);
      if (ivPrivateSwitch == null) {
        break missingId;
      }

      missingId = "ivVideo";
      RoundImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      missingId = "ivVideoDel";
      RoundImageView ivVideoDel = rootView.findViewById(R.id.iv_video_del);
      if (ivVideoDel == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlCity";
      RelativeLayout rlCity = rootView.findViewById(R.id.rl_city);
      if (rlCity == null) {
        break missingId;
      }

      missingId = "rlDate";
      RelativeLayout rlDate = rootView.findViewById(R.id.rl_date);
      if (rlDate == null) {
        break missingId;
      }

      missingId = "rlMeal";
      RelativeLayout rlMeal = rootView.findViewById(R.id.rl_meal);
      if (rlMeal == null) {
        break missingId;
      }

      missingId = "space";
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      Space spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingId = "tvCity";
      // Example: if the layout lacks tv_city, the nineteen earlier lookups succeed, missingId is
      // "tvCity" when the break fires, the eighteen lookups after it never run, and the message
      // reads "Missing required view with ID: tvCity".
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      missingId = "tvCityArrow";
      TextView tvCityArrow = rootView.findViewById(R.id.tv_city_arrow);
      if (tvCityArrow == null) {
        break missingId;
      }

      missingId = "tvDateArrow";
      TextView tvDateArrow = rootView.findViewById(R.id.tv_date_arrow);
      if (tvDateArrow == null) {
        break missingId;
      }

      missingId = "tvEndDate";
      TextView tvEndDate = rootView.findViewById(R.id.tv_end_date);
      if (tvEndDate == null) {
        break missingId;
      }

      missingId = "tvEndDateTitle";
      TextView tvEndDateTitle = rootView.findViewById(R.id.tv_end_date_title);
      if (tvEndDateTitle == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvInputNum";
      TextView tvInputNum = rootView.findViewById(R.id.tv_input_num);
      if (tvInputNum == null) {
        break missingId;
      }

      missingId = "tvMealArrow";
      TextView tvMealArrow = rootView.findViewById(R.id.tv_meal_arrow);
      if (tvMealArrow == null) {
        break missingId;
      }

      missingId = "tvMealEndDate";
      TextView tvMealEndDate = rootView.findViewById(R.id.tv_meal_end_date);
      if (tvMealEndDate == null) {
        break missingId;
      }

      missingId = "tvRelease";
      TextView tvRelease = rootView.findViewById(R.id.tv_release);
      if (tvRelease == null) {
        break missingId;
      }

      missingId = "tvRenewOrBuy";
      TextView tvRenewOrBuy = rootView.findViewById(R.id.tv_renew_or_buy);
      if (tvRenewOrBuy == null) {
        break missingId;
      }

      missingId = "tvStartDate";
      TextView tvStartDate = rootView.findViewById(R.id.tv_start_date);
      if (tvStartDate == null) {
        break missingId;
      }

      missingId = "tvStartDateTitle";
      TextView tvStartDateTitle = rootView.findViewById(R.id.tv_start_date_title);
      if (tvStartDateTitle == null) {
        break missingId;
      }

      missingId = "tvSurplus";
      TextView tvSurplus = rootView.findViewById(R.id.tv_surplus);
      if (tvSurplus == null) {
        break missingId;
      }

      missingId = "viewImageAdd";
      RoundImageAddView viewImageAdd = rootView.findViewById(R.id.view_image_add);
      if (viewImageAdd == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.view_line_1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.view_line_2);
      if (viewLine2 == null) {
        break missingId;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.view_line_3);
      if (viewLine3 == null) {
        break missingId;
      }

      missingId = "viewLineTitle";
      // Last lookup; passing it is the only way to reach the constructor call.
      View viewLineTitle = rootView.findViewById(R.id.view_line_title);
      if (viewLineTitle == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned non-null. The cast assumes the layout's top
      // element is a ConstraintLayout; any other root type throws ClassCastException here even
      // though every child was found.
      return new ActivityDiaryReleaseBinding((ConstraintLayout) rootView, barrier, clPickPicture,
          clPickVideo, clVideoAdd, etInput, ivCover, ivCoverDel, ivIcon, ivPickPicture, ivPickVideo,
          ivPrivateSwitch, ivVideo, ivVideoDel, rlBack, rlCity, rlDate, rlMeal, space, spaceTitle,
          tvCity, tvCityArrow, tvDateArrow, tvEndDate, tvEndDateTitle, tvHint, tvInputNum, tvMealArrow,
          tvMealEndDate, tvRelease, tvRenewOrBuy, tvStartDate, tvStartDateTitle, tvSurplus,
          viewImageAdd, viewLine1, viewLine2, viewLine3, viewLineTitle);
    }
    // A missing view is reported as a NullPointerException whose message is the fixed prefix plus
    // the stored field name, e.g. "Missing required view with ID: viewLineTitle" when only the
    // last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
