/*
 * Gives typed access to the views of one item with a LinearLayout root. bind looks up four child
 * views by resource id in order, throws a NullPointerException naming the first that is absent,
 * and otherwise passes them with the root to the private constructor, whose final fields keep them
 * for getRoot and direct field reads.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemSystemReceiveAllBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProp;

  /**
   * Found by R.id.rl, and reported as rl if it is absent.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvTopRedAddProp;

  @NonNull
  public final TextView tvTopRedDescProp;

  private DeseItemSystemReceiveAllBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgProp, @NonNull RelativeLayout rl, @NonNull TextView tvTopRedAddProp,
      @NonNull TextView tvTopRedDescProp) {
    this.rootView = rootView;
    this.imgProp = imgProp;
    this.rl = rl;
    this.tvTopRedAddProp = tvTopRedAddProp;
    this.tvTopRedDescProp = tvTopRedDescProp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseItemSystemReceiveAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgProp;
      missingId = "imgProp";
      ImageView imgProp = rootView.findViewById(id);
      if (imgProp == null) {
        break missingId;
      }

      id = R.id.rl;
      missingId = "rl";
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      // Example: if imgProp and rl are found but tvTopRedAddProp is not, the message is Missing
      // required view with ID: tvTopRedAddProp and tvTopRedDescProp is never searched.
      id = R.id.tvTopRedAddProp;
      missingId = "tvTopRedAddProp";
      TextView tvTopRedAddProp = rootView.findViewById(id);
      if (tvTopRedAddProp == null) {
        break missingId;
      }

      id = R.id.tvTopRedDescProp;
      missingId = "tvTopRedDescProp";
      TextView tvTopRedDescProp = rootView.findViewById(id);
      if (tvTopRedDescProp == null) {
        break missingId;
      }

      // Only a root that is a LinearLayout gets past this cast; any other type raises
      // ClassCastException after all four lookups.
      return new DeseItemSystemReceiveAllBinding((LinearLayout) rootView, imgProp, rl,
          tvTopRedAddProp, tvTopRedDescProp);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
