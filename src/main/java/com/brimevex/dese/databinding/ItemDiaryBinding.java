/*
 * Binds a CardView root to eleven views found under it by id: a ConstraintLayout, a second
 * CardView reference, four image views and five text views. bind resolves them in order and throws
 * on the first one missing. Otherwise it builds an instance whose final public fields give callers
 * direct access, with getRoot returning the outer card.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemDiaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clVideoMask;

  /**
   * Held separately from rootView although both are CardViews; findViewById also checks the root
   * itself, so if the root carries id cv_root this field and rootView are the same object.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNickname;

  /**
   * Only bind calls this, once every view has been found non-null, so no field is ever null.
   */
  private ItemDiaryBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clVideoMask,
      @NonNull CardView cvRoot, @NonNull ImageView ivHead, @NonNull ImageView ivImage,
      @NonNull ImageView ivSign, @NonNull ImageView ivVip, @NonNull TextView tvCityName,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.clVideoMask = clVideoMask;
    this.cvRoot = cvRoot;
    this.ivHead = ivHead;
    this.ivImage = ivImage;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvCityName = tvCityName;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingName;
    // Each step below sets id and missingName first, then looks up and null-checks one view; the
    // first null breaks out to the throw.
    missingId: {
      id = R.id.cl_video_mask;
      missingName = "clVideoMask";
      ConstraintLayout clVideoMask = rootView.findViewById(id);
      if (clVideoMask == null) {
        break missingId;
      }

      id = R.id.cv_root;
      missingName = "cvRoot";
      // The CardView type is checked when the lookup result is stored, so a view of another class
      // under cv_root throws ClassCastException rather than NullPointerException.
      CardView cvRoot = rootView.findViewById(id);
      if (cvRoot == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingName = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_image;
      missingName = "ivImage";
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingName = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingName = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      missingName = "tvCityName";
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      missingName = "tvCommentCount";
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingName = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only once all eleven views are found; the cast requires the root passed to bind to
      // be a CardView.
      return new ItemDiaryBinding((CardView) rootView, clVideoMask, cvRoot, ivHead, ivImage, ivSign,
          ivVip, tvCityName, tvCommentCount, tvContent, tvDate, tvNickname);
    }
    // For example, if every view up to tv_date is found and tv_nickname is not, missingName holds
    // "tvNickname" and the message reads "Missing required view with ID: tvNickname".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
