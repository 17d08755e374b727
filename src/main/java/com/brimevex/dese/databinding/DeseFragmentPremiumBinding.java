/*
 * Binds the dese_fragment_premium layout: a LinearLayout root, a RecyclerView, a Button, an
 * ImageView and a TextView. inflate builds the tree, and bind resolves the four children, throwing
 * with the name of the first one it cannot find.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named like its class. Inside bind, the local of the same name holds the found view and is
   * passed to the constructor.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final TextView tVAbandon;

  private DeseFragmentPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull Button btnConfirm,
      @NonNull ImageView imgBackground, @NonNull TextView tVAbandon) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.btnConfirm = btnConfirm;
    this.imgBackground = imgBackground;
    this.tVAbandon = tVAbandon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching goes through addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentPremiumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // For instance, a layout that has RecyclerView and btnConfirm but no imgBackground leaves this
    // block at the third lookup, and tVAbandon is never searched.
    missingId: {
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missingId;
      }

      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "imgBackground";
      ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
      if (imgBackground == null) {
        break missingId;
      }

      missingId = "tVAbandon";
      TextView tVAbandon = rootView.findViewById(R.id.tVAbandon);
      if (tVAbandon == null) {
        break missingId;
      }

      // The cast to LinearLayout means the view passed to bind must be of that class.
      return new DeseFragmentPremiumBinding((LinearLayout) rootView, RecyclerView, btnConfirm,
          imgBackground, tVAbandon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
