/*
 * Binds a RelativeLayout root that holds one RecyclerView, found under the ID RecyclerView; bind
 * throws a NullPointerException if that view is missing.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewVrDefinitionPickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field shares its name with its type. Java keeps type and variable names apart, so both
   * still resolve.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  private ViewVrDefinitionPickBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVrDefinitionPickBinding bind(@NonNull View rootView) {
    // With a single lookup, no labeled block is needed. A missing view throws straight away with
    // the fixed name "RecyclerView".
    RecyclerView RecyclerView = (RecyclerView) rootView.findViewById(R.id.RecyclerView);
    if (RecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("RecyclerView"));
    }
    // Casting throws ClassCastException if the root given to bind is not a RelativeLayout.
    return new ViewVrDefinitionPickBinding((RelativeLayout) rootView, RecyclerView);
  }
}
