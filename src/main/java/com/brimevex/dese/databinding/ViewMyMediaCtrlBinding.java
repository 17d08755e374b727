/*
 * Exposes four child views found under a given root view as public final fields. inflate adds the
 * view_my_media_ctrl layout into a parent and then binds that parent, so the binding's root is the
 * parent rather than a view of its own. bind throws a NullPointerException naming the first child
 * id it cannot find.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewMyMediaCtrlBinding implements ViewBinding {
  /**
   * Typed plain View, so any root works; getRoot returns whatever was bound, which is the parent
   * when inflate is used.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivToFull;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeDrag;

  private ViewMyMediaCtrlBinding(@NonNull View rootView, @NonNull ImageView ivToFull,
      @NonNull SeekBar seekBar, @NonNull TextView tvTime, @NonNull TextView tvTimeDrag) {
    this.rootView = rootView;
    this.ivToFull = ivToFull;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.tvTimeDrag = tvTimeDrag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyMediaCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is just parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views into parent.
    inflater.inflate(R.layout.view_my_media_ctrl, parent);
    // Binds parent itself, not an inflated child, so getRoot on the result gives back parent.
    return bind(parent);
  }

  @NonNull
  public static ViewMyMediaCtrlBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // The first null lookup breaks here with missingName set. For example, if tv_time were absent,
    // the message would end in tvTime.
    missingId: {
      missingName = "ivToFull";
      ImageView ivToFull = rootView.findViewById(R.id.iv_to_full);
      if (ivToFull == null) {
        break missingId;
      }

      missingName = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvTimeDrag";
      TextView tvTimeDrag = rootView.findViewById(R.id.tv_time_drag);
      if (tvTimeDrag == null) {
        break missingId;
      }

      // No cast is applied, so the root is kept as the View it was passed.
      return new ViewMyMediaCtrlBinding(rootView, ivToFull, seekBar, tvTime, tvTimeDrag);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
