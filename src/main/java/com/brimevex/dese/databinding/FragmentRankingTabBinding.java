/*
 * Binds the fragment_ranking_tab layout: a RadioGroup with three RadioButtons and a FrameLayout
 * container. The inflate overloads build that tree and pass its root to bind. bind looks up all
 * five views in a fixed order and calls the private constructor only when each one is found;
 * otherwise it throws a NullPointerException naming the first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentRankingTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbRich;

  /**
   * Only bind constructs this, and only after all five lookups returned views.
   */
  private FragmentRankingTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flHome,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHot, @NonNull RadioButton rbRed,
      @NonNull RadioButton rbRich) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.radioGroup = radioGroup;
    this.rbHot = rbHot;
    this.rbRed = rbRed;
    this.rbRich = rbRich;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; the parent, if given,
    // provides layout params only.
    View root = inflater.inflate(R.layout.fragment_ranking_tab, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here. The view is added before bind, so a
      // bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingTabBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Uses the camel-case id flHome, while the other ids in this method are snake case.
      id = R.id.flHome;
      missingId = "flHome";
      FrameLayout flHome = rootView.findViewById(id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.radio_group;
      missingId = "radioGroup";
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_hot;
      missingId = "rbHot";
      // findViewById searches the whole tree from rootView, so these buttons are found wherever
      // they sit, not only inside radioGroup.
      RadioButton rbHot = rootView.findViewById(id);
      if (rbHot == null) {
        break missingId;
      }

      id = R.id.rb_red;
      missingId = "rbRed";
      RadioButton rbRed = rootView.findViewById(id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rb_rich;
      missingId = "rbRich";
      RadioButton rbRich = rootView.findViewById(id);
      if (rbRich == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root element, otherwise ClassCastException is thrown.
      return new FragmentRankingTabBinding((LinearLayout) rootView, flHome, radioGroup, rbHot,
          rbRed, rbRich);
    }
    // The order of lookups decides the message: if rb_red and rb_rich are both absent, the break
    // happens at rb_red and the text ends in "rbRed".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
