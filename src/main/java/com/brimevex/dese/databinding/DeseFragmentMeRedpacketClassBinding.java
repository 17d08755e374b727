/*
 * Gives typed access to a layout whose root is a RecyclerView, also exposed as the RecyclerView
 * field. Both inflate overloads reach bind. bind looks the list up by id and throws a
 * NullPointerException naming it if the lookup returns null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Use the {@link DeseFragmentMeRedpacketClassBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMeRedpacketClassBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Named after its type: in casts and declarations the name still denotes the widget class, while
   * in expressions it refers to this field or a local of the same name.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  /**
   * When bind's lookup finds the root, both arguments are one object, and the two fields point at
   * the same list.
   */
  private DeseFragmentMeRedpacketClassBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeRedpacketClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeRedpacketClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the list root that bind casts; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_redpacket_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeRedpacketClassBinding bind(@NonNull View rootView) {
    // The root itself carries the id, so findViewById returns it.
    RecyclerView RecyclerView = (RecyclerView) rootView.findViewById(R.id.RecyclerView);
    if (RecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("RecyclerView"));
    }
    return new DeseFragmentMeRedpacketClassBinding((RecyclerView) rootView, RecyclerView);
  }
}
