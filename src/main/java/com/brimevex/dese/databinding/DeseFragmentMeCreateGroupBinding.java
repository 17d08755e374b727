/*
 * Binds R.layout.dese_fragment_me_create_group to its ScrollView root, a create button, three text
 * inputs and an image. The caller inflates through either inflate method or passes an existing
 * root to bind. bind looks up the five children in a fixed order and builds the instance only when
 * every one is present; otherwise it throws a NullPointerException naming the first one that is
 * absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * The root is a ScrollView here, so getRoot returns that type. The other bindings in this package
 * return LinearLayout, RelativeLayout or ConstraintLayout.
 */
public final class DeseFragmentMeCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edGroupAlways;

  @NonNull
  public final EditText edGroupMonth;

  @NonNull
  public final EditText edGroupNickName;

  @NonNull
  public final ImageView imgBg;

  private DeseFragmentMeCreateGroupBinding(@NonNull ScrollView rootView, @NonNull Button btnCreate,
      @NonNull EditText edGroupAlways, @NonNull EditText edGroupMonth,
      @NonNull EditText edGroupNickName, @NonNull ImageView imgBg) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edGroupAlways = edGroupAlways;
    this.edGroupMonth = edGroupMonth;
    this.edGroupNickName = edGroupNickName;
    this.imgBg = imgBg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the ScrollView itself. bind's cast
    // depends on that. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeCreateGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      // Each lookup sets missingId first, so a null result can break straight to the throw with
      // the right name already in place.
      id = R.id.btnCreate;
      missingId = "btnCreate";
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.edGroupAlways;
      missingId = "edGroupAlways";
      EditText edGroupAlways = rootView.findViewById(id);
      if (edGroupAlways == null) {
        break missingId;
      }

      id = R.id.edGroupMonth;
      missingId = "edGroupMonth";
      EditText edGroupMonth = rootView.findViewById(id);
      if (edGroupMonth == null) {
        break missingId;
      }

      id = R.id.edGroupNickName;
      missingId = "edGroupNickName";
      EditText edGroupNickName = rootView.findViewById(id);
      if (edGroupNickName == null) {
        break missingId;
      }

      id = R.id.imgBg;
      missingId = "imgBg";
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast fails with ClassCastException if the
      // layout root is not a ScrollView.
      return new DeseFragmentMeCreateGroupBinding((ScrollView) rootView, btnCreate, edGroupAlways,
          edGroupMonth, edGroupNickName, imgBg);
    }
    // With btnCreate and edGroupAlways found but edGroupMonth missing, the message ends in
    // "edGroupMonth", and edGroupNickName and imgBg are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
