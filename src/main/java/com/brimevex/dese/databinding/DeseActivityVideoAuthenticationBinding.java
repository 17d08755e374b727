/*
 * Maps the dese_activity_video_authentication layout, whose root is a LinearLayout, onto four
 * final fields: a CircleCameraPreview, a CirclePercentView, a Button and a TextView. inflate
 * creates the tree from the resource and delegates to bind. bind resolves the children in
 * declaration order and builds the binding only when all four exist.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.CircleCameraPreview;
import com.brimevex.dese.widget.CirclePercentView;

public final class DeseActivityVideoAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCameraPreview CircleCameraPreview;

  @NonNull
  public final CirclePercentView CirclePercentView;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final TextView tvCode;

  private DeseActivityVideoAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull CircleCameraPreview CircleCameraPreview,
      @NonNull CirclePercentView CirclePercentView, @NonNull Button btnRecord,
      @NonNull TextView tvCode) {
    this.rootView = rootView;
    this.CircleCameraPreview = CircleCameraPreview;
    this.CirclePercentView = CirclePercentView;
    this.btnRecord = btnRecord;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityVideoAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching happens in the next step, and
    // only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dese_activity_video_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityVideoAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // Every failed lookup exits this block with missingId set to that field's name, so the
    // NullPointerException below reports which child the tree lacked, such as tvCode when the
    // first three are present.
    missingId: {
      id = R.id.CircleCameraPreview;
      missingId = "CircleCameraPreview";
      CircleCameraPreview CircleCameraPreview = rootView.findViewById(id);
      if (CircleCameraPreview == null) {
        break missingId;
      }

      id = R.id.CirclePercentView;
      missingId = "CirclePercentView";
      CirclePercentView CirclePercentView = rootView.findViewById(id);
      if (CirclePercentView == null) {
        break missingId;
      }

      id = R.id.btnRecord;
      missingId = "btnRecord";
      Button btnRecord = rootView.findViewById(id);
      if (btnRecord == null) {
        break missingId;
      }

      // The resource ID is tv_code while the reported name is tvCode; the message uses the field
      // name, not the ID name.
      id = R.id.tv_code;
      missingId = "tvCode";
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a tree with another root type fails with
      // ClassCastException.
      return new DeseActivityVideoAuthenticationBinding((LinearLayout) rootView,
          CircleCameraPreview, CirclePercentView, btnRecord, tvCode);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
