/*
 * Binds R.layout.dese_fragment_me_edit_group to its LinearLayout root, one button and three text
 * inputs. inflate creates the tree and calls bind. bind resolves each id in order and either
 * returns an instance with all four children set or throws naming the first child that is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * The child ids are the same as in DeseFragmentMeCreateGroupBinding, but there is no imgBg and the
 * root is a LinearLayout. An instance of one class cannot bind the other's layout unless the root
 * types match.
 */
public final class DeseFragmentMeEditGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final EditText edGroupAlways;

  @NonNull
  public final EditText edGroupMonth;

  @NonNull
  public final EditText edGroupNickName;

  private DeseFragmentMeEditGroupBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCreate, @NonNull EditText edGroupAlways,
      @NonNull EditText edGroupMonth, @NonNull EditText edGroupNickName) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.edGroupAlways = edGroupAlways;
    this.edGroupMonth = edGroupMonth;
    this.edGroupNickName = edGroupNickName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout root for bind. Setting
    // attachToParent without a parent fails at addView.
    View root = inflater.inflate(R.layout.dese_fragment_me_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeEditGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      // The button's id is btnCreate in this layout too, so lookups and error names match those of
      // the create-group binding.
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

      // Reached only after all four lookups succeed. The cast requires the layout root to be a
      // LinearLayout.
      return new DeseFragmentMeEditGroupBinding((LinearLayout) rootView, btnCreate, edGroupAlways,
          edGroupMonth, edGroupNickName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
