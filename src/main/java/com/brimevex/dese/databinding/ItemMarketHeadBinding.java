/*
 * Wraps an already inflated market header view and keeps direct references to its eight icon views
 * and eight text views, so callers need no repeated lookups. The static bind method searches the
 * root for each child by resource ID in a fixed order and stops at the first one it cannot find.
 * Otherwise it builds an instance whose final fields never change afterwards, and getRoot hands
 * back the same root object that was passed to bind, typed as ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and every field has
 * passed a null check before it is stored.
 */
public final class ItemMarketHeadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which is how the ViewBinding contract returns the layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivIcon3;

  @NonNull
  public final ImageView ivIcon4;

  @NonNull
  public final ImageView ivIcon5;

  @NonNull
  public final ImageView ivIcon6;

  @NonNull
  public final ImageView ivIcon7;

  /**
   * The eighth icon and text pair are looked up under iv_icon8_expect and tv_text8_expect rather
   * than following the numbered pattern of the first seven.
   */
  @NonNull
  public final ImageView ivIcon8Expect;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvText4;

  @NonNull
  public final TextView tvText5;

  @NonNull
  public final TextView tvText6;

  @NonNull
  public final TextView tvText7;

  @NonNull
  public final TextView tvText8Expect;

  private ItemMarketHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3, @NonNull ImageView ivIcon4,
      @NonNull ImageView ivIcon5, @NonNull ImageView ivIcon6, @NonNull ImageView ivIcon7,
      @NonNull ImageView ivIcon8Expect, @NonNull TextView tvText1, @NonNull TextView tvText2,
      @NonNull TextView tvText3, @NonNull TextView tvText4, @NonNull TextView tvText5,
      @NonNull TextView tvText6, @NonNull TextView tvText7, @NonNull TextView tvText8Expect) {
    this.rootView = rootView;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIcon4 = ivIcon4;
    this.ivIcon5 = ivIcon5;
    this.ivIcon6 = ivIcon6;
    this.ivIcon7 = ivIcon7;
    this.ivIcon8Expect = ivIcon8Expect;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvText4 = tvText4;
    this.tvText5 = tvText5;
    this.tvText6 = tvText6;
    this.tvText7 = tvText7;
    this.tvText8Expect = tvText8Expect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view whose subtree carries all sixteen IDs; findViewById searches rootView and all
   * its descendants, so a matching child nested deeper still counts.
   */
  @NonNull
  public static ItemMarketHeadBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the throw with missingId already naming the field. For example, if iv_icon3 is
    // absent, the first two lookups succeed, missingId is "ivIcon3" and the message reads "Missing
    // required view with ID: ivIcon3".
    missingId: {
      // Each name is assigned before its lookup, not after, so the value is already correct at the
      // moment a break happens.
      missingId = "ivIcon1";
      ImageView ivIcon1 = rootView.findViewById(R.id.iv_icon1);
      if (ivIcon1 == null) {
        break missingId;
      }

      missingId = "ivIcon2";
      ImageView ivIcon2 = rootView.findViewById(R.id.iv_icon2);
      if (ivIcon2 == null) {
        break missingId;
      }

      missingId = "ivIcon3";
      ImageView ivIcon3 = rootView.findViewById(R.id.iv_icon3);
      if (ivIcon3 == null) {
        break missingId;
      }

      missingId = "ivIcon4";
      ImageView ivIcon4 = rootView.findViewById(R.id.iv_icon4);
      if (ivIcon4 == null) {
        break missingId;
      }

      missingId = "ivIcon5";
      ImageView ivIcon5 = rootView.findViewById(R.id.iv_icon5);
      if (ivIcon5 == null) {
        break missingId;
      }

      missingId = "ivIcon6";
      ImageView ivIcon6 = rootView.findViewById(R.id.iv_icon6);
      if (ivIcon6 == null) {
        break missingId;
      }

      missingId = "ivIcon7";
      ImageView ivIcon7 = rootView.findViewById(R.id.iv_icon7);
      if (ivIcon7 == null) {
        break missingId;
      }

      missingId = "ivIcon8Expect";
      ImageView ivIcon8Expect = rootView.findViewById(R.id.iv_icon8_expect);
      if (ivIcon8Expect == null) {
        break missingId;
      }

      // The text views are checked only after all eight icons, so a layout missing both an icon
      // and a text view reports the icon.
      missingId = "tvText1";
      TextView tvText1 = rootView.findViewById(R.id.tv_text1);
      if (tvText1 == null) {
        break missingId;
      }

      missingId = "tvText2";
      TextView tvText2 = rootView.findViewById(R.id.tv_text2);
      if (tvText2 == null) {
        break missingId;
      }

      missingId = "tvText3";
      TextView tvText3 = rootView.findViewById(R.id.tv_text3);
      if (tvText3 == null) {
        break missingId;
      }

      missingId = "tvText4";
      TextView tvText4 = rootView.findViewById(R.id.tv_text4);
      if (tvText4 == null) {
        break missingId;
      }

      missingId = "tvText5";
      TextView tvText5 = rootView.findViewById(R.id.tv_text5);
      if (tvText5 == null) {
        break missingId;
      }

      missingId = "tvText6";
      TextView tvText6 = rootView.findViewById(R.id.tv_text6);
      if (tvText6 == null) {
        break missingId;
      }

      missingId = "tvText7";
      TextView tvText7 = rootView.findViewById(R.id.tv_text7);
      if (tvText7 == null) {
        break missingId;
      }

      missingId = "tvText8Expect";
      TextView tvText8Expect = rootView.findViewById(R.id.tv_text8_expect);
      if (tvText8Expect == null) {
        break missingId;
      }

      // The cast assumes the passed root is a ConstraintLayout; any other type throws
      // ClassCastException here, after every child lookup has already succeeded.
      return new ItemMarketHeadBinding((ConstraintLayout) rootView, ivIcon1, ivIcon2, ivIcon3,
          ivIcon4, ivIcon5, ivIcon6, ivIcon7, ivIcon8Expect, tvText1, tvText2, tvText3, tvText4,
          tvText5, tvText6, tvText7, tvText8Expect);
    }
    // Only a break reaches this line, since the block's normal path returns; the exception is a
    // NullPointerException even though the argument itself was not null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
