/*
 * Gives callers direct, typed references to the child views of a CardView-rooted item, so they do
 * not need to repeat lookups. The constructor is private, so the static bind method is the only
 * way to get an instance. It searches the given root for each required child by resource id and
 * stops at the first one it cannot find. If every child is found, it passes them, together with
 * the root cast to CardView, to the constructor. All fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPersonReplayBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its CardView type rather than
   * as a plain View.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final ImageView ivRoomType;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llPriceHasFans;

  @NonNull
  public final LinearLayout llPriceNoFans;

  @NonNull
  public final LinearLayout llWaitAudit;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPriceHasFansDefault;

  @NonNull
  public final TextView tvPriceHasFansFans;

  @NonNull
  public final TextView tvPriceNoFansDefault;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvWaitAudit;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private ItemPersonReplayBinding(@NonNull CardView rootView, @NonNull ImageView ivCover,
      @NonNull ImageView ivPrivate, @NonNull ImageView ivRecommend, @NonNull ImageView ivRedPack,
      @NonNull ImageView ivRoomType, @NonNull ImageView ivTop, @NonNull LinearLayout llPriceHasFans,
      @NonNull LinearLayout llPriceNoFans, @NonNull LinearLayout llWaitAudit,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDuration, @NonNull TextView tvPopularity,
      @NonNull TextView tvPriceHasFansDefault, @NonNull TextView tvPriceHasFansFans,
      @NonNull TextView tvPriceNoFansDefault, @NonNull TextView tvRoomName,
      @NonNull TextView tvWaitAudit) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivPrivate = ivPrivate;
    this.ivRecommend = ivRecommend;
    this.ivRedPack = ivRedPack;
    this.ivRoomType = ivRoomType;
    this.ivTop = ivTop;
    this.llPriceHasFans = llPriceHasFans;
    this.llPriceNoFans = llPriceNoFans;
    this.llWaitAudit = llWaitAudit;
    this.tvCreateTime = tvCreateTime;
    this.tvDuration = tvDuration;
    this.tvPopularity = tvPopularity;
    this.tvPriceHasFansDefault = tvPriceHasFansDefault;
    this.tvPriceHasFansFans = tvPriceHasFansFans;
    this.tvPriceNoFansDefault = tvPriceNoFansDefault;
    this.tvRoomName = tvRoomName;
    this.tvWaitAudit = tvWaitAudit;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card methods on the root
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException if any of the seventeen child ids is absent under rootView. Throws
   * ClassCastException if rootView is not a CardView, or if a found view is not the type its field
   * declares. No binding object is created until every lookup has succeeded.
   */
  @NonNull
  public static ItemPersonReplayBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // The label shares the variable's name, which Java allows because labels have their own
    // namespace. Each break leaves the block with missingId still holding the name assigned just
    // before the lookup that failed.
    missingId: {
      missingId = "ivCover";
      // findViewById is generic, so assigning its result to ImageView adds an implicit cast. A
      // view that has this id but a different type throws ClassCastException here rather than
      // yielding null.
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivPrivate";
      ImageView ivPrivate = rootView.findViewById(R.id.iv_private);
      if (ivPrivate == null) {
        break missingId;
      }

      missingId = "ivRecommend";
      ImageView ivRecommend = rootView.findViewById(R.id.iv_recommend);
      if (ivRecommend == null) {
        break missingId;
      }

      // Example: if ivCover through ivRecommend are found but R.id.iv_red_pack is absent, the
      // break leaves missingId as "ivRedPack", and the exception reads "Missing required view with
      // ID: ivRedPack".
      missingId = "ivRedPack";
      ImageView ivRedPack = rootView.findViewById(R.id.iv_red_pack);
      if (ivRedPack == null) {
        break missingId;
      }

      missingId = "ivRoomType";
      ImageView ivRoomType = rootView.findViewById(R.id.iv_room_type);
      if (ivRoomType == null) {
        break missingId;
      }

      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingId = "llPriceHasFans";
      LinearLayout llPriceHasFans = rootView.findViewById(R.id.ll_price_has_fans);
      if (llPriceHasFans == null) {
        break missingId;
      }

      missingId = "llPriceNoFans";
      LinearLayout llPriceNoFans = rootView.findViewById(R.id.ll_price_no_fans);
      if (llPriceNoFans == null) {
        break missingId;
      }

      missingId = "llWaitAudit";
      LinearLayout llWaitAudit = rootView.findViewById(R.id.ll_wait_audit);
      if (llWaitAudit == null) {
        break missingId;
      }

      missingId = "tvCreateTime";
      TextView tvCreateTime = rootView.findViewById(R.id.tv_create_time);
      if (tvCreateTime == null) {
        break missingId;
      }

      missingId = "tvDuration";
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      missingId = "tvPopularity";
      TextView tvPopularity = rootView.findViewById(R.id.tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      missingId = "tvPriceHasFansDefault";
      TextView tvPriceHasFansDefault = rootView.findViewById(R.id.tv_price_has_fans_default);
      if (tvPriceHasFansDefault == null) {
        break missingId;
      }

      missingId = "tvPriceHasFansFans";
      TextView tvPriceHasFansFans = rootView.findViewById(R.id.tv_price_has_fans_fans);
      if (tvPriceHasFansFans == null) {
        break missingId;
      }

      missingId = "tvPriceNoFansDefault";
      TextView tvPriceNoFansDefault = rootView.findViewById(R.id.tv_price_no_fans_default);
      if (tvPriceNoFansDefault == null) {
        break missingId;
      }

      missingId = "tvRoomName";
      TextView tvRoomName = rootView.findViewById(R.id.tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      missingId = "tvWaitAudit";
      TextView tvWaitAudit = rootView.findViewById(R.id.tv_wait_audit);
      if (tvWaitAudit == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast comes after the
      // searches, so a root of the wrong type still runs every lookup before it fails.
      return new ItemPersonReplayBinding((CardView) rootView, ivCover, ivPrivate, ivRecommend,
          ivRedPack, ivRoomType, ivTop, llPriceHasFans, llPriceNoFans, llWaitAudit, tvCreateTime,
          tvDuration, tvPopularity, tvPriceHasFansDefault, tvPriceHasFansFans,
          tvPriceNoFansDefault, tvRoomName, tvWaitAudit);
    }
    // Reached only through a break. The message names the camelCase field, such as tvWaitAudit,
    // not the snake_case resource id tv_wait_audit, so map it back through the matching
    // findViewById line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
