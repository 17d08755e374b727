/*
 * Binds the activity_report_user layout, which has a ScrollView root, to three typed fields: a
 * label container, a title text and a submit text. inflate builds the view tree and hands it to
 * bind, and bind returns an instance only when all three ids are found, otherwise it throws.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityReportUserBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llLabelRoot;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvSubmit;

  private ActivityReportUserBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llLabelRoot, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llLabelRoot = llLabelRoot;
    this.tvLabelTitle = tvLabelTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back, then added to parent
    // only on request before bind runs.
    View root = inflater.inflate(R.layout.activity_report_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportUserBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Lookups run in field order, so if all three views are missing, the message names
    // llLabelRoot.
    missingId: {
      missingId = "llLabelRoot";
      LinearLayout llLabelRoot = rootView.findViewById(R.id.ll_label_root);
      if (llLabelRoot == null) {
        break missingId;
      }

      missingId = "tvLabelTitle";
      TextView tvLabelTitle = rootView.findViewById(R.id.tv_label_title);
      if (tvLabelTitle == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root element must be a ScrollView or this cast throws ClassCastException.
      return new ActivityReportUserBinding((ScrollView) rootView, llLabelRoot, tvLabelTitle,
          tvSubmit);
    }
    // Reached only through a break, naming the field whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
