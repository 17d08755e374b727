/*
 * Maps the views of the dese_activity_msg_contacts layout onto final fields: an EditText, an
 * ImageView and a plain View, plus a RecyclerView and a QuickIndexBar. inflate builds the view
 * tree and passes its root to bind. bind finds each child by ID in a fixed order, then either
 * constructs the binding or throws for the first child not found.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.QuickIndexBar;

public final class DeseActivityMsgContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuickIndexBar QuickIndexBar;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final View viewSearchBg;

  private DeseActivityMsgContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull QuickIndexBar QuickIndexBar, @NonNull RecyclerView RecyclerView,
      @NonNull EditText etInput, @NonNull ImageView ivSearch, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.QuickIndexBar = QuickIndexBar;
    this.RecyclerView = RecyclerView;
    this.etInput = etInput;
    this.ivSearch = ivSearch;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityMsgContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with false lets it build layout params from the parent
    // without attaching, so the root is added at most once, by the branch below.
    View root = inflater.inflate(R.layout.dese_activity_msg_contacts, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityMsgContactsBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // A break from this labeled block skips the return and lands on the throw, where missingId
    // still names the lookup that failed. For example, if QuickIndexBar is found but RecyclerView
    // is not, the message ends in RecyclerView and the later views are never checked.
    missingId: {
      id = R.id.QuickIndexBar;
      missingId = "QuickIndexBar";
      QuickIndexBar QuickIndexBar = rootView.findViewById(id);
      if (QuickIndexBar == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.et_input;
      missingId = "etInput";
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_search;
      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.view_search_bg;
      missingId = "viewSearchBg";
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here even though every child was found.
      return new DeseActivityMsgContactsBinding((ConstraintLayout) rootView, QuickIndexBar,
          RecyclerView, etInput, ivSearch, viewSearchBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
