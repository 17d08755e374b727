/*
 * Offers typed access to a list screen's views: an AbnerRecyclerView, two image buttons, a close
 * image and a title text, all under a LinearLayout root. inflate builds the tree from the layout
 * resource and passes its root to bind. bind finds each view by id, stopping at the first absent
 * one with a NullPointerException that names it.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseActivityMeMyMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named the same as its type, so in this class a bare AbnerRecyclerView refers to the field or
   * local, and the type's static members need the full class name.
   */
  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ImageView ivAddFriend;

  @NonNull
  public final ImageView ivFriendList;

  /**
   * Declared as ImageView, so the view under tv_close must be an ImageView or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvToolBarTitle;

  private DeseActivityMeMyMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull ImageView ivAddFriend,
      @NonNull ImageView ivFriendList, @NonNull ImageView tvClose,
      @NonNull TextView tvToolBarTitle) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.ivAddFriend = ivAddFriend;
    this.ivFriendList = ivFriendList;
    this.tvClose = tvClose;
    this.tvToolBarTitle = tvToolBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityMeMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root rather than the parent, which keeps the cast in
    // bind valid when a parent is given.
    View root = inflater.inflate(R.layout.dese_activity_me_my_message, parent, false);
    // Needs a non-null parent whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityMeMyMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // The five lookups run in field order; the first null breaks out with that field's name, for
    // example ivFriendList when iv_friend_list is absent.
    missingId: {
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      missingId = "ivAddFriend";
      ImageView ivAddFriend = rootView.findViewById(R.id.iv_add_friend);
      if (ivAddFriend == null) {
        break missingId;
      }

      missingId = "ivFriendList";
      ImageView ivFriendList = rootView.findViewById(R.id.iv_friend_list);
      if (ivFriendList == null) {
        break missingId;
      }

      missingId = "tvClose";
      ImageView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvToolBarTitle";
      TextView tvToolBarTitle = rootView.findViewById(R.id.tvToolBarTitle);
      if (tvToolBarTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException after all lookups
      // succeed.
      return new DeseActivityMeMyMessageBinding((LinearLayout) rootView, AbnerRecyclerView,
          ivAddFriend, ivFriendList, tvClose, tvToolBarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
