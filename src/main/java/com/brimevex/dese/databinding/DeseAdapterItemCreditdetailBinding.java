/*
 * Holds direct references to the views of an item layout whose root is a CardView, so callers read
 * fields instead of searching the tree each time. The static bind method is the only way to build
 * an instance. It looks up eleven child views by resource ID in a fixed order, stops at the first
 * one it cannot find and throws. Otherwise it passes all eleven, plus the cast root, to the
 * private constructor, and getRoot hands back that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.TextViewDrawable;

public final class DeseAdapterItemCreditdetailBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as CardView; it is the one getRoot returns and is not one of the
   * looked-up children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSubtitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView imgAuthentication;

  @NonNull
  public final TextView tvAuthenticationUser;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescHint;

  /**
   * Filled from whatever view carries R.id.tv_subtitle1; if that view is not a TextViewDrawable,
   * the assignment in bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextViewDrawable tvSubtitle1;

  @NonNull
  public final TextViewDrawable tvSubtitle2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so that every instance comes from bind, which has already checked each argument is
   * non-null.
   */
  private DeseAdapterItemCreditdetailBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clSubtitle, @NonNull ImageView icon, @NonNull ImageView icon1,
      @NonNull ImageView imgAuthentication, @NonNull TextView tvAuthenticationUser,
      @NonNull TextView tvDesc, @NonNull TextView tvDescHint, @NonNull TextViewDrawable tvSubtitle1,
      @NonNull TextViewDrawable tvSubtitle2, @NonNull TextView tvTitle, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.clSubtitle = clSubtitle;
    this.icon = icon;
    this.icon1 = icon1;
    this.imgAuthentication = imgAuthentication;
    this.tvAuthenticationUser = tvAuthenticationUser;
    this.tvDesc = tvDesc;
    this.tvDescHint = tvDescHint;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTitle = tvTitle;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemCreditdetailBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.cl_subtitle;
      missingId = "clSubtitle";
      // findViewById tests the root itself and then its descendants, returning the first match or
      // null; a null here sends control out of the labelled block to the throw below.
      ConstraintLayout clSubtitle = rootView.findViewById(id);
      if (clSubtitle == null) {
        break missingId;
      }

      // This ID is read from the com.cc.weblib R class rather than from the app's R imported
      // above.
      id = com.cc.weblib.R.id.icon;
      missingId = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      missingId = "icon1";
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.img_authentication;
      missingId = "imgAuthentication";
      ImageView imgAuthentication = rootView.findViewById(id);
      if (imgAuthentication == null) {
        break missingId;
      }

      id = R.id.tv_authentication_user;
      missingId = "tvAuthenticationUser";
      TextView tvAuthenticationUser = rootView.findViewById(id);
      if (tvAuthenticationUser == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_hint;
      missingId = "tvDescHint";
      TextView tvDescHint = rootView.findViewById(id);
      if (tvDescHint == null) {
        break missingId;
      }

      id = R.id.tv_subtitle1;
      missingId = "tvSubtitle1";
      TextViewDrawable tvSubtitle1 = rootView.findViewById(id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle2;
      missingId = "tvSubtitle2";
      TextViewDrawable tvSubtitle2 = rootView.findViewById(id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to;
      missingId = "tvTo";
      TextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null. The root cast throws
      // ClassCastException if the view is not a CardView, and it runs after the child lookups, so
      // a missing child is reported first.
      return new DeseAdapterItemCreditdetailBinding((CardView) rootView, clSubtitle, icon, icon1,
          imgAuthentication, tvAuthenticationUser, tvDesc, tvDescHint, tvSubtitle1, tvSubtitle2,
          tvTitle, tvTo);
    }
    // Reached only through a break, with missingId holding the field name of the failed lookup.
    // For example, if clSubtitle and icon are found but icon1 is not, the message ends with
    // "icon1" and the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
