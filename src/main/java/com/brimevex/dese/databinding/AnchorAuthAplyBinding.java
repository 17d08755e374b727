/*
 * Connects the anchor_auth_aply layout to typed view references. inflate builds a new view tree
 * and hands it to bind; bind looks up each required view by id under the root, stops at the first
 * one not found, and passes the rest to the private constructor. The resulting object holds final
 * references that never change, and getRoot returns the ConstraintLayout the lookups started from.
 * inflate and bind both end in the same checks, so an existing tree and a freshly inflated one are
 * validated alike.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;
import com.brimevex.dese.widget.roundview.RoundConstraintLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field below was found
 * non-null before the object existed.
 */
public final class AnchorAuthAplyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the same view
   * bind searched under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper found under anchor_auth_group; which views it covers is set in the
   * layout, not in this class.
   */
  @NonNull
  public final Group anchorAuthGroup;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView btnSub;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RoundConstraintLayout clCountry;

  @NonNull
  public final EditText etIdcard;

  @NonNull
  public final EditText etName;

  /**
   * Bound as a TextView rather than an EditText, so only TextView methods are reachable through
   * this field even if the layout places a subclass here.
   */
  @NonNull
  public final TextView etPhone;

  /**
   * Typed as the custom RoundImageView, so bind's assignment casts to that class and throws
   * ClassCastException if iv_contrary holds another view type.
   */
  @NonNull
  public final RoundImageView ivContrary;

  @NonNull
  public final ImageView ivContraryAdd;

  @NonNull
  public final ImageView ivContraryDel;

  @NonNull
  public final RoundImageView ivFront;

  @NonNull
  public final ImageView ivFrontAdd;

  @NonNull
  public final ImageView ivFrontDel;

  /**
   * Placeholder views are ConstraintLayout helpers like the Group and Barrier above; they are
   * bound and checked the same way as ordinary views.
   */
  @NonNull
  public final Placeholder placeholderContrary;

  @NonNull
  public final Placeholder placeholderFront;

  @NonNull
  public final Placeholder placeholderHorizontal;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvContraryAdd;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvFrontAdd;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvIdcard;

  @NonNull
  public final TextView tvIdcardTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View viewContrary;

  @NonNull
  public final View viewFront;

  @NonNull
  public final View viewIdcard;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLineCountry;

  /**
   * Only stores the references and does no lookups or checks itself. Argument order must match the
   * call at the end of bind: many parameters share the type TextView or View, so a swapped pair
   * would still compile but bind the wrong view to a field.
   */
  private AnchorAuthAplyBinding(@NonNull ConstraintLayout rootView, @NonNull Group anchorAuthGroup,
      @NonNull Barrier barrier2, @NonNull TextView btnSub, @NonNull ConstraintLayout clContent,
      @NonNull RoundConstraintLayout clCountry, @NonNull EditText etIdcard, @NonNull EditText etName,
      @NonNull TextView etPhone, @NonNull RoundImageView ivContrary, @NonNull ImageView ivContraryAdd,
      @NonNull ImageView ivContraryDel, @NonNull RoundImageView ivFront, @NonNull ImageView ivFrontAdd,
      @NonNull ImageView ivFrontDel, @NonNull Placeholder placeholderContrary,
      @NonNull Placeholder placeholderFront, @NonNull Placeholder placeholderHorizontal,
      @NonNull TextView tvCity, @NonNull TextView tvContentTitle, @NonNull TextView tvContraryAdd,
      @NonNull TextView tvCountry, @NonNull TextView tvCustomer, @NonNull TextView tvFrontAdd,
      @NonNull TextView tvHint, @NonNull TextView tvHint1, @NonNull TextView tvHint2,
      @NonNull TextView tvIdcard, @NonNull TextView tvIdcardTitle, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull View viewContrary, @NonNull View viewFront,
      @NonNull View viewIdcard, @NonNull View viewLine, @NonNull View viewLine1,
      @NonNull View viewLineCountry) {
    this.rootView = rootView;
    this.anchorAuthGroup = anchorAuthGroup;
    this.barrier2 = barrier2;
    this.btnSub = btnSub;
    this.clContent = clContent;
    this.clCountry = clCountry;
    this.etIdcard = etIdcard;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivContrary = ivContrary;
    this.ivContraryAdd = ivContraryAdd;
    this.ivContraryDel = ivContraryDel;
    this.ivFront = ivFront;
    this.ivFrontAdd = ivFrontAdd;
    this.ivFrontDel = ivFrontDel;
    this.placeholderContrary = placeholderContrary;
    this.placeholderFront = placeholderFront;
    this.placeholderHorizontal = placeholderHorizontal;
    this.tvCity = tvCity;
    this.tvContentTitle = tvContentTitle;
    this.tvContraryAdd = tvContraryAdd;
    this.tvCountry = tvCountry;
    this.tvCustomer = tvCustomer;
    this.tvFrontAdd = tvFrontAdd;
    this.tvHint = tvHint;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvIdcard = tvIdcard;
    this.tvIdcardTitle = tvIdcardTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.viewContrary = viewContrary;
    this.viewFront = viewFront;
    this.viewIdcard = viewIdcard;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLineCountry = viewLineCountry;
  }

  /**
   * Returns the ConstraintLayout that bind cast and stored; after inflate, this is the newly
   * created tree root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new tree from anchor_auth_aply and binds it. The inflater receives parent with
   * attach set to false, so the root gets layout params built for that parent but is not added to
   * it. Attaching is then done here with addView, and only when attachToParent is true. The value
   * passed to bind is therefore always the inflated root itself; inflating with attach true would
   * return the parent instead.
   */
  @NonNull
  public static AnchorAuthAplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.anchor_auth_aply, parent, false);
    if (attachToParent) {
      // This runs before bind, so if a required id is absent, the view is already in parent when
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each view with findViewById, which searches rootView and its descendants, in the
   * fixed order below. The labeled block lets any failed lookup jump straight to the throw while
   * id and field still describe that view. Example: if tv_city is absent, the 17 lookups before it
   * succeed, field is "tvCity" at the break, and the exception message ends with tvCity. The
   * lookups after it never run.
   */
  @NonNull
  public static AnchorAuthAplyBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    // Declared outside the labeled block so it is still in scope at the throw. Every break follows
    // an assignment to it, so it is definitely assigned on each path that reaches the throw.
    String field;
    missingId: {
      // Each step sets id and field before its lookup and null check, so on a break both name the
      // view that was just looked for.
      id = R.id.anchor_auth_group;
      field = "anchorAuthGroup";
      // The generic findViewById result is cast to Group on assignment, so a view of a different
      // class under this id throws ClassCastException instead of returning null.
      Group anchorAuthGroup = rootView.findViewById(id);
      if (anchorAuthGroup == null) {
        break missingId;
      }

      id = R.id.barrier2;
      field = "barrier2";
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      field = "btnSub";
      TextView btnSub = rootView.findViewById(id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.cl_content;
      field = "clContent";
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_country;
      field = "clCountry";
      // Cast to the custom RoundConstraintLayout; cl_country must be that class or a subclass of
      // it.
      RoundConstraintLayout clCountry = rootView.findViewById(id);
      if (clCountry == null) {
        break missingId;
      }

      id = R.id.et_idcard;
      field = "etIdcard";
      EditText etIdcard = rootView.findViewById(id);
      if (etIdcard == null) {
        break missingId;
      }

      id = R.id.et_name;
      field = "etName";
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_phone;
      field = "etPhone";
      // Looked up as a TextView to match the field type, so any TextView subclass in the layout
      // passes here.
      TextView etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_contrary;
      field = "ivContrary";
      RoundImageView ivContrary = rootView.findViewById(id);
      if (ivContrary == null) {
        break missingId;
      }

      id = R.id.iv_contrary_add;
      field = "ivContraryAdd";
      ImageView ivContraryAdd = rootView.findViewById(id);
      if (ivContraryAdd == null) {
        break missingId;
      }

      id = R.id.iv_contrary_del;
      field = "ivContraryDel";
      ImageView ivContraryDel = rootView.findViewById(id);
      if (ivContraryDel == null) {
        break missingId;
      }

      id = R.id.iv_front;
      field = "ivFront";
      RoundImageView ivFront = rootView.findViewById(id);
      if (ivFront == null) {
        break missingId;
      }

      id = R.id.iv_front_add;
      field = "ivFrontAdd";
      ImageView ivFrontAdd = rootView.findViewById(id);
      if (ivFrontAdd == null) {
        break missingId;
      }

      id = R.id.iv_front_del;
      field = "ivFrontDel";
      ImageView ivFrontDel = rootView.findViewById(id);
      if (ivFrontDel == null) {
        break missingId;
      }

      id = R.id.placeholder_contrary;
      field = "placeholderContrary";
      Placeholder placeholderContrary = rootView.findViewById(id);
      if (placeholderContrary == null) {
        break missingId;
      }

      id = R.id.placeholder_front;
      field = "placeholderFront";
      Placeholder placeholderFront = rootView.findViewById(id);
      if (placeholderFront == null) {
        break missingId;
      }

      id = R.id.placeholder_horizontal;
      field = "placeholderHorizontal";
      Placeholder placeholderHorizontal = rootView.findViewById(id);
      if (placeholderHorizontal == null) {
        break missingId;
      }

      id = R.id.tv_city;
      field = "tvCity";
      // The TextView lookups from here on differ only in id and field name; to add a new view, add
      // a field, a constructor parameter and one step in the same shape, in matching order.
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      field = "tvContentTitle";
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_contrary_add;
      field = "tvContraryAdd";
      TextView tvContraryAdd = rootView.findViewById(id);
      if (tvContraryAdd == null) {
        break missingId;
      }

      id = R.id.tv_country;
      field = "tvCountry";
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      field = "tvCustomer";
      TextView tvCustomer = rootView.findViewById(id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_front_add;
      field = "tvFrontAdd";
      TextView tvFrontAdd = rootView.findViewById(id);
      if (tvFrontAdd == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      field = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint1;
      field = "tvHint1";
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      id = R.id.tv_hint2;
      field = "tvHint2";
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      id = R.id.tv_idcard;
      field = "tvIdcard";
      TextView tvIdcard = rootView.findViewById(id);
      if (tvIdcard == null) {
        break missingId;
      }

      id = R.id.tv_idcard_title;
      field = "tvIdcardTitle";
      TextView tvIdcardTitle = rootView.findViewById(id);
      if (tvIdcardTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      field = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      field = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // These lookups assign to plain View, so they can fail only because the id is absent, never
      // because of the view's class.
      id = R.id.view_contrary;
      field = "viewContrary";
      View viewContrary = rootView.findViewById(id);
      if (viewContrary == null) {
        break missingId;
      }

      id = R.id.view_front;
      field = "viewFront";
      View viewFront = rootView.findViewById(id);
      if (viewFront == null) {
        break missingId;
      }

      id = R.id.view_idcard;
      field = "viewIdcard";
      View viewIdcard = rootView.findViewById(id);
      if (viewIdcard == null) {
        break missingId;
      }

      id = R.id.view_line;
      field = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line1;
      field = "viewLine1";
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_country;
      field = "viewLineCountry";
      View viewLineCountry = rootView.findViewById(id);
      if (viewLineCountry == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast of rootView to ConstraintLayout runs
      // after them, so a tree with a different root class passes every lookup and then throws
      // ClassCastException here.
      return new AnchorAuthAplyBinding((ConstraintLayout) rootView, anchorAuthGroup, barrier2,
          btnSub, clContent, clCountry, etIdcard, etName, etPhone, ivContrary, ivContraryAdd,
          ivContraryDel, ivFront, ivFrontAdd, ivFrontDel, placeholderContrary, placeholderFront,
          placeholderHorizontal, tvCity, tvContentTitle, tvContraryAdd, tvCountry, tvCustomer,
          tvFrontAdd, tvHint, tvHint1, tvHint2, tvIdcard, tvIdcardTitle, tvName, tvPhone,
          viewContrary, viewFront, viewIdcard, viewLine, viewLine1, viewLineCountry);
    }
    // Reached only through a break. The message gives the binding field name, so a failed tv_city
    // lookup reads "Missing required view with ID: tvCity".
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
