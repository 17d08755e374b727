/*
 * Binds the views of a card-rooted list entry: an inner ConstraintLayout, a rounded cover image, a
 * head image, two badge images, and nickname and signature labels. bind resolves them in
 * declaration order inside a labeled block, recording each field name before its lookup so that
 * the first null can be reported. It then casts the root to CardView and builds the binding
 * through the private constructor. The result exposes the views as final fields and the root
 * through getRoot.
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
import com.brimevex.dese.widget.RoundImageView;

public final class ItemHomeProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSignature;

  /**
   * Takes the views already checked by bind; no other path in this class creates an instance.
   */
  private ItemHomeProductBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivHead, @NonNull ImageView ivSign,
      @NonNull ImageView ivVip, @NonNull TextView tvNickname, @NonNull TextView tvSignature) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvNickname = tvNickname;
    this.tvSignature = tvSignature;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_root;
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // findViewById is generic, so each lookup takes its type from the local variable. If the
      // view with this id has an incompatible class, a ClassCastException is thrown at the
      // assignment rather than a missing-view error.
      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      missingId = "tvSignature";
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed; bind checks only the child ids, not
      // the root's class.
      return new ItemHomeProductBinding((CardView) rootView, clRoot, ivCover, ivHead, ivSign, ivVip,
          tvNickname, tvSignature);
    }
    // With cl_root and iv_cover present but iv_head absent, the walk stops at the third lookup and
    // the message ends with ivHead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
