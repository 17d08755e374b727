/*
 * Binds R.layout.dese_fragment_me_cdkey to its LinearLayout root and three children: a button, a
 * text input and a label. inflate creates the view tree and hands its root to bind. bind resolves
 * the three ids in turn and either returns a fully filled instance or throws naming the first view
 * that is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeCdkeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final EditText etCdKey;

  @NonNull
  public final TextView tvCdKey;

  private DeseFragmentMeCdkeyBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull EditText etCdKey, @NonNull TextView tvCdKey) {
    this.rootView = rootView;
    this.btn = btn;
    this.etCdKey = etCdKey;
    this.tvCdKey = tvCdKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeCdkeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeCdkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root and not the parent.
    // Attaching, if asked for, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_cdkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeCdkeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn;
      missingId = "btn";
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.etCdKey;
      missingId = "etCdKey";
      EditText etCdKey = rootView.findViewById(id);
      if (etCdKey == null) {
        break missingId;
      }

      id = R.id.tvCdKey;
      missingId = "tvCdKey";
      TextView tvCdKey = rootView.findViewById(id);
      if (tvCdKey == null) {
        break missingId;
      }

      // Reached only once btn, etCdKey and tvCdKey are all non-null. The root must be a
      // LinearLayout for the cast to succeed.
      return new DeseFragmentMeCdkeyBinding((LinearLayout) rootView, btn, etCdKey, tvCdKey);
    }
    // If btn is present but etCdKey is not, the message reads "Missing required view with ID:
    // etCdKey", and tvCdKey is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
