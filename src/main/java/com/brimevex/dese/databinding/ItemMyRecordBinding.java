/*
 * Holds direct references to the eighteen child views of one record item laid out under a
 * ConstraintLayout root, so callers can fill the row without repeated lookups. The static bind
 * method is the only way to get an instance. It searches the given root for every required id in a
 * fixed order and fails on the first one that is absent. Only then does it pass the root and all
 * found views to the private constructor. After that the fields never change, and getRoot hands
 * back the same root that was passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTextView;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemMyRecordBinding implements ViewBinding {
  /**
   * Root passed to bind, kept private and exposed only through getRoot; every child below was
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested ConstraintLayout found by R.id.cl_price; bind searches for it as a child, and it is not
   * the root.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivPriceGold;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif library rather than a plain ImageView, so
   * the layout must declare that class for iv_voice_icon or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final GifImageView ivVoiceIcon;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCreateTime;

  /**
   * This field, tvTourCity and tvTourTime are typed MyTextView, so the layout must use that widget
   * class for their ids. A plain TextView there makes bind throw ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final MyTextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPriceDefault;

  @NonNull
  public final TextView tvPriceFans;

  @NonNull
  public final MyTextView tvTourCity;

  @NonNull
  public final MyTextView tvTourTime;

  @NonNull
  public final TextView tvUsername;

  /**
   * Typed only as View, so any view class under view_fans_price_bg is accepted and callers get
   * only View methods on it.
   */
  @NonNull
  public final View viewFansPriceBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without further checks.
   */
  private ItemMyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clPrice,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivPriceGold, @NonNull ImageView ivTypeIcon,
      @NonNull ImageView ivVideoIcon, @NonNull GifImageView ivVoiceIcon, @NonNull TextView tvComment,
      @NonNull TextView tvContent, @NonNull TextView tvCreateTime, @NonNull MyTextView tvDistance,
      @NonNull TextView tvDuration, @NonNull TextView tvPopularity, @NonNull TextView tvPriceDefault,
      @NonNull TextView tvPriceFans, @NonNull MyTextView tvTourCity, @NonNull MyTextView tvTourTime,
      @NonNull TextView tvUsername, @NonNull View viewFansPriceBg) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.ivCover = ivCover;
    this.ivPriceGold = ivPriceGold;
    this.ivTypeIcon = ivTypeIcon;
    this.ivVideoIcon = ivVideoIcon;
    this.ivVoiceIcon = ivVoiceIcon;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.tvCreateTime = tvCreateTime;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvPopularity = tvPopularity;
    this.tvPriceDefault = tvPriceDefault;
    this.tvPriceFans = tvPriceFans;
    this.tvTourCity = tvTourCity;
    this.tvTourTime = tvTourTime;
    this.tvUsername = tvUsername;
    this.viewFansPriceBg = viewFansPriceBg;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrower than the View the ViewBinding interface
   * requires, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants with findViewById for each required id, in field order.
   * The first lookup that returns null ends the search, and the method throws a
   * NullPointerException naming that field. Only one missing view is reported per call, even if
   * several are absent.
   */
  @NonNull
  public static ItemMyRecordBinding bind(@NonNull View rootView) {
    // id and name are overwritten before each lookup so that, at a break, they still describe the
    // view that failed; only name reaches the message.
    int id;
    String name;
    // Labeled block: each break leaves it and falls through to the throw, while success returns
    // from inside, so the throw below is reached only on a missing view.
    missingId: {
      id = R.id.cl_price;
      name = "clPrice";
      ConstraintLayout clPrice = rootView.findViewById(id);
      if (clPrice == null) {
        break missingId;
      }

      // Example: if cl_price is found but iv_cover is not, name is "ivCover" when the break runs,
      // and the error reads "Missing required view with ID: ivCover".
      id = R.id.iv_cover;
      name = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_price_gold;
      name = "ivPriceGold";
      ImageView ivPriceGold = rootView.findViewById(id);
      if (ivPriceGold == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      name = "ivTypeIcon";
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      name = "ivVideoIcon";
      ImageView ivVideoIcon = rootView.findViewById(id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.iv_voice_icon;
      name = "ivVoiceIcon";
      GifImageView ivVoiceIcon = rootView.findViewById(id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      name = "tvComment";
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_content;
      name = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      name = "tvCreateTime";
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      name = "tvDistance";
      MyTextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      name = "tvDuration";
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_popularity;
      name = "tvPopularity";
      TextView tvPopularity = rootView.findViewById(id);
      if (tvPopularity == null) {
        break missingId;
      }

      id = R.id.tv_price_default;
      name = "tvPriceDefault";
      TextView tvPriceDefault = rootView.findViewById(id);
      if (tvPriceDefault == null) {
        break missingId;
      }

      id = R.id.tv_price_fans;
      name = "tvPriceFans";
      TextView tvPriceFans = rootView.findViewById(id);
      if (tvPriceFans == null) {
        break missingId;
      }

      id = R.id.tv_tour_city;
      name = "tvTourCity";
      MyTextView tvTourCity = rootView.findViewById(id);
      if (tvTourCity == null) {
        break missingId;
      }

      id = R.id.tv_tour_time;
      name = "tvTourTime";
      MyTextView tvTourTime = rootView.findViewById(id);
      if (tvTourTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      name = "tvUsername";
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.view_fans_price_bg;
      name = "viewFansPriceBg";
      View viewFansPriceBg = rootView.findViewById(id);
      if (viewFansPriceBg == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout comes only here, so a root of another type throws
      // ClassCastException even when every child was present.
      return new ItemMyRecordBinding((ConstraintLayout) rootView, clPrice, ivCover, ivPriceGold,
          ivTypeIcon, ivVideoIcon, ivVoiceIcon, tvComment, tvContent, tvCreateTime, tvDistance,
          tvDuration, tvPopularity, tvPriceDefault, tvPriceFans, tvTourCity, tvTourTime, tvUsername,
          viewFansPriceBg);
    }
    // Reached only through a break; concat appends the field name, not the numeric id, to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
