/*
 * Gives typed access to the four child views of the activity_desc_add layout, whose root is a
 * ScrollView. inflate builds the layout without attaching it and passes the root to bind. bind
 * looks up the input field, two titles and the image-adding view in order, then either wraps them
 * with the root or throws, naming the first one not found.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.ImageAddView;

public final class ActivityDescAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final ImageAddView viewImageAdd;

  private ActivityDescAddBinding(@NonNull ScrollView rootView, @NonNull EditText etInput,
      @NonNull TextView tvDescTitle, @NonNull TextView tvPhotoTitle,
      @NonNull ImageAddView viewImageAdd) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvDescTitle = tvDescTitle;
    this.tvPhotoTitle = tvPhotoTitle;
    this.viewImageAdd = viewImageAdd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only supplies layout params. If attachToParent is true
    // while parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.activity_desc_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescAddBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before each lookup. If, say, tv_photo_title is absent, the break
    // leaves "tvPhotoTitle" for the exception below.
    missingId: {
      missingId = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingId = "tvDescTitle";
      TextView tvDescTitle = rootView.findViewById(R.id.tv_desc_title);
      if (tvDescTitle == null) {
        break missingId;
      }

      missingId = "tvPhotoTitle";
      TextView tvPhotoTitle = rootView.findViewById(R.id.tv_photo_title);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      missingId = "viewImageAdd";
      ImageAddView viewImageAdd = rootView.findViewById(R.id.view_image_add);
      if (viewImageAdd == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is given a root of another type.
      return new ActivityDescAddBinding((ScrollView) rootView, etInput, tvDescTitle, tvPhotoTitle,
          viewImageAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
