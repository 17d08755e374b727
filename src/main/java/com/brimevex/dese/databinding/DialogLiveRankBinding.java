/*
 * Holds typed references to a tab strip, a pager and a container, all under a linear-layout root,
 * and is built only through bind from a view that is already inflated. bind looks up the three
 * children in order and throws on the first absent one, so a returned binding has every field set.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class DialogLiveRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linRoot;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpRank;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private DialogLiveRankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linRoot,
      @NonNull TabLayout tabs, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.linRoot = linRoot;
    this.tabs = tabs;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveRankBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is missing.
    String id;
    // The failed field name, not the resource name, ends up in the message: a missing pager gives
    // "Missing required view with ID: vpRank".
    missingId: {
      id = "linRoot";
      LinearLayout linRoot = (LinearLayout) rootView.findViewById(R.id.lin_root);
      if (linRoot == null) {
        break missingId;
      }

      id = "tabs";
      TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      id = "vpRank";
      ViewPager vpRank = (ViewPager) rootView.findViewById(R.id.vp_rank);
      if (vpRank == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after the lookups have succeeded.
      return new DialogLiveRankBinding((LinearLayout) rootView, linRoot, tabs, vpRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
