/*
 * Gives typed access to the check box, five edit fields, image view, delete row and three text
 * views of the dese_fragment_me_market_address_add layout. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each child by id in a fixed order and stops at
 * the first one that is absent, reporting it in the exception. Otherwise it wraps all eleven
 * children, together with the LinearLayout root, in a new instance. Every field is final and is
 * set only in the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DeseFragmentMeMarketAddressAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbPick;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etDetailCity;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RelativeLayout rlDelAddress;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCityPick;

  /**
   * Private, so instances come only from bind, which has already rejected null for each of the
   * eleven child views.
   */
  private DeseFragmentMeMarketAddressAddBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbPick, @NonNull EditText etAddress, @NonNull EditText etCity,
      @NonNull EditText etDetailCity, @NonNull EditText etName, @NonNull EditText etPhone,
      @NonNull ImageView icon, @NonNull RelativeLayout rlDelAddress, @NonNull TextView tv,
      @NonNull TextView tv1, @NonNull TextView tvCityPick) {
    this.rootView = rootView;
    this.cbPick = cbPick;
    this.etAddress = etAddress;
    this.etCity = etCity;
    this.etDetailCity = etDetailCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.icon = icon;
    this.rlDelAddress = rlDelAddress;
    this.tv = tv;
    this.tv1 = tv1;
    this.tvCityPick = tvCityPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeMarketAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated with attachToParent false so that the method always returns the layout's
   * own root. If attachToParent is true, the root is added to parent by hand, and a null parent
   * then fails in addView.
   */
  @NonNull
  public static DeseFragmentMeMarketAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_me_market_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeMarketAddressAddBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being searched for; each break jumps past the return to
    // the throw, carrying that name with it.
    String missingId;
    missingId: {
      missingId = "cbPick";
      CheckBox cbPick = rootView.findViewById(R.id.cbPick);
      if (cbPick == null) {
        break missingId;
      }

      missingId = "etAddress";
      EditText etAddress = rootView.findViewById(R.id.etAddress);
      if (etAddress == null) {
        break missingId;
      }

      missingId = "etCity";
      EditText etCity = rootView.findViewById(R.id.etCity);
      if (etCity == null) {
        break missingId;
      }

      missingId = "etDetailCity";
      EditText etDetailCity = rootView.findViewById(R.id.etDetailCity);
      if (etDetailCity == null) {
        break missingId;
      }

      missingId = "etName";
      EditText etName = rootView.findViewById(R.id.etName);
      if (etName == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.etPhone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "icon";
      // This id is read from the com.cc.weblib R class rather than the app's R, so the icon view
      // in this layout has to carry that library's id to be found.
      ImageView icon = rootView.findViewById(com.cc.weblib.R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "rlDelAddress";
      RelativeLayout rlDelAddress = rootView.findViewById(R.id.rlDelAddress);
      if (rlDelAddress == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      missingId = "tv1";
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      missingId = "tvCityPick";
      TextView tvCityPick = rootView.findViewById(R.id.tvCityPick);
      if (tvCityPick == null) {
        break missingId;
      }

      // Runs only after all eleven lookups are non-null; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DeseFragmentMeMarketAddressAddBinding((LinearLayout) rootView, cbPick, etAddress,
          etCity, etDetailCity, etName, etPhone, icon, rlDelAddress, tv, tv1, tvCityPick);
    }
    // For example, if cbPick through etPhone are all found but icon is not, the message ends in
    // icon, and rlDelAddress and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
