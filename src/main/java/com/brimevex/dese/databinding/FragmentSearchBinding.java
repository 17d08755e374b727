/*
 * Binds the fragment_search layout, whose root is a SearchMenuView. It exposes both that root and
 * a SearchMenuView child with the id view_drop_down_menu. The inflate overloads build the tree and
 * pass the root to bind. bind checks that one required view directly and throws a
 * NullPointerException if it is absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.SearchMenuView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final SearchMenuView rootView;

  @NonNull
  public final SearchMenuView viewDropDownMenu;

  private FragmentSearchBinding(@NonNull SearchMenuView rootView,
      @NonNull SearchMenuView viewDropDownMenu) {
    this.rootView = rootView;
    this.viewDropDownMenu = viewDropDownMenu;
  }

  @Override
  @NonNull
  public SearchMenuView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. This runs before bind, so the
      // view stays attached if bind fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // View.findViewById also checks the view it is called on, so this can return rootView itself
    // if the root carries this id.
    SearchMenuView viewDropDownMenu = rootView.findViewById(R.id.view_drop_down_menu);
    if (viewDropDownMenu == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("viewDropDownMenu"));
    }

    // The cast requires the layout root to be a SearchMenuView; any other root type throws
    // ClassCastException.
    return new FragmentSearchBinding((SearchMenuView) rootView, viewDropDownMenu);
  }
}
