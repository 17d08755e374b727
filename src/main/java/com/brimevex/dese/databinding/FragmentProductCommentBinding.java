/*
 * Binds the views of the fragment_product_comment layout: a text input, a refreshable list, the
 * input row and a send label. The inflate overloads build the tree and pass its root to bind. bind
 * looks up each required child in order and stops at the first one absent. Only a full set of
 * lookups reaches the private constructor, so every public field is non-null once the object
 * exists.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentProductCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlInput;

  @NonNull
  public final TextView tvSend;

  /**
   * Only bind calls this, after every view was found.
   */
  private FragmentProductCommentBinding(@NonNull RelativeLayout rootView, @NonNull EditText etInput,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RelativeLayout rlInput,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.recyclerView = recyclerView;
    this.rlInput = rlInput;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned View is the layout root; attaching, when
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_product_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The add happens before bind, so
      // the view stays attached even if a lookup then fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCommentBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.et_input;
      missingId = "etInput";
      // findViewById searches the whole subtree under rootView, so this view need not be a direct
      // child.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_input;
      missingId = "rlInput";
      // rlInput is found separately even though it may contain etInput and tvSend; each field
      // refers to its own view.
      RelativeLayout rlInput = rootView.findViewById(id);
      if (rlInput == null) {
        break missingId;
      }

      id = R.id.tv_send;
      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a RelativeLayout, otherwise a ClassCastException is
      // thrown.
      return new FragmentProductCommentBinding((RelativeLayout) rootView, etInput, recyclerView,
          rlInput, tvSend);
    }
    // The message names the first missing field in lookup order; for instance, with only tv_send
    // absent it ends in "tvSend".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
