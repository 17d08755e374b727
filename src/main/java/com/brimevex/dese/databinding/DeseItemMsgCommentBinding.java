/*
 * Gives typed access to the views of one message-comment item whose root is a LinearLayout. An
 * instance can only come from the static bind method, which looks up nine child views by resource
 * id in a fixed order and hands them, with the root, to the private constructor. The references
 * are kept in final fields, so they stay fixed for the life of the binding, and getRoot returns
 * the same view that was passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

public final class DeseItemMsgCommentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which keeps the LinearLayout type so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GifImageView imgMaxLevel;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout lyMainWeixin;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after every lookup has returned a non-null view, so none of the public
   * fields ends up null.
   */
  private DeseItemMsgCommentBinding(@NonNull LinearLayout rootView,
      @NonNull GifImageView imgMaxLevel, @NonNull ImageView ivHead, @NonNull LinearLayout llName,
      @NonNull LinearLayout lyMainWeixin, @NonNull TextView tvContent, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView tvReply, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgMaxLevel = imgMaxLevel;
    this.ivHead = ivHead;
    this.llName = llName;
    this.lyMainWeixin = lyMainWeixin;
    this.tvContent = tvContent;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The name recorded in missingId is the field name rather than the resource name, so a missing
   * R.id.iv_head is reported as ivHead.
   */
  @NonNull
  public static DeseItemMsgCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgMaxLevel;
      missingId = "imgMaxLevel";
      GifImageView imgMaxLevel = rootView.findViewById(id);
      if (imgMaxLevel == null) {
        break missingId;
      }

      // Example: if imgMaxLevel is found but iv_head is not, the break below leaves the block with
      // missingId set to ivHead, the message reads Missing required view with ID: ivHead, and
      // ll_name and the later ids are never looked up.
      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_name;
      missingId = "llName";
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ly_main_weixin;
      missingId = "lyMainWeixin";
      LinearLayout lyMainWeixin = rootView.findViewById(id);
      if (lyMainWeixin == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHint;
      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      missingId = "tvReply";
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only once all nine lookups succeed; a root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-view error.
      return new DeseItemMsgCommentBinding((LinearLayout) rootView, imgMaxLevel, ivHead, llName,
          lyMainWeixin, tvContent, tvHint, tvName, tvReply, tvTime);
    }
    // Reachable only through a break, because the block ends in a return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
