/*
 * Binds the four child views of a poster tile and hands them back as typed fields. bind looks up
 * each id in a fixed order and throws at the first missing one; otherwise it casts the root to
 * ConstraintLayout and builds the object.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemDiaryCreatePosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivNotSelect;

  @NonNull
  public final TextView tvSelect;

  /**
   * Typed as plain View, so any widget class under this id is accepted; only its presence is
   * required.
   */
  @NonNull
  public final View viewStroke;

  private ItemDiaryCreatePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivNotSelect, @NonNull TextView tvSelect,
      @NonNull View viewStroke) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivNotSelect = ivNotSelect;
    this.tvSelect = tvSelect;
    this.viewStroke = viewStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if iv_not_select is absent, ivImage is found, the second lookup returns null,
   * tv_select and view_stroke are never searched, and the exception names "ivNotSelect".
   */
  @NonNull
  public static ItemDiaryCreatePosterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      id = R.id.iv_not_select;
      ImageView ivNotSelect = rootView.findViewById(id);
      if (ivNotSelect == null) {
        missingId = "ivNotSelect";
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        missingId = "tvSelect";
        break missingId;
      }

      id = R.id.view_stroke;
      View viewStroke = rootView.findViewById(id);
      if (viewStroke == null) {
        missingId = "viewStroke";
        break missingId;
      }

      // All four views are non-null here. The root cast fails with ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ItemDiaryCreatePosterBinding((ConstraintLayout) rootView, ivImage, ivNotSelect,
          tvSelect, viewStroke);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
