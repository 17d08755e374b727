/*
 * Binds an inflated view tree whose root must be a ConstraintLayout to eleven of its child views,
 * held in final fields. The class can also build its own tree: inflate creates it, optionally
 * attaches it to the parent, and then hands the root to bind. bind looks up each child by id in a
 * fixed order and throws on the first absent one. The root is cast to ConstraintLayout only after
 * every child lookup succeeds.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewHourlyGiftBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return it without a cast; bind supplies it by casting
   * the incoming view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llContentEnd;

  @NonNull
  public final LinearLayout llContentStart;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvOpenOrClose;

  @NonNull
  public final TextView tvUserName1;

  @NonNull
  public final TextView tvUserTag1;

  @NonNull
  public final View viewLineEnd;

  @NonNull
  public final View viewLineStart;

  private ViewHourlyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivGift,
      @NonNull LinearLayout llContentEnd, @NonNull LinearLayout llContentStart,
      @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName, @NonNull TextView tvOpenOrClose,
      @NonNull TextView tvUserName1, @NonNull TextView tvUserTag1, @NonNull View viewLineEnd,
      @NonNull View viewLineStart) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivGift = ivGift;
    this.llContentEnd = llContentEnd;
    this.llContentStart = llContentStart;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvOpenOrClose = tvOpenOrClose;
    this.tvUserName1 = tvUserName1;
    this.tvUserTag1 = tvUserTag1;
    this.viewLineEnd = viewLineEnd;
    this.viewLineStart = viewLineStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach forced to false, so the root gets layout parameters from parent without
   * being added, and then adds it itself when asked. With attachToParent true, the root is added
   * before bind runs, so a bind failure leaves it attached to parent.
   */
  @NonNull
  public static ViewHourlyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_hourly_gift, parent, false);
    if (attachToParent) {
      // addView with no explicit parameters reuses the layout parameters the root received during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, but the final step casts it to ConstraintLayout. A root of another class
   * therefore throws ClassCastException, and only after all child lookups succeed, so an absent
   * child is reported before a wrong root type.
   */
  @NonNull
  public static ViewHourlyGiftBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each failed check breaks out of this block with missingId naming the field, skipping the
    // constructor call.
    missingId: {
      missingId = "clContent";
      ConstraintLayout clContent = (ConstraintLayout) rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivGift";
      ImageView ivGift = (ImageView) rootView.findViewById(R.id.iv_gift);
      if (ivGift == null) {
        break missingId;
      }

      missingId = "llContentEnd";
      LinearLayout llContentEnd = (LinearLayout) rootView.findViewById(R.id.ll_content_end);
      if (llContentEnd == null) {
        break missingId;
      }

      missingId = "llContentStart";
      LinearLayout llContentStart = (LinearLayout) rootView.findViewById(R.id.ll_content_start);
      if (llContentStart == null) {
        break missingId;
      }

      missingId = "tvGiftCount";
      TextView tvGiftCount = (TextView) rootView.findViewById(R.id.tv_gift_count);
      if (tvGiftCount == null) {
        break missingId;
      }

      missingId = "tvGiftName";
      TextView tvGiftName = (TextView) rootView.findViewById(R.id.tv_gift_name);
      if (tvGiftName == null) {
        break missingId;
      }

      missingId = "tvOpenOrClose";
      TextView tvOpenOrClose = (TextView) rootView.findViewById(R.id.tv_open_or_close);
      if (tvOpenOrClose == null) {
        break missingId;
      }

      missingId = "tvUserName1";
      TextView tvUserName1 = (TextView) rootView.findViewById(R.id.tv_user_name_1);
      if (tvUserName1 == null) {
        break missingId;
      }

      missingId = "tvUserTag1";
      TextView tvUserTag1 = (TextView) rootView.findViewById(R.id.tv_user_tag_1);
      if (tvUserTag1 == null) {
        break missingId;
      }

      missingId = "viewLineEnd";
      View viewLineEnd = rootView.findViewById(R.id.view_line_end);
      if (viewLineEnd == null) {
        break missingId;
      }

      missingId = "viewLineStart";
      View viewLineStart = rootView.findViewById(R.id.view_line_start);
      if (viewLineStart == null) {
        break missingId;
      }

      return new ViewHourlyGiftBinding((ConstraintLayout) rootView, clContent, ivGift,
          llContentEnd, llContentStart, tvGiftCount, tvGiftName, tvOpenOrClose, tvUserName1,
          tvUserTag1, viewLineEnd, viewLineStart);
    }
    // For example, with the open-or-close text view absent, the message reads "Missing required
    // view with ID: tvOpenOrClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
