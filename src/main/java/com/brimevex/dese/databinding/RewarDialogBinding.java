/*
 * Inflates or binds the rewar_dialog layout, whose root is a LinearLayout. It exposes an
 * ImageView, three RadioButtons, a RadioGroup and two TextViews. The one-argument inflate
 * delegates to the three-argument one, which inflates detached and then calls bind, so all paths
 * share one lookup sequence. bind resolves the seven views in order and throws a
 * NullPointerException for the first absent ID instead of returning a partial binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class RewarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioGroup rgGold;

  @NonNull
  public final TextView tvDialogRight;

  @NonNull
  public final TextView tvUsername;

  private RewarDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgHead,
      @NonNull RadioButton rb1, @NonNull RadioButton rb2, @NonNull RadioButton rb3,
      @NonNull RadioGroup rgGold, @NonNull TextView tvDialogRight, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rgGold = rgGold;
    this.tvDialogRight = tvDialogRight;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done by hand afterward, so bind
    // gets the inflated root rather than the parent that attach-on-inflate would return.
    View root = inflater.inflate(R.layout.rewar_dialog, parent, false);
    // attachToParent true requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewarDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // The seven lookups happen in field order. If rb2 is absent, the message is "Missing required
    // view with ID: rb2", and rb3, rg_gold and the two TextViews are never searched.
    missingId: {
      missingId = "imgHead";
      ImageView imgHead = rootView.findViewById(R.id.img_head);
      if (imgHead == null) {
        break missingId;
      }

      missingId = "rb1";
      RadioButton rb1 = rootView.findViewById(R.id.rb1);
      if (rb1 == null) {
        break missingId;
      }

      missingId = "rb2";
      RadioButton rb2 = rootView.findViewById(R.id.rb2);
      if (rb2 == null) {
        break missingId;
      }

      missingId = "rb3";
      RadioButton rb3 = rootView.findViewById(R.id.rb3);
      if (rb3 == null) {
        break missingId;
      }

      missingId = "rgGold";
      // findViewById searches the whole subtree, so rb1 to rb3 are found whether or not they sit
      // inside rg_gold.
      RadioGroup rgGold = rootView.findViewById(R.id.rg_gold);
      if (rgGold == null) {
        break missingId;
      }

      missingId = "tvDialogRight";
      TextView tvDialogRight = rootView.findViewById(R.id.tvDialogRight);
      if (tvDialogRight == null) {
        break missingId;
      }

      missingId = "tvUsername";
      TextView tvUsername = rootView.findViewById(R.id.tv_username);
      if (tvUsername == null) {
        break missingId;
      }

      return new RewarDialogBinding((LinearLayout) rootView, imgHead, rb1, rb2, rb3, rgGold,
          tvDialogRight, tvUsername);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
