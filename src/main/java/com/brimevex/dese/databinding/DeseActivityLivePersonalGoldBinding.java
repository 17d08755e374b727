/*
 * Gives typed access to the fifteen required widgets of a form-like screen: two text inputs, a
 * checkbox, a confirm button, and the images, rows and hint texts around them. Control runs from
 * inflate, which builds the tree from its layout resource, to bind, which finds every child by id
 * in declaration order. bind then passes the children and the LinearLayout root to the private
 * constructor. Callers keep the returned object and read its public final fields, or call getRoot
 * to place the whole tree on screen. If a child cannot be found, bind throws instead of returning
 * a partly filled binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Built only by bind; the private constructor means no instance can hold a null view.
 */
public final class DeseActivityLivePersonalGoldBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot with its concrete LinearLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etGroup;

  @NonNull
  public final EditText etTradition;

  @NonNull
  public final ImageView imgGrouplock;

  @NonNull
  public final ImageView imgSelectThree;

  @NonNull
  public final ImageView imgSelectTwo;

  @NonNull
  public final ImageView imgTraditionlock;

  @NonNull
  public final LinearLayout llGroupEdit;

  @NonNull
  public final LinearLayout llIsFans;

  @NonNull
  public final RelativeLayout rlGroup;

  @NonNull
  public final RelativeLayout rlTradition;

  @NonNull
  public final TextView tvFansHintGold;

  @NonNull
  public final TextView tvGroupHint;

  @NonNull
  public final TextView tvTraditionHintGold;

  /**
   * Plain assignment in the same order as the parameters; bind is the one caller and guarantees
   * every argument is non-null.
   */
  private DeseActivityLivePersonalGoldBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull CheckBox cbAgreement, @NonNull EditText etGroup,
      @NonNull EditText etTradition, @NonNull ImageView imgGrouplock,
      @NonNull ImageView imgSelectThree, @NonNull ImageView imgSelectTwo,
      @NonNull ImageView imgTraditionlock, @NonNull LinearLayout llGroupEdit,
      @NonNull LinearLayout llIsFans, @NonNull RelativeLayout rlGroup,
      @NonNull RelativeLayout rlTradition, @NonNull TextView tvFansHintGold,
      @NonNull TextView tvGroupHint, @NonNull TextView tvTraditionHintGold) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.etGroup = etGroup;
    this.etTradition = etTradition;
    this.imgGrouplock = imgGrouplock;
    this.imgSelectThree = imgSelectThree;
    this.imgSelectTwo = imgSelectTwo;
    this.imgTraditionlock = imgTraditionlock;
    this.llGroupEdit = llGroupEdit;
    this.llIsFans = llIsFans;
    this.rlGroup = rlGroup;
    this.rlTradition = rlTradition;
    this.tvFansHintGold = tvFansHintGold;
    this.tvGroupHint = tvGroupHint;
    this.tvTraditionHintGold = tvTraditionHintGold;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityLivePersonalGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so bind receives the layout's own
    // root; the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.dese_activity_live_personal_gold, parent, false);
    // Adding the view here replaces the attach step skipped above. It requires a non-null parent,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityLivePersonalGoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    // Lookups follow the field order, so when several views are absent the message reports the
    // earliest in this sequence. A view found under an id but of a different class fails with
    // ClassCastException rather than this NullPointerException path.
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "cbAgreement";
      // The error text uses the field name, not the resource id: a missing cb_agreement is
      // reported as cbAgreement, so translate back to the underscore form when searching the
      // layout.
      CheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingId;
      }

      missingId = "etGroup";
      EditText etGroup = rootView.findViewById(R.id.etGroup);
      if (etGroup == null) {
        break missingId;
      }

      missingId = "etTradition";
      EditText etTradition = rootView.findViewById(R.id.etTradition);
      if (etTradition == null) {
        break missingId;
      }

      missingId = "imgGrouplock";
      ImageView imgGrouplock = rootView.findViewById(R.id.imgGrouplock);
      if (imgGrouplock == null) {
        break missingId;
      }

      missingId = "imgSelectThree";
      ImageView imgSelectThree = rootView.findViewById(R.id.imgSelectThree);
      if (imgSelectThree == null) {
        break missingId;
      }

      missingId = "imgSelectTwo";
      ImageView imgSelectTwo = rootView.findViewById(R.id.imgSelectTwo);
      if (imgSelectTwo == null) {
        break missingId;
      }

      missingId = "imgTraditionlock";
      ImageView imgTraditionlock = rootView.findViewById(R.id.imgTraditionlock);
      if (imgTraditionlock == null) {
        break missingId;
      }

      missingId = "llGroupEdit";
      LinearLayout llGroupEdit = rootView.findViewById(R.id.llGroupEdit);
      if (llGroupEdit == null) {
        break missingId;
      }

      missingId = "llIsFans";
      LinearLayout llIsFans = rootView.findViewById(R.id.llIsFans);
      if (llIsFans == null) {
        break missingId;
      }

      missingId = "rlGroup";
      RelativeLayout rlGroup = rootView.findViewById(R.id.rlGroup);
      if (rlGroup == null) {
        break missingId;
      }

      missingId = "rlTradition";
      RelativeLayout rlTradition = rootView.findViewById(R.id.rlTradition);
      if (rlTradition == null) {
        break missingId;
      }

      missingId = "tvFansHintGold";
      TextView tvFansHintGold = rootView.findViewById(R.id.tvFansHintGold);
      if (tvFansHintGold == null) {
        break missingId;
      }

      missingId = "tvGroupHint";
      TextView tvGroupHint = rootView.findViewById(R.id.tvGroupHint);
      if (tvGroupHint == null) {
        break missingId;
      }

      missingId = "tvTraditionHintGold";
      TextView tvTraditionHintGold = rootView.findViewById(R.id.tvTraditionHintGold);
      if (tvTraditionHintGold == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. If it is not, the
      // ClassCastException happens only after all fifteen lookups have succeeded.
      return new DeseActivityLivePersonalGoldBinding((LinearLayout) rootView, btnConfirm,
          cbAgreement, etGroup, etTradition, imgGrouplock, imgSelectThree, imgSelectTwo,
          imgTraditionlock, llGroupEdit, llIsFans, rlGroup, rlTradition, tvFansHintGold,
          tvGroupHint, tvTraditionHintGold);
    }
    // Runs only after a break. For example, if tvGroupHint is missing, fourteen lookups succeed
    // before it, missingId is "tvGroupHint", and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
