/*
 * Binds the fragment_fans_group_member layout, a LinearLayout root holding two included headers
 * and a RefreshRecyclerView, to final fields. inflate creates the tree and hands it to bind; bind
 * checks each required view in order, wraps each include's root in its own binding, and throws on
 * the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentFansGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeFansGroupHeadDialogBinding includeHeadDialog;

  @NonNull
  public final IncludeFansGroupHeadFragmentBinding includeHeadFragment;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentFansGroupMemberBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeFansGroupHeadDialogBinding includeHeadDialog,
      @NonNull IncludeFansGroupHeadFragmentBinding includeHeadFragment,
      @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.includeHeadDialog = includeHeadDialog;
    this.includeHeadFragment = includeHeadFragment;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFansGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind gets the inflated root rather than the parent; a true
    // attachToParent then adds it with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fans_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFansGroupMemberBinding bind(@NonNull View rootView) {
    String missingId;
    // The block is left at the first null lookup with missingId holding that field's name, which
    // the throw below reports.
    missingId: {
      missingId = "includeHeadDialog";
      View includeHeadDialog = rootView.findViewById(R.id.include_head_dialog);
      if (includeHeadDialog == null) {
        break missingId;
      }
      // Built only after the include's root passed the null check, so the nested bind always
      // receives a view.
      IncludeFansGroupHeadDialogBinding binding_includeHeadDialog = IncludeFansGroupHeadDialogBinding.bind(includeHeadDialog);

      missingId = "includeHeadFragment";
      View includeHeadFragment = rootView.findViewById(R.id.include_head_fragment);
      if (includeHeadFragment == null) {
        break missingId;
      }
      IncludeFansGroupHeadFragmentBinding binding_includeHeadFragment = IncludeFansGroupHeadFragmentBinding.bind(includeHeadFragment);

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise a ClassCastException
      // is thrown here.
      return new FragmentFansGroupMemberBinding((LinearLayout) rootView, binding_includeHeadDialog,
          binding_includeHeadFragment, recyclerView);
    }
    // Only a break reaches this line, so the message always names a real field, e.g. "Missing
    // required view with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
