/*
 * Gives typed access to the title, the content text, a height-limited scroll container and a
 * confirm button of one dialog layout. Both inflate overloads produce the view tree and pass it to
 * bind. bind checks the four children in a fixed order and constructs the binding only when all of
 * them are present. An absent child stops the scan and raises NullPointerException naming the
 * matching field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MaxHeightScrollView;

public final class DialogLivestartHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnComfirm;

  @NonNull
  public final MaxHeightScrollView maxHeightScrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and unchecked: only bind calls it, after every lookup has returned non-null.
   */
  private DialogLivestartHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnComfirm, @NonNull MaxHeightScrollView maxHeightScrollView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnComfirm = btnComfirm;
    this.maxHeightScrollView = maxHeightScrollView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLivestartHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout parameters on the layout root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLivestartHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater create matching layout
    // parameters yet still return the layout root, which bind expects.
    View root = inflater.inflate(R.layout.dialog_livestart_hint, parent, false);
    // attachToParent set to true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLivestartHintBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String id;
    missingId: {
      // Lookups run in this order, so when both the button and the title are absent the message
      // names only btnComfirm.
      id = "btnComfirm";
      Button btnComfirm = (Button) rootView.findViewById(R.id.btn_comfirm);
      if (btnComfirm == null) {
        break missingId;
      }

      id = "maxHeightScrollView";
      MaxHeightScrollView maxHeightScrollView =
          (MaxHeightScrollView) rootView.findViewById(R.id.maxHeightScrollView);
      if (maxHeightScrollView == null) {
        break missingId;
      }

      id = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // even though all children were found.
      return new DialogLivestartHintBinding((ConstraintLayout) rootView, btnComfirm,
          maxHeightScrollView, tvContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
