/*
 * Gives typed access to the views of the activity_create_room layout, so callers use fields
 * instead of repeated lookups. inflate builds the layout and hands its root to bind. bind looks up
 * twenty-six child views by id in a fixed order. It either wraps them all with the root in one
 * instance or throws, naming the first one that was not found. The fields are final and set once
 * by the private constructor, so an instance only exists when every view is present.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.faceunity.control.BeautyControlView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityCreateRoomBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, and that same view is the one the child lookups searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are final and non-null by construction: bind calls the constructor only
   * after every lookup succeeded, so callers can use them without null checks.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHotCard;

  @NonNull
  public final EditText etRoomTitle;

  @NonNull
  public final Guideline guideLineWaterMark;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHotCard;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final RadioButton rbLiveClarityGeneral;

  @NonNull
  public final RadioButton rbLiveClarityHigh;

  @NonNull
  public final RadioButton rbLiveClaritySuper;

  @NonNull
  public final RadioGroup rgLiveClarity;

  @NonNull
  public final RelativeLayout rlPreview;

  @NonNull
  public final TextView tvBeauty;

  @NonNull
  public final TextView tvClarityTitle;

  @NonNull
  public final TextView tvHotCard;

  @NonNull
  public final TextView tvPickRoute;

  @NonNull
  public final TextView tvPickRouteTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTimeTips;

  /**
   * A non-platform view type. findViewById returns a generic result that is cast on assignment, so
   * a different class under view_beauty_control fails there with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final BeautyControlView viewBeautyControl;

  @NonNull
  public final View viewPickRouteBg;

  @NonNull
  public final View viewPriceBg;

  /**
   * Private, so bind is the only way to get an instance, and bind guarantees every argument is
   * non-null. The constructor only stores references and does no lookup or checking of its own.
   */
  private ActivityCreateRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clHotCard,
      @NonNull EditText etRoomTitle, @NonNull Guideline guideLineWaterMark,
      @NonNull ImageView ivClose, @NonNull RoundImageView ivCover, @NonNull ImageView ivHotCard,
      @NonNull ImageView ivWaterMark, @NonNull RadioButton rbLiveClarityGeneral,
      @NonNull RadioButton rbLiveClarityHigh, @NonNull RadioButton rbLiveClaritySuper,
      @NonNull RadioGroup rgLiveClarity, @NonNull RelativeLayout rlPreview,
      @NonNull TextView tvBeauty, @NonNull TextView tvClarityTitle, @NonNull TextView tvHotCard,
      @NonNull TextView tvPickRoute, @NonNull TextView tvPickRouteTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvStartLive, @NonNull TextView tvSwitch,
      @NonNull TextView tvTimeTips, @NonNull BeautyControlView viewBeautyControl,
      @NonNull View viewPickRouteBg, @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clHotCard = clHotCard;
    this.etRoomTitle = etRoomTitle;
    this.guideLineWaterMark = guideLineWaterMark;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivHotCard = ivHotCard;
    this.ivWaterMark = ivWaterMark;
    this.rbLiveClarityGeneral = rbLiveClarityGeneral;
    this.rbLiveClarityHigh = rbLiveClarityHigh;
    this.rbLiveClaritySuper = rbLiveClaritySuper;
    this.rgLiveClarity = rgLiveClarity;
    this.rlPreview = rlPreview;
    this.tvBeauty = tvBeauty;
    this.tvClarityTitle = tvClarityTitle;
    this.tvHotCard = tvHotCard;
    this.tvPickRoute = tvPickRoute;
    this.tvPickRouteTitle = tvPickRouteTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvStartLive = tvStartLive;
    this.tvSwitch = tvSwitch;
    this.tvTimeTips = tvTimeTips;
    this.viewBeautyControl = viewBeautyControl;
    this.viewPickRouteBg = viewPickRouteBg;
    this.viewPriceBg = viewPriceBg;
  }

  /**
   * Overrides the ViewBinding method with the narrower ConstraintLayout type, so a call such as
   * setContentView(binding.getRoot()) needs no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent is passed only so the inflater can build layout
    // params that fit it. Attaching is done by hand below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_create_room, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly. With false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, such as one from a fragment or list item, as long as the
   * view is a ConstraintLayout that contains every id below. findViewById searches the view and
   * all its descendants.
   */
  @NonNull
  public static ActivityCreateRoomBinding bind(@NonNull View rootView) {
    // Holds the name of the view about to be looked up. Each step sets it before its lookup, so
    // when a break leaves the labeled block it names exactly the first missing view.
    String missingId;
    // A null result ends the block at once. For example, with cl_content present but cl_hot_card
    // absent, nothing after clHotCard is searched and the exception names clHotCard.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "clHotCard";
      ConstraintLayout clHotCard = rootView.findViewById(R.id.cl_hot_card);
      if (clHotCard == null) {
        break missingId;
      }

      missingId = "etRoomTitle";
      EditText etRoomTitle = rootView.findViewById(R.id.et_room_title);
      if (etRoomTitle == null) {
        break missingId;
      }

      missingId = "guideLineWaterMark";
      Guideline guideLineWaterMark = rootView.findViewById(R.id.guide_line_water_mark);
      if (guideLineWaterMark == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivHotCard";
      ImageView ivHotCard = rootView.findViewById(R.id.iv_hot_card);
      if (ivHotCard == null) {
        break missingId;
      }

      missingId = "ivWaterMark";
      ImageView ivWaterMark = rootView.findViewById(R.id.iv_water_mark);
      if (ivWaterMark == null) {
        break missingId;
      }

      missingId = "rbLiveClarityGeneral";
      RadioButton rbLiveClarityGeneral = rootView.findViewById(R.id.rb_live_clarity_general);
      if (rbLiveClarityGeneral == null) {
        break missingId;
      }

      missingId = "rbLiveClarityHigh";
      RadioButton rbLiveClarityHigh = rootView.findViewById(R.id.rb_live_clarity_high);
      if (rbLiveClarityHigh == null) {
        break missingId;
      }

      missingId = "rbLiveClaritySuper";
      RadioButton rbLiveClaritySuper = rootView.findViewById(R.id.rb_live_clarity_super);
      if (rbLiveClaritySuper == null) {
        break missingId;
      }

      missingId = "rgLiveClarity";
      RadioGroup rgLiveClarity = rootView.findViewById(R.id.rg_live_clarity);
      if (rgLiveClarity == null) {
        break missingId;
      }

      missingId = "rlPreview";
      RelativeLayout rlPreview = rootView.findViewById(R.id.rl_preview);
      if (rlPreview == null) {
        break missingId;
      }

      missingId = "tvBeauty";
      TextView tvBeauty = rootView.findViewById(R.id.tv_beauty);
      if (tvBeauty == null) {
        break missingId;
      }

      missingId = "tvClarityTitle";
      TextView tvClarityTitle = rootView.findViewById(R.id.tv_clarity_title);
      if (tvClarityTitle == null) {
        break missingId;
      }

      missingId = "tvHotCard";
      TextView tvHotCard = rootView.findViewById(R.id.tv_hot_card);
      if (tvHotCard == null) {
        break missingId;
      }

      missingId = "tvPickRoute";
      TextView tvPickRoute = rootView.findViewById(R.id.tv_pick_route);
      if (tvPickRoute == null) {
        break missingId;
      }

      missingId = "tvPickRouteTitle";
      TextView tvPickRouteTitle = rootView.findViewById(R.id.tv_pick_route_title);
      if (tvPickRouteTitle == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceTitle";
      TextView tvPriceTitle = rootView.findViewById(R.id.tv_price_title);
      if (tvPriceTitle == null) {
        break missingId;
      }

      missingId = "tvStartLive";
      TextView tvStartLive = rootView.findViewById(R.id.tv_start_live);
      if (tvStartLive == null) {
        break missingId;
      }

      missingId = "tvSwitch";
      TextView tvSwitch = rootView.findViewById(R.id.tv_switch);
      if (tvSwitch == null) {
        break missingId;
      }

      missingId = "tvTimeTips";
      TextView tvTimeTips = rootView.findViewById(R.id.tv_time_tips);
      if (tvTimeTips == null) {
        break missingId;
      }

      missingId = "viewBeautyControl";
      BeautyControlView viewBeautyControl = rootView.findViewById(R.id.view_beauty_control);
      if (viewBeautyControl == null) {
        break missingId;
      }

      missingId = "viewPickRouteBg";
      View viewPickRouteBg = rootView.findViewById(R.id.view_pick_route_bg);
      if (viewPickRouteBg == null) {
        break missingId;
      }

      missingId = "viewPriceBg";
      View viewPriceBg = rootView.findViewById(R.id.view_price_bg);
      if (viewPriceBg == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view. The cast still throws
      // ClassCastException if the root is some other layout type, even though every child was
      // found.
      return new ActivityCreateRoomBinding((ConstraintLayout) rootView, clContent, clHotCard,
          etRoomTitle, guideLineWaterMark, ivClose, ivCover, ivHotCard, ivWaterMark,
          rbLiveClarityGeneral, rbLiveClarityHigh, rbLiveClaritySuper, rgLiveClarity, rlPreview,
          tvBeauty, tvClarityTitle, tvHotCard, tvPickRoute, tvPickRouteTitle, tvPrice, tvPriceTitle,
          tvStartLive, tvSwitch, tvTimeTips, viewBeautyControl, viewPickRouteBg, viewPriceBg);
    }
    // Reached only by a break. The message carries the field name, not the resource name; for
    // example, a missing tv_price gives "Missing required view with ID: tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
