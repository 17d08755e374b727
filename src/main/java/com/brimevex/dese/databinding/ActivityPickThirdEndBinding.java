/*
 * Maps the layout R.layout.activity_pick_third_end, rooted in a ConstraintLayout, to twenty-two
 * typed child references. inflate creates the tree, and bind resolves every child by id in a fixed
 * order, then hands them with the root to the private constructor. Fields are final and set once,
 * so a binding reflects the tree it was built from for its whole life. If any child is absent,
 * bind throws a NullPointerException carrying that field's name and creates no instance; the root
 * cast to ConstraintLayout happens only after all lookups pass.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityPickThirdEndBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccountClear;

  @NonNull
  public final ImageView ivIdClear;

  @NonNull
  public final ImageView ivNameClear;

  @NonNull
  public final ImageView ivPhoneClear;

  @NonNull
  public final Guideline meGuideline;

  @NonNull
  public final TextView meTextview2;

  @NonNull
  public final TextView meTextview4;

  @NonNull
  public final TextView meTextview5;

  @NonNull
  public final TextView meTextview6;

  /**
   * Plain View, so any view type under me_view satisfies the lookup; only its absence makes bind
   * fail.
   */
  @NonNull
  public final View meView;

  @NonNull
  public final View meView2;

  /**
   * Despite the tv prefix this is an EditText, as are tvId, tvName and tvPhone; the constructor
   * parameters keep the same types.
   */
  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final EditText tvId;

  @NonNull
  public final TextView tvMoreBank;

  @NonNull
  public final EditText tvName;

  @NonNull
  public final EditText tvPhone;

  @NonNull
  public final TextView tvPickMoney;

  @NonNull
  public final TextView tvPickMoneyTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgTop;

  /**
   * Private, leaving bind as the sole creator. It stores each argument unchanged and checks
   * nothing, relying on bind having rejected nulls.
   */
  private ActivityPickThirdEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccountClear, @NonNull ImageView ivIdClear,
      @NonNull ImageView ivNameClear, @NonNull ImageView ivPhoneClear,
      @NonNull Guideline meGuideline, @NonNull TextView meTextview2, @NonNull TextView meTextview4,
      @NonNull TextView meTextview5, @NonNull TextView meTextview6, @NonNull View meView,
      @NonNull View meView2, @NonNull EditText tvAccount, @NonNull TextView tvConfirm,
      @NonNull EditText tvId, @NonNull TextView tvMoreBank, @NonNull EditText tvName,
      @NonNull EditText tvPhone, @NonNull TextView tvPickMoney,
      @NonNull TextView tvPickMoneyTitle, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.ivAccountClear = ivAccountClear;
    this.ivIdClear = ivIdClear;
    this.ivNameClear = ivNameClear;
    this.ivPhoneClear = ivPhoneClear;
    this.meGuideline = meGuideline;
    this.meTextview2 = meTextview2;
    this.meTextview4 = meTextview4;
    this.meTextview5 = meTextview5;
    this.meTextview6 = meTextview6;
    this.meView = meView;
    this.meView2 = meView2;
    this.tvAccount = tvAccount;
    this.tvConfirm = tvConfirm;
    this.tvId = tvId;
    this.tvMoreBank = tvMoreBank;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPickMoney = tvPickMoney;
    this.tvPickMoneyTitle = tvPickMoneyTitle;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewBgTop = viewBgTop;
  }

  /**
   * Returns the same root instance on every call, with the return type narrowed from View to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickThirdEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate passes parent only for layout params and attaches in the next step; attachToParent
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_pick_third_end, parent, false);
    if (attachToParent) {
      // addView uses the layout params the inflater generated from parent, since the same parent
      // was passed to inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickThirdEndBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String name;
    // The lookup order follows the field names alphabetically, which decides which name is
    // reported. If meView2 and tvPhone are both missing, the message ends with meView2.
    missingId: {
      id = R.id.iv_account_clear;
      name = "ivAccountClear";
      // findViewById searches the whole tree below rootView, so these ids need not belong to
      // direct children of the root.
      ImageView ivAccountClear = rootView.findViewById(id);
      if (ivAccountClear == null) {
        break missingId;
      }

      id = R.id.iv_id_clear;
      name = "ivIdClear";
      ImageView ivIdClear = rootView.findViewById(id);
      if (ivIdClear == null) {
        break missingId;
      }

      id = R.id.iv_name_clear;
      name = "ivNameClear";
      ImageView ivNameClear = rootView.findViewById(id);
      if (ivNameClear == null) {
        break missingId;
      }

      id = R.id.iv_phone_clear;
      name = "ivPhoneClear";
      ImageView ivPhoneClear = rootView.findViewById(id);
      if (ivPhoneClear == null) {
        break missingId;
      }

      id = R.id.me_guideline;
      name = "meGuideline";
      // If the view under this id exists but is not a Guideline, the assignment throws
      // ClassCastException here rather than the missing-view error.
      Guideline meGuideline = rootView.findViewById(id);
      if (meGuideline == null) {
        break missingId;
      }

      id = R.id.me_textview2;
      name = "meTextview2";
      TextView meTextview2 = rootView.findViewById(id);
      if (meTextview2 == null) {
        break missingId;
      }

      id = R.id.me_textview4;
      name = "meTextview4";
      TextView meTextview4 = rootView.findViewById(id);
      if (meTextview4 == null) {
        break missingId;
      }

      id = R.id.me_textview5;
      name = "meTextview5";
      TextView meTextview5 = rootView.findViewById(id);
      if (meTextview5 == null) {
        break missingId;
      }

      id = R.id.me_textview6;
      name = "meTextview6";
      TextView meTextview6 = rootView.findViewById(id);
      if (meTextview6 == null) {
        break missingId;
      }

      id = R.id.me_view;
      name = "meView";
      View meView = rootView.findViewById(id);
      if (meView == null) {
        break missingId;
      }

      id = R.id.me_view2;
      name = "meView2";
      View meView2 = rootView.findViewById(id);
      if (meView2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      name = "tvAccount";
      // Assigned to an EditText, so the view under tv_account must be an EditText; the same holds
      // for tv_id, tv_name and tv_phone below.
      EditText tvAccount = rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      name = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_id;
      name = "tvId";
      EditText tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_more_bank;
      name = "tvMoreBank";
      TextView tvMoreBank = rootView.findViewById(id);
      if (tvMoreBank == null) {
        break missingId;
      }

      id = R.id.tv_name;
      name = "tvName";
      EditText tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      name = "tvPhone";
      EditText tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_pick_money;
      name = "tvPickMoney";
      TextView tvPickMoney = rootView.findViewById(id);
      if (tvPickMoney == null) {
        break missingId;
      }

      id = R.id.tv_pick_money_title;
      name = "tvPickMoneyTitle";
      TextView tvPickMoneyTitle = rootView.findViewById(id);
      if (tvPickMoneyTitle == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      name = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_top;
      name = "viewBgTop";
      View viewBgTop = rootView.findViewById(id);
      if (viewBgTop == null) {
        break missingId;
      }

      // Arguments are passed in the constructor's parameter order. Several neighbours share the
      // TextView or EditText type, so a swapped pair would still compile.
      return new ActivityPickThirdEndBinding((ConstraintLayout) rootView, ivAccountClear, ivIdClear,
          ivNameClear, ivPhoneClear, meGuideline, meTextview2, meTextview4, meTextview5, meTextview6,
          meView, meView2, tvAccount, tvConfirm, tvId, tvMoreBank, tvName, tvPhone, tvPickMoney,
          tvPickMoneyTitle, tvTips, tvTitle, viewBgTop);
    }
    // Only a break reaches here, so name always holds the field whose lookup just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
