/*
 * Binds two edit texts, an image view, a LinearLayout and two text views of the
 * dese_widget_me_group_edit layout, under a LinearLayout root, to final fields. inflate creates
 * the tree and passes its root to bind. bind resolves each id in a fixed order and either returns
 * a binding with all six set or throws naming the first absent view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetMeGroupEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNikeName;

  @NonNull
  public final EditText etNotion;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; bind calls it only after every lookup has succeeded.
   */
  private DeseWidgetMeGroupEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etNikeName, @NonNull EditText etNotion, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGroupName, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etNikeName = etNikeName;
    this.etNotion = etNotion;
    this.ivClose = ivClose;
    this.llGroupName = llGroupName;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetMeGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetMeGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false for the inflater, so the layout root comes back. Attaching happens
    // via addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dese_widget_me_group_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetMeGroupEditBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step overwrites id and missingId before searching. If etNotion is null after etNikeName
    // was found, the block exits and the message reads "Missing required view with ID: etNotion".
    missingId: {
      id = R.id.etNikeName;
      missingId = "etNikeName";
      EditText etNikeName = rootView.findViewById(id);
      if (etNikeName == null) {
        break missingId;
      }

      id = R.id.etNotion;
      missingId = "etNotion";
      EditText etNotion = rootView.findViewById(id);
      if (etNotion == null) {
        break missingId;
      }

      id = R.id.ivClose;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llGroupName;
      missingId = "llGroupName";
      LinearLayout llGroupName = rootView.findViewById(id);
      if (llGroupName == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DeseWidgetMeGroupEditBinding((LinearLayout) rootView, etNikeName, etNotion, ivClose,
          llGroupName, tvLeft, tvRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
