/*
 * Binds a search-result row for a user. bind resolves seven child views by id, in field order, and
 * passes them with the root to the private constructor. Callers read these final fields to fill
 * the row. If any child is absent, bind throws a NullPointerException naming the first absent view
 * instead of returning a partly filled object.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivHead;

  /**
   * A LinearLayout is required at ll_name_and_level alongside tvNickname and viewLevel; each is
   * looked up separately, so the binding does not depend on which of them is nested inside the
   * others.
   */
  @NonNull
  public final LinearLayout llNameAndLevel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Only bind calls this, and only after all seven lookups succeed, so every field is non-null
   * from construction onward.
   */
  private ItemSearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivChat,
      @NonNull ImageView ivHead, @NonNull LinearLayout llNameAndLevel,
      @NonNull TextView tvNickname, @NonNull TextView tvSignature, @NonNull TextView tvUserCode,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivHead = ivHead;
    this.llNameAndLevel = llNameAndLevel;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
    this.tvUserCode = tvUserCode;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // The order of the steps decides which name an error reports. Example: if iv_chat is present
    // but iv_head and tv_signature are both absent, the second check fails and the message names
    // ivHead.
    missingId: {
      missingId = "ivChat";
      ImageView ivChat = (ImageView) rootView.findViewById(R.id.iv_chat);
      if (ivChat == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "llNameAndLevel";
      LinearLayout llNameAndLevel = (LinearLayout) rootView.findViewById(R.id.ll_name_and_level);
      if (llNameAndLevel == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      // Declared as LevelView, so the view at view_level must be that class or a subclass; a
      // different view type passes the null check but fails the cast with ClassCastException.
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvSignature";
      TextView tvSignature = (TextView) rootView.findViewById(R.id.tv_signature);
      if (tvSignature == null) {
        break missingId;
      }

      missingId = "tvUserCode";
      TextView tvUserCode = (TextView) rootView.findViewById(R.id.tv_user_code);
      if (tvUserCode == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = (LevelView) rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so binding a row whose top view is any other type
      // throws ClassCastException at this point.
      return new ItemSearchUserBinding((ConstraintLayout) rootView, ivChat, ivHead, llNameAndLevel,
          tvNickname, tvSignature, tvUserCode, viewLevel);
    }
    // Reports the camelCase field name recorded before the failed lookup, not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
