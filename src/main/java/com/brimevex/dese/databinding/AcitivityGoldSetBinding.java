/*
 * Turns the acitivity_gold_set layout into one object that holds typed references to its root
 * ConstraintLayout and twenty-seven child views. inflate builds the view tree from the layout
 * resource, adds it to a parent if asked, and hands it to bind. bind can also be called on its own
 * with a tree inflated elsewhere. bind resolves every child by ID once, so callers read the public
 * final fields instead of repeating findViewById. If any child is absent, no binding is built and
 * a NullPointerException names the first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class AcitivityGoldSetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind gets it by casting the view it was given,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  /**
   * A nested ConstraintLayout, like clNofans below. bind finds it anywhere under the root, not
   * only among the root's direct children.
   */
  @NonNull
  public final ConstraintLayout clFans;

  @NonNull
  public final ConstraintLayout clNofans;

  @NonNull
  public final EditText etFans;

  @NonNull
  public final EditText etGold;

  /**
   * A Group, like groupFree and groupGold, is a ConstraintLayout helper rather than a visible
   * widget. Changing its visibility applies to the views it references in the layout.
   */
  @NonNull
  public final Group groupFans;

  @NonNull
  public final Group groupFree;

  @NonNull
  public final Group groupGold;

  @NonNull
  public final ImageView ivFreeSwitch;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivNofreeSwitch;

  @NonNull
  public final TextView tvEtGoldTitle;

  @NonNull
  public final TextView tvFansHint;

  @NonNull
  public final TextView tvFansMin;

  @NonNull
  public final TextView tvFansSpecial;

  @NonNull
  public final TextView tvFansTitle;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvGoldMin;

  @NonNull
  public final TextView tvNofansTitle;

  @NonNull
  public final TextView tvNofreeTitle;

  @NonNull
  public final TextView tvSetupFans;

  /**
   * The viewLine fields are plain Views with no widget-specific type. bind only checks that a view
   * with each ID exists.
   */
  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores the references and checks nothing more.
   */
  private AcitivityGoldSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbAgreement, @NonNull ConstraintLayout clFans,
      @NonNull ConstraintLayout clNofans, @NonNull EditText etFans, @NonNull EditText etGold,
      @NonNull Group groupFans, @NonNull Group groupFree, @NonNull Group groupGold,
      @NonNull ImageView ivFreeSwitch, @NonNull ImageView ivIcon1, @NonNull ImageView ivIcon2,
      @NonNull ImageView ivNofreeSwitch, @NonNull TextView tvEtGoldTitle,
      @NonNull TextView tvFansHint, @NonNull TextView tvFansMin, @NonNull TextView tvFansSpecial,
      @NonNull TextView tvFansTitle, @NonNull TextView tvFreeTitle, @NonNull TextView tvGoldMin,
      @NonNull TextView tvNofansTitle, @NonNull TextView tvNofreeTitle,
      @NonNull TextView tvSetupFans, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.clFans = clFans;
    this.clNofans = clNofans;
    this.etFans = etFans;
    this.etGold = etGold;
    this.groupFans = groupFans;
    this.groupFree = groupFree;
    this.groupGold = groupGold;
    this.ivFreeSwitch = ivFreeSwitch;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivNofreeSwitch = ivNofreeSwitch;
    this.tvEtGoldTitle = tvEtGoldTitle;
    this.tvFansHint = tvFansHint;
    this.tvFansMin = tvFansMin;
    this.tvFansSpecial = tvFansSpecial;
    this.tvFansTitle = tvFansTitle;
    this.tvFreeTitle = tvFreeTitle;
    this.tvGoldMin = tvGoldMin;
    this.tvNofansTitle = tvNofansTitle;
    this.tvNofreeTitle = tvNofreeTitle;
    this.tvSetupFans = tvSetupFans;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Returns the same stored root on every call, the top of the tree that contains every bound
   * child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityGoldSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root. Passing parent still lets the inflater build
    // layout params that suit it. Example: inflate(inflater, container, true) adds the new root to
    // container and then binds that root, not container.
    View root = inflater.inflate(R.layout.acitivity_gold_set, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityGoldSetBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    // The labeled block lets any failed lookup jump past the return to the throw below. missingId
    // still holds the name set just before that lookup.
    missingView: {
      missingId = "btnConfirm";
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the ID. Its generic result is cast to the declared type, so a view of another class with
      // this ID fails with a ClassCastException.
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingView;
      }

      missingId = "cbAgreement";
      // The field name differs from the resource name cb_agreement, and any error message uses the
      // field name.
      CheckBox cbAgreement = rootView.findViewById(R.id.cb_agreement);
      if (cbAgreement == null) {
        break missingView;
      }

      missingId = "clFans";
      ConstraintLayout clFans = rootView.findViewById(R.id.cl_fans);
      if (clFans == null) {
        break missingView;
      }

      missingId = "clNofans";
      ConstraintLayout clNofans = rootView.findViewById(R.id.cl_nofans);
      if (clNofans == null) {
        break missingView;
      }

      missingId = "etFans";
      EditText etFans = rootView.findViewById(R.id.et_fans);
      if (etFans == null) {
        break missingView;
      }

      missingId = "etGold";
      EditText etGold = rootView.findViewById(R.id.et_gold);
      if (etGold == null) {
        break missingView;
      }

      missingId = "groupFans";
      // The Group is looked up like any other view. A missing Group stops the binding just as a
      // missing widget would.
      Group groupFans = rootView.findViewById(R.id.group_fans);
      if (groupFans == null) {
        break missingView;
      }

      missingId = "groupFree";
      Group groupFree = rootView.findViewById(R.id.group_free);
      if (groupFree == null) {
        break missingView;
      }

      missingId = "groupGold";
      Group groupGold = rootView.findViewById(R.id.group_gold);
      if (groupGold == null) {
        break missingView;
      }

      missingId = "ivFreeSwitch";
      ImageView ivFreeSwitch = rootView.findViewById(R.id.iv_free_switch);
      if (ivFreeSwitch == null) {
        break missingView;
      }

      missingId = "ivIcon1";
      ImageView ivIcon1 = rootView.findViewById(R.id.iv_icon1);
      if (ivIcon1 == null) {
        break missingView;
      }

      missingId = "ivIcon2";
      ImageView ivIcon2 = rootView.findViewById(R.id.iv_icon2);
      if (ivIcon2 == null) {
        break missingView;
      }

      missingId = "ivNofreeSwitch";
      ImageView ivNofreeSwitch = rootView.findViewById(R.id.iv_nofree_switch);
      if (ivNofreeSwitch == null) {
        break missingView;
      }

      missingId = "tvEtGoldTitle";
      TextView tvEtGoldTitle = rootView.findViewById(R.id.tv_et_gold_title);
      if (tvEtGoldTitle == null) {
        break missingView;
      }

      missingId = "tvFansHint";
      TextView tvFansHint = rootView.findViewById(R.id.tv_fans_hint);
      if (tvFansHint == null) {
        break missingView;
      }

      missingId = "tvFansMin";
      TextView tvFansMin = rootView.findViewById(R.id.tv_fans_min);
      if (tvFansMin == null) {
        break missingView;
      }

      missingId = "tvFansSpecial";
      TextView tvFansSpecial = rootView.findViewById(R.id.tv_fans_special);
      if (tvFansSpecial == null) {
        break missingView;
      }

      missingId = "tvFansTitle";
      TextView tvFansTitle = rootView.findViewById(R.id.tv_fans_title);
      if (tvFansTitle == null) {
        break missingView;
      }

      missingId = "tvFreeTitle";
      TextView tvFreeTitle = rootView.findViewById(R.id.tv_free_title);
      if (tvFreeTitle == null) {
        break missingView;
      }

      missingId = "tvGoldMin";
      TextView tvGoldMin = rootView.findViewById(R.id.tv_gold_min);
      if (tvGoldMin == null) {
        break missingView;
      }

      missingId = "tvNofansTitle";
      TextView tvNofansTitle = rootView.findViewById(R.id.tv_nofans_title);
      if (tvNofansTitle == null) {
        break missingView;
      }

      missingId = "tvNofreeTitle";
      TextView tvNofreeTitle = rootView.findViewById(R.id.tv_nofree_title);
      if (tvNofreeTitle == null) {
        break missingView;
      }

      missingId = "tvSetupFans";
      TextView tvSetupFans = rootView.findViewById(R.id.tv_setup_fans);
      if (tvSetupFans == null) {
        break missingView;
      }

      missingId = "viewLine2";
      // The four viewLine lookups run last, so they are reached only after every widget above has
      // been found.
      View viewLine2 = rootView.findViewById(R.id.view_line_2);
      if (viewLine2 == null) {
        break missingView;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.view_line_3);
      if (viewLine3 == null) {
        break missingView;
      }

      missingId = "viewLine4";
      View viewLine4 = rootView.findViewById(R.id.view_line_4);
      if (viewLine4 == null) {
        break missingView;
      }

      missingId = "viewLine5";
      View viewLine5 = rootView.findViewById(R.id.view_line_5);
      if (viewLine5 == null) {
        break missingView;
      }

      // Reached only if all twenty-seven lookups succeeded. The cast throws a ClassCastException
      // if rootView is not a ConstraintLayout, which can happen when bind is called directly on
      // some other view.
      return new AcitivityGoldSetBinding((ConstraintLayout) rootView, btnConfirm, cbAgreement,
          clFans, clNofans, etFans, etGold, groupFans, groupFree, groupGold, ivFreeSwitch, ivIcon1,
          ivIcon2, ivNofreeSwitch, tvEtGoldTitle, tvFansHint, tvFansMin, tvFansSpecial,
          tvFansTitle, tvFreeTitle, tvGoldMin, tvNofansTitle, tvNofreeTitle, tvSetupFans, viewLine2,
          viewLine3, viewLine4, viewLine5);
    }
    // Reached only through a break. Example: if btnConfirm is found but cb_agreement is not, the
    // message ends with cbAgreement and no later IDs are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
