/*
 * Binds the dese_fragment_constellation_list_detail layout, whose root is itself an
 * AbnerRecyclerView, and exposes one AbnerRecyclerView field looked up by id. Both inflate
 * overloads go through bind, and bind throws if that lookup finds nothing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseFragmentConstellationListDetailBinding implements ViewBinding {
  @NonNull
  private final AbnerRecyclerView rootView;

  @NonNull
  public final AbnerRecyclerView RecyclerView;

  private DeseFragmentConstellationListDetailBinding(@NonNull AbnerRecyclerView rootView,
      @NonNull AbnerRecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public AbnerRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentConstellationListDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentConstellationListDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_constellation_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentConstellationListDetailBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      // findViewById checks the view it is called on before its children. When the root carries
      // this id, the lookup returns the root, and RecyclerView and getRoot() are the same object.
      AbnerRecyclerView RecyclerView = (AbnerRecyclerView) rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      // The root must be an AbnerRecyclerView for this cast to succeed; otherwise
      // ClassCastException is thrown.
      return new DeseFragmentConstellationListDetailBinding((AbnerRecyclerView) rootView,
          RecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
