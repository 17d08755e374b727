/*
 * Binds a header view with a ConstraintLayout root, holding a grid, a radio group, two text views
 * and a nested ItemHotTyrantGiftRankBinding. bind resolves the five IDs in a fixed order and wraps
 * the included rank layout as soon as it is found. On the first missing ID it throws a
 * NullPointerException naming that field; otherwise it calls the private constructor. getRoot
 * returns the root passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class LiveRoomGiftHeadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout glGiflTop;

  /**
   * Nested binding built from the view under R.id.item_hot_tyrant_gift_rank, giving access to that
   * included layout's own fields.
   */
  @NonNull
  public final ItemHotTyrantGiftRankBinding itemHotTyrantGiftRank;

  @NonNull
  public final RadioGroup rgGiftName;

  @NonNull
  public final TextView tvActRules;

  @NonNull
  public final TextView tvLabel;

  private LiveRoomGiftHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout glGiflTop, @NonNull ItemHotTyrantGiftRankBinding itemHotTyrantGiftRank,
      @NonNull RadioGroup rgGiftName, @NonNull TextView tvActRules, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.glGiflTop = glGiflTop;
    this.itemHotTyrantGiftRank = itemHotTyrantGiftRank;
    this.rgGiftName = rgGiftName;
    this.tvActRules = tvActRules;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches rootView and its descendants. If gl_gifl_top and tv_label are both
   * missing, the exception names glGiflTop, because it is checked first.
   */
  @NonNull
  public static LiveRoomGiftHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "glGiflTop";
      GridLayout glGiflTop = rootView.findViewById(R.id.gl_gifl_top);
      if (glGiflTop == null) {
        break missingId;
      }

      missingId = "itemHotTyrantGiftRank";
      View itemHotTyrantGiftRank = rootView.findViewById(R.id.item_hot_tyrant_gift_rank);
      if (itemHotTyrantGiftRank == null) {
        break missingId;
      }
      // The included view is wrapped immediately after its null check, before rgGiftName is looked
      // up.
      ItemHotTyrantGiftRankBinding binding_itemHotTyrantGiftRank = ItemHotTyrantGiftRankBinding.bind(itemHotTyrantGiftRank);

      missingId = "rgGiftName";
      RadioGroup rgGiftName = rootView.findViewById(R.id.rg_gift_name);
      if (rgGiftName == null) {
        break missingId;
      }

      missingId = "tvActRules";
      TextView tvActRules = rootView.findViewById(R.id.tv_act_rules);
      if (tvActRules == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeeded. A root
      // of another type fails with ClassCastException.
      return new LiveRoomGiftHeadViewBinding((ConstraintLayout) rootView, glGiflTop,
          binding_itemHotTyrantGiftRank, rgGiftName, tvActRules, tvLabel);
    }
    // Only a break reaches this line, with missingId naming the failed field, for example "Missing
    // required view with ID: tvActRules".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
