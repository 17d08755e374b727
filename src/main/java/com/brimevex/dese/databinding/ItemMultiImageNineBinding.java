/*
 * Wraps a nine-cell image grid, each cell held as an ItemMultiImageItemBinding so callers reach
 * that cell's image and mask directly. bind finds cl_image1 through cl_image9 in ascending order,
 * binds each cell right after its null check, and builds the instance only once all nine succeed.
 * The first absent cell stops the search and is reported by its field name; cells after it are
 * neither looked up nor bound.
 */
package com.brimevex.dese.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Uses the same IDs cl_image1 to cl_image4 as ItemMultiImageFourBinding for its first four cells,
 * then requires five more.
 */
public final class ItemMultiImageNineBinding implements ViewBinding {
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

  @NonNull
  public final ItemMultiImageItemBinding clImage5;

  @NonNull
  public final ItemMultiImageItemBinding clImage6;

  @NonNull
  public final ItemMultiImageItemBinding clImage7;

  @NonNull
  public final ItemMultiImageItemBinding clImage8;

  @NonNull
  public final ItemMultiImageItemBinding clImage9;

  private ItemMultiImageNineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMultiImageItemBinding clImage1, @NonNull ItemMultiImageItemBinding clImage2,
      @NonNull ItemMultiImageItemBinding clImage3, @NonNull ItemMultiImageItemBinding clImage4,
      @NonNull ItemMultiImageItemBinding clImage5, @NonNull ItemMultiImageItemBinding clImage6,
      @NonNull ItemMultiImageItemBinding clImage7, @NonNull ItemMultiImageItemBinding clImage8,
      @NonNull ItemMultiImageItemBinding clImage9) {
    this.rootView = rootView;
    this.clImage1 = clImage1;
    this.clImage2 = clImage2;
    this.clImage3 = clImage3;
    this.clImage4 = clImage4;
    this.clImage5 = clImage5;
    this.clImage6 = clImage6;
    this.clImage7 = clImage7;
    this.clImage8 = clImage8;
    this.clImage9 = clImage9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageNineBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    // A break leaves this block with missingId holding the field of the lookup that just failed.
    // For example, if cl_image7 is missing, six cells are bound, missingId is "clImage7", and the
    // thrown message ends in "clImage7".
    missingId: {
      missingId = "clImage1";
      View clImage1 = rootView.findViewById(R.id.cl_image1);
      if (clImage1 == null) {
        break missingId;
      }
      // A cell whose container exists but lacks iv_image or rl_audit_mask makes the nested bind
      // throw with that child's name, such as "rlAuditMask". The message then does not tell which
      // of the nine cells failed, and any cells bound so far are discarded.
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

      missingId = "clImage5";
      View clImage5 = rootView.findViewById(R.id.cl_image5);
      if (clImage5 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage5 = ItemMultiImageItemBinding.bind(clImage5);

      missingId = "clImage6";
      View clImage6 = rootView.findViewById(R.id.cl_image6);
      if (clImage6 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage6 = ItemMultiImageItemBinding.bind(clImage6);

      missingId = "clImage7";
      View clImage7 = rootView.findViewById(R.id.cl_image7);
      if (clImage7 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage7 = ItemMultiImageItemBinding.bind(clImage7);

      missingId = "clImage8";
      View clImage8 = rootView.findViewById(R.id.cl_image8);
      if (clImage8 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage8 = ItemMultiImageItemBinding.bind(clImage8);

      // The last cell is checked under the same rule as the others; with all nine present, control
      // falls through to the constructor.
      missingId = "clImage9";
      View clImage9 = rootView.findViewById(R.id.cl_image9);
      if (clImage9 == null) {
        break missingId;
      }
      ItemMultiImageItemBinding binding_clImage9 = ItemMultiImageItemBinding.bind(clImage9);

      // The cast assumes the grid root is a ConstraintLayout; a root of another type throws
      // ClassCastException even though all nine cells were found.
      return new ItemMultiImageNineBinding((ConstraintLayout) rootView, binding_clImage1,
          binding_clImage2, binding_clImage3, binding_clImage4, binding_clImage5, binding_clImage6,
          binding_clImage7, binding_clImage8, binding_clImage9);
    }
    // Only a break reaches this line, since a successful run returns above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
