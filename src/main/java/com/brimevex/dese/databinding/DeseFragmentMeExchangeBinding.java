/*
 * Holds typed references to the button, input field and text views of the
 * dese_fragment_me_exchange layout, so callers do not have to look each one up again. Callers get
 * an instance from inflate, which inflates the layout and hands its root to bind, or they call
 * bind directly on a tree that is already inflated. bind resolves each view by id in a fixed order
 * and throws as soon as one is absent. The root and all nine child fields are set once, in the
 * private constructor, and are never reassigned.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeExchangeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its LinearLayout type matches the cast that
   * bind applies to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etInputNum;

  @NonNull
  public final TextView tvAddRateDesc;

  @NonNull
  public final TextView tvAllExchange;

  @NonNull
  public final TextView tvEarnings;

  @NonNull
  public final TextView tvExchanggeEarnings;

  @NonNull
  public final TextView tvExchanggeGold;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvbaseRateDesc;

  /**
   * Only bind calls this, and only after it has checked every argument for null, which is what
   * keeps the NonNull annotations true.
   */
  private DeseFragmentMeExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etInputNum, @NonNull TextView tvAddRateDesc,
      @NonNull TextView tvAllExchange, @NonNull TextView tvEarnings,
      @NonNull TextView tvExchanggeEarnings, @NonNull TextView tvExchanggeGold,
      @NonNull TextView tvGold, @NonNull TextView tvbaseRateDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etInputNum = etInputNum;
    this.tvAddRateDesc = tvAddRateDesc;
    this.tvAllExchange = tvAllExchange;
    this.tvEarnings = tvEarnings;
    this.tvExchanggeEarnings = tvExchanggeEarnings;
    this.tvExchanggeGold = tvExchanggeGold;
    this.tvGold = tvGold;
    this.tvbaseRateDesc = tvbaseRateDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from that container, and
    // false keeps the returned view as the inflated root rather than the parent; attaching is then
    // done by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dese_fragment_me_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeExchangeBinding bind(@NonNull View rootView) {
    // missingId is set to each view's name just before that view is looked up, so when a lookup
    // returns null and break leaves the labeled block, missingId still names the view that failed.
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etInputNum";
      EditText etInputNum = rootView.findViewById(R.id.etInputNum);
      if (etInputNum == null) {
        break missingId;
      }

      missingId = "tvAddRateDesc";
      TextView tvAddRateDesc = rootView.findViewById(R.id.tvAddRateDesc);
      if (tvAddRateDesc == null) {
        break missingId;
      }

      missingId = "tvAllExchange";
      TextView tvAllExchange = rootView.findViewById(R.id.tvAllExchange);
      if (tvAllExchange == null) {
        break missingId;
      }

      missingId = "tvEarnings";
      TextView tvEarnings = rootView.findViewById(R.id.tvEarnings);
      if (tvEarnings == null) {
        break missingId;
      }

      missingId = "tvExchanggeEarnings";
      TextView tvExchanggeEarnings = rootView.findViewById(R.id.tvExchanggeEarnings);
      if (tvExchanggeEarnings == null) {
        break missingId;
      }

      missingId = "tvExchanggeGold";
      TextView tvExchanggeGold = rootView.findViewById(R.id.tvExchanggeGold);
      if (tvExchanggeGold == null) {
        break missingId;
      }

      missingId = "tvGold";
      TextView tvGold = rootView.findViewById(R.id.tvGold);
      if (tvGold == null) {
        break missingId;
      }

      missingId = "tvbaseRateDesc";
      TextView tvbaseRateDesc = rootView.findViewById(R.id.tvbaseRateDesc);
      if (tvbaseRateDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new DeseFragmentMeExchangeBinding((LinearLayout) rootView, btnConfirm, etInputNum,
          tvAddRateDesc, tvAllExchange, tvEarnings, tvExchanggeEarnings, tvExchanggeGold, tvGold,
          tvbaseRateDesc);
    }
    // Only the first absent view is reported. For example, if btnConfirm is found but etInputNum
    // is not, the message ends in etInputNum and the seven later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
