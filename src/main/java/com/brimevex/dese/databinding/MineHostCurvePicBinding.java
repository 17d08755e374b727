/*
 * Binds an already inflated view tree whose root is a LinearLayout. It looks up two TextViews and
 * a WebView by resource ID and keeps them as final fields. Only bind is offered, so the caller
 * inflates the layout and passes its root in. bind stops with a NullPointerException at the first
 * view it cannot find.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class MineHostCurvePicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotTableSum;

  @NonNull
  public final TextView tvHotTableToday;

  @NonNull
  public final WebView wbCurve;

  private MineHostCurvePicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotTableSum, @NonNull TextView tvHotTableToday,
      @NonNull WebView wbCurve) {
    this.rootView = rootView;
    this.tvHotTableSum = tvHotTableSum;
    this.tvHotTableToday = tvHotTableToday;
    this.wbCurve = wbCurve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHostCurvePicBinding bind(@NonNull View rootView) {
    String missingId;
    // The labelled block lets each failed lookup jump straight to the throw. missingId always
    // holds the name of the lookup being tried, so a missing wb_curve yields "Missing required
    // view with ID: wbCurve".
    missingId: {
      missingId = "tvHotTableSum";
      TextView tvHotTableSum = rootView.findViewById(R.id.tv_hot_table_sum);
      if (tvHotTableSum == null) {
        break missingId;
      }

      missingId = "tvHotTableToday";
      TextView tvHotTableToday = rootView.findViewById(R.id.tv_hot_table_today);
      if (tvHotTableToday == null) {
        break missingId;
      }

      missingId = "wbCurve";
      WebView wbCurve = rootView.findViewById(R.id.wb_curve);
      if (wbCurve == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MineHostCurvePicBinding((LinearLayout) rootView, tvHotTableSum, tvHotTableToday,
          wbCurve);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
