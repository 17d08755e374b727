/*
 * Binds R.layout.dese_fragment_me_changetranslate to its ConstraintLayout root, a confirm button,
 * an account label and a background view. Both inflate methods go through bind. bind checks the
 * three ids in order and throws on the first one that has no matching view, so a returned instance
 * always has every reference set.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeChangetranslateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvAccount;

  /**
   * Typed as plain View, so any widget under this id satisfies the lookup. Callers can use only
   * the methods of View on it without a cast.
   */
  @NonNull
  public final View viewBg;

  private DeseFragmentMeChangetranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull TextView tvAccount, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.tvAccount = tvAccount;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeChangetranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeChangetranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the ConstraintLayout root. The
    // optional addView that follows requires parent to be non-null.
    View root = inflater.inflate(R.layout.dese_fragment_me_changetranslate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeChangetranslateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      // The ids use underscores (btn_confirm, tv_account, view_bg), while the error text uses the
      // camel-case field names. A missing btn_confirm is reported as "btnConfirm".
      id = R.id.btn_confirm;
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_account;
      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      missingId = "viewBg";
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Built only after all three lookups succeed. The root must really be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new DeseFragmentMeChangetranslateBinding((ConstraintLayout) rootView, btnConfirm,
          tvAccount, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
