/*
 * Wraps an already inflated view tree whose root is a RelativeLayout and exposes 29 of its
 * descendants as typed fields. No inflate method is present, so the caller inflates or includes
 * the layout and then calls bind. bind resolves every id before it calls the private constructor,
 * so a binding exists only when all 29 views are present and the root has the right type. Every
 * field is final and refers into the tree returned by getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetMeVipGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The first of five background ImageViews that differ only by the spelled-out number in their
   * names. "four" is lower case in imgGiftBgfour, imgGiftfour and rlGiftfour but upper case in
   * tvGiftFour, so these names must be typed exactly as declared.
   */
  @NonNull
  public final ImageView imgGiftBgFive;

  @NonNull
  public final ImageView imgGiftBgOne;

  @NonNull
  public final ImageView imgGiftBgThree;

  @NonNull
  public final ImageView imgGiftBgTwo;

  @NonNull
  public final ImageView imgGiftBgfour;

  /**
   * The five gift ImageViews follow the same naming as the background ones. Nothing in this class
   * links an image to a particular container; each is found only by its own id.
   */
  @NonNull
  public final ImageView imgGiftFive;

  @NonNull
  public final ImageView imgGiftOne;

  @NonNull
  public final ImageView imgGiftThree;

  @NonNull
  public final ImageView imgGiftTwo;

  @NonNull
  public final ImageView imgGiftfour;

  @NonNull
  public final ImageView imgGold;

  /**
   * The only LinearLayout field. Its lookup is typed LinearLayout, so a view of another class
   * under R.id.llGift throws ClassCastException inside bind rather than being reported as missing.
   */
  @NonNull
  public final LinearLayout llGift;

  /**
   * The six RelativeLayout fields: five numbered containers plus rlRewardBg. Each is a descendant
   * of the RelativeLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlGiftFive;

  @NonNull
  public final RelativeLayout rlGiftOne;

  @NonNull
  public final RelativeLayout rlGiftThree;

  @NonNull
  public final RelativeLayout rlGiftTwo;

  @NonNull
  public final RelativeLayout rlGiftfour;

  @NonNull
  public final RelativeLayout rlRewardBg;

  /**
   * The eleven TextView fields run from here to tvRewardName. Like every field, each is resolved
   * by an id spelled the same as the field name.
   */
  @NonNull
  public final TextView tvFh;

  @NonNull
  public final TextView tvFinishProgress;

  @NonNull
  public final TextView tvGiftFive;

  @NonNull
  public final TextView tvGiftFour;

  @NonNull
  public final TextView tvGiftOne;

  @NonNull
  public final TextView tvGiftThree;

  @NonNull
  public final TextView tvGiftTwo;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRewardName;

  /**
   * Takes 30 arguments whose order must match the call at the end of bind. Many share a type, so
   * swapping two ImageView or TextView arguments still compiles but binds the wrong views.
   */
  private DeseWidgetMeVipGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGiftBgFive, @NonNull ImageView imgGiftBgOne,
      @NonNull ImageView imgGiftBgThree, @NonNull ImageView imgGiftBgTwo,
      @NonNull ImageView imgGiftBgfour, @NonNull ImageView imgGiftFive,
      @NonNull ImageView imgGiftOne, @NonNull ImageView imgGiftThree, @NonNull ImageView imgGiftTwo,
      @NonNull ImageView imgGiftfour, @NonNull ImageView imgGold, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout rlGiftFive, @NonNull RelativeLayout rlGiftOne,
      @NonNull RelativeLayout rlGiftThree, @NonNull RelativeLayout rlGiftTwo,
      @NonNull RelativeLayout rlGiftfour, @NonNull RelativeLayout rlRewardBg,
      @NonNull TextView tvFh, @NonNull TextView tvFinishProgress, @NonNull TextView tvGiftFive,
      @NonNull TextView tvGiftFour, @NonNull TextView tvGiftOne, @NonNull TextView tvGiftThree,
      @NonNull TextView tvGiftTwo, @NonNull TextView tvMax, @NonNull TextView tvMin,
      @NonNull TextView tvProgress, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.imgGiftBgFive = imgGiftBgFive;
    this.imgGiftBgOne = imgGiftBgOne;
    this.imgGiftBgThree = imgGiftBgThree;
    this.imgGiftBgTwo = imgGiftBgTwo;
    this.imgGiftBgfour = imgGiftBgfour;
    this.imgGiftFive = imgGiftFive;
    this.imgGiftOne = imgGiftOne;
    this.imgGiftThree = imgGiftThree;
    this.imgGiftTwo = imgGiftTwo;
    this.imgGiftfour = imgGiftfour;
    this.imgGold = imgGold;
    this.llGift = llGift;
    this.rlGiftFive = rlGiftFive;
    this.rlGiftOne = rlGiftOne;
    this.rlGiftThree = rlGiftThree;
    this.rlGiftTwo = rlGiftTwo;
    this.rlGiftfour = rlGiftfour;
    this.rlRewardBg = rlRewardBg;
    this.tvFh = tvFh;
    this.tvFinishProgress = tvFinishProgress;
    this.tvGiftFive = tvGiftFive;
    this.tvGiftFour = tvGiftFour;
    this.tvGiftOne = tvGiftOne;
    this.tvGiftThree = tvGiftThree;
    this.tvGiftTwo = tvGiftTwo;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvProgress = tvProgress;
    this.tvRewardName = tvRewardName;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Checks the views in case-sensitive alphabetical order of their field names, not in numbered
   * order. The Five variants come before One, and imgGiftBgfour comes after imgGiftBgTwo because
   * lower-case f sorts after upper-case T. If both imgGiftBgOne and tvMax are missing, only
   * imgGiftBgOne is reported, because the labeled break stops the remaining lookups.
   */
  @NonNull
  public static DeseWidgetMeVipGiftBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imgGiftBgFive";
      // Every id constant in this method is spelled like its field, so the name stored in
      // missingId is also the id to search for in the layout.
      ImageView imgGiftBgFive = rootView.findViewById(R.id.imgGiftBgFive);
      if (imgGiftBgFive == null) {
        break missingId;
      }

      missingId = "imgGiftBgOne";
      ImageView imgGiftBgOne = rootView.findViewById(R.id.imgGiftBgOne);
      if (imgGiftBgOne == null) {
        break missingId;
      }

      missingId = "imgGiftBgThree";
      ImageView imgGiftBgThree = rootView.findViewById(R.id.imgGiftBgThree);
      if (imgGiftBgThree == null) {
        break missingId;
      }

      missingId = "imgGiftBgTwo";
      ImageView imgGiftBgTwo = rootView.findViewById(R.id.imgGiftBgTwo);
      if (imgGiftBgTwo == null) {
        break missingId;
      }

      missingId = "imgGiftBgfour";
      ImageView imgGiftBgfour = rootView.findViewById(R.id.imgGiftBgfour);
      if (imgGiftBgfour == null) {
        break missingId;
      }

      missingId = "imgGiftFive";
      ImageView imgGiftFive = rootView.findViewById(R.id.imgGiftFive);
      if (imgGiftFive == null) {
        break missingId;
      }

      missingId = "imgGiftOne";
      ImageView imgGiftOne = rootView.findViewById(R.id.imgGiftOne);
      if (imgGiftOne == null) {
        break missingId;
      }

      missingId = "imgGiftThree";
      ImageView imgGiftThree = rootView.findViewById(R.id.imgGiftThree);
      if (imgGiftThree == null) {
        break missingId;
      }

      missingId = "imgGiftTwo";
      ImageView imgGiftTwo = rootView.findViewById(R.id.imgGiftTwo);
      if (imgGiftTwo == null) {
        break missingId;
      }

      missingId = "imgGiftfour";
      ImageView imgGiftfour = rootView.findViewById(R.id.imgGiftfour);
      if (imgGiftfour == null) {
        break missingId;
      }

      missingId = "imgGold";
      ImageView imgGold = rootView.findViewById(R.id.imgGold);
      if (imgGold == null) {
        break missingId;
      }

      missingId = "llGift";
      LinearLayout llGift = rootView.findViewById(R.id.llGift);
      if (llGift == null) {
        break missingId;
      }

      missingId = "rlGiftFive";
      RelativeLayout rlGiftFive = rootView.findViewById(R.id.rlGiftFive);
      if (rlGiftFive == null) {
        break missingId;
      }

      missingId = "rlGiftOne";
      RelativeLayout rlGiftOne = rootView.findViewById(R.id.rlGiftOne);
      if (rlGiftOne == null) {
        break missingId;
      }

      missingId = "rlGiftThree";
      RelativeLayout rlGiftThree = rootView.findViewById(R.id.rlGiftThree);
      if (rlGiftThree == null) {
        break missingId;
      }

      missingId = "rlGiftTwo";
      RelativeLayout rlGiftTwo = rootView.findViewById(R.id.rlGiftTwo);
      if (rlGiftTwo == null) {
        break missingId;
      }

      missingId = "rlGiftfour";
      RelativeLayout rlGiftfour = rootView.findViewById(R.id.rlGiftfour);
      if (rlGiftfour == null) {
        break missingId;
      }

      missingId = "rlRewardBg";
      RelativeLayout rlRewardBg = rootView.findViewById(R.id.rlRewardBg);
      if (rlRewardBg == null) {
        break missingId;
      }

      missingId = "tvFh";
      TextView tvFh = rootView.findViewById(R.id.tvFh);
      if (tvFh == null) {
        break missingId;
      }

      missingId = "tvFinishProgress";
      TextView tvFinishProgress = rootView.findViewById(R.id.tvFinishProgress);
      if (tvFinishProgress == null) {
        break missingId;
      }

      missingId = "tvGiftFive";
      TextView tvGiftFive = rootView.findViewById(R.id.tvGiftFive);
      if (tvGiftFive == null) {
        break missingId;
      }

      missingId = "tvGiftFour";
      TextView tvGiftFour = rootView.findViewById(R.id.tvGiftFour);
      if (tvGiftFour == null) {
        break missingId;
      }

      missingId = "tvGiftOne";
      TextView tvGiftOne = rootView.findViewById(R.id.tvGiftOne);
      if (tvGiftOne == null) {
        break missingId;
      }

      missingId = "tvGiftThree";
      TextView tvGiftThree = rootView.findViewById(R.id.tvGiftThree);
      if (tvGiftThree == null) {
        break missingId;
      }

      missingId = "tvGiftTwo";
      TextView tvGiftTwo = rootView.findViewById(R.id.tvGiftTwo);
      if (tvGiftTwo == null) {
        break missingId;
      }

      missingId = "tvMax";
      TextView tvMax = rootView.findViewById(R.id.tvMax);
      if (tvMax == null) {
        break missingId;
      }

      missingId = "tvMin";
      TextView tvMin = rootView.findViewById(R.id.tvMin);
      if (tvMin == null) {
        break missingId;
      }

      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tvProgress);
      if (tvProgress == null) {
        break missingId;
      }

      missingId = "tvRewardName";
      TextView tvRewardName = rootView.findViewById(R.id.tvRewardName);
      if (tvRewardName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even after all 29
      // children were found.
      return new DeseWidgetMeVipGiftBinding((RelativeLayout) rootView, imgGiftBgFive, imgGiftBgOne,
          imgGiftBgThree, imgGiftBgTwo, imgGiftBgfour, imgGiftFive, imgGiftOne, imgGiftThree,
          imgGiftTwo, imgGiftfour, imgGold, llGift, rlGiftFive, rlGiftOne, rlGiftThree, rlGiftTwo,
          rlGiftfour, rlRewardBg, tvFh, tvFinishProgress, tvGiftFive, tvGiftFour, tvGiftOne,
          tvGiftThree, tvGiftTwo, tvMax, tvMin, tvProgress, tvRewardName);
    }
    // Reached only through a break, so missingId always holds the name of the first lookup that
    // returned null; for example, "Missing required view with ID: imgGold".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
