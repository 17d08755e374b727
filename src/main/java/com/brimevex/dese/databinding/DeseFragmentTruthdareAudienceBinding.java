/*
 * Inflates a ConstraintLayout-rooted layout and binds an image, a recycler view and two text views
 * from it into final fields. inflate creates the tree detached, adds it to the parent only on
 * request, and hands it to bind, which looks the four children up in a fixed order and throws on
 * the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentTruthdareAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoldArrow;

  @NonNull
  public final RecyclerView pokerRecyclerView;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvSend;

  private DeseFragmentTruthdareAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoldArrow, @NonNull RecyclerView pokerRecyclerView,
      @NonNull TextView tvGoldNum, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ivGoldArrow = ivGoldArrow;
    this.pokerRecyclerView = pokerRecyclerView;
    this.tvGoldNum = tvGoldNum;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentTruthdareAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentTruthdareAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_truthdare_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentTruthdareAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      // Resource ids here use underscores while name uses the field's camel-case form, so an error
      // names ivGoldArrow even though the layout id is iv_gold_arrow.
      id = R.id.iv_gold_arrow;
      name = "ivGoldArrow";
      // findViewById checks the root and its descendants and casts the match to the declared type,
      // so a view of another class under this id throws ClassCastException instead of reaching the
      // null check.
      ImageView ivGoldArrow = rootView.findViewById(id);
      if (ivGoldArrow == null) {
        break missingId;
      }

      id = R.id.pokerRecyclerView;
      name = "pokerRecyclerView";
      RecyclerView pokerRecyclerView = rootView.findViewById(id);
      if (pokerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      name = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tv_send;
      name = "tvSend";
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new DeseFragmentTruthdareAudienceBinding((ConstraintLayout) rootView, ivGoldArrow,
          pokerRecyclerView, tvGoldNum, tvSend);
    }
    // name is only read here after a break, and every break follows an assignment to it, so the
    // message always names the view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
