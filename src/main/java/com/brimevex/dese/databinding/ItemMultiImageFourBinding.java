/*
 * Wraps a four-cell image grid in which each cell is itself bound through
 * ItemMultiImageItemBinding, giving callers the image and mask of every cell via clImage1 to
 * clImage4. bind resolves cl_image1 to cl_image4 in order, binds each cell as soon as it is found,
 * and throws on the first missing cell ID.
 */
package com.brimevex.dese.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemMultiImageFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMultiImageItemBinding clImage1;

  @NonNull
  public final ItemMultiImageItemBinding clImage2;

  @NonNull
  public final ItemMultiImageItemBinding clImage3;

  @NonNull
  public final ItemMultiImageItemBinding clImage4;

  private ItemMultiImageFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMultiImageItemBinding clImage1, @NonNull ItemMultiImageItemBinding clImage2,
      @NonNull ItemMultiImageItemBinding clImage3, @NonNull ItemMultiImageItemBinding clImage4) {
    this.rootView = rootView;
    this.clImage1 = clImage1;
    this.clImage2 = clImage2;
    this.clImage3 = clImage3;
    this.clImage4 = clImage4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageFourBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "clImage1";
      View clImage1 = rootView.findViewById(R.id.cl_image1);
      if (clImage1 == null) {
        break missingId;
      }
      // Each cell is bound right away, so a cell lacking its own children fails inside
      // ItemMultiImageItemBinding.bind with a child name such as "ivImage" before later cells are
      // looked up, and that message does not say which cell failed.
      ItemMultiImageItemBinding binding_clImage1 = ItemMultiImageItemBinding.bind(clImage1);

      missingId = "clImage2";
      View clImage2 = rootView.findViewById(R.id.cl_image2);
      if (clImage2 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage2 = ItemMultiImageItemBinding.bind(clImage2);

      missingId = "clImage3";
      View clImage3 = rootView.findViewById(R.id.cl_image3);
      if (clImage3 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage3 = ItemMultiImageItemBinding.bind(clImage3);

      missingId = "clImage4";
      View clImage4 = rootView.findViewById(R.id.cl_image4);
      if (clImage4 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage4 = ItemMultiImageItemBinding.bind(clImage4);

      // The cast assumes the grid root is a ConstraintLayout; it runs only after all four cells
      // have been bound.
      return new ItemMultiImageFourBinding((ConstraintLayout) rootView, binding_clImage1,
          binding_clImage2, binding_clImage3, binding_clImage4);
    }
    // Only a break reaches this line, with missingId set to the first cell field whose container
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
