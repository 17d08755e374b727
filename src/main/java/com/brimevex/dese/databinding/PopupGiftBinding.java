/*
 * Inflates or binds the popup_gift layout under a ConstraintLayout root. It exposes a tab strip,
 * four TextViews, an IndicateView, a divider View and a MyViewPager as final fields. Both inflate
 * overloads end in bind, so every path runs the same eight ID lookups, and the one-argument form
 * inflates with no parent. bind checks each view in turn and throws a NullPointerException naming
 * the first missing one, so it never returns a partly filled binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.IndicateView;
import com.brimevex.dese.widget.MyViewPager;

public final class PopupGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBuyTips;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final IndicateView viewIndicate;

  @NonNull
  public final View viewLine;

  @NonNull
  public final MyViewPager viewPager;

  private PopupGiftBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView tvBuyTips, @NonNull TextView tvGoldNum, @NonNull TextView tvRecharge,
      @NonNull TextView tvSend, @NonNull IndicateView viewIndicate, @NonNull View viewLine,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.tvBuyTips = tvBuyTips;
    this.tvGoldNum = tvGoldNum;
    this.tvRecharge = tvRecharge;
    this.tvSend = tvSend;
    this.viewIndicate = viewIndicate;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout attributes are not turned into LayoutParams
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies LayoutParams for the root.
    // Attaching is done separately below, so bind always receives the inflated root rather than
    // the parent that attach-on-inflate would return.
    View root = inflater.inflate(R.layout.popup_gift, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupGiftBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order. If tab_layout and tv_buy_tips resolve but tv_gold_num does not,
    // the exception reads "Missing required view with ID: tvGoldNum" and the later five views are
    // never searched.
    missingId: {
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvBuyTips";
      TextView tvBuyTips = rootView.findViewById(R.id.tv_buy_tips);
      if (tvBuyTips == null) {
        break missingId;
      }

      missingId = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
      if (tvGoldNum == null) {
        break missingId;
      }

      missingId = "tvRecharge";
      TextView tvRecharge = rootView.findViewById(R.id.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      missingId = "tvSend";
      TextView tvSend = rootView.findViewById(R.id.tv_send);
      if (tvSend == null) {
        break missingId;
      }

      missingId = "viewIndicate";
      IndicateView viewIndicate = rootView.findViewById(R.id.view_indicate);
      if (viewIndicate == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "viewPager";
      MyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      return new PopupGiftBinding((ConstraintLayout) rootView, tabLayout, tvBuyTips, tvGoldNum,
          tvRecharge, tvSend, viewIndicate, viewLine, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
