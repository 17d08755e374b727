/*
 * Binds the twenty-two child views of the activity_desc_modify layout, whose root is a ScrollView,
 * to final typed fields. inflate creates the layout without attaching it, optionally adds it to
 * the parent, and passes it to bind. bind searches the root for each id in field order and records
 * the name of the view it is about to look for. On the first null it jumps out and throws. Only
 * when all lookups succeed does it call the private constructor, so every instance holds a
 * complete, non-null set of views.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.ImageAddView;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityDescModifyBinding implements ViewBinding {
  /**
   * Top-level view handed to bind and cast to ScrollView; getRoot returns it so callers can
   * install the whole layout.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields are assigned once in the constructor and never reassigned. Because bind rejects any
   * null lookup, they can be used without null checks for as long as the binding lives.
   */
  @NonNull
  public final EditText etDesc;

  /**
   * Exposed only as an EditText. This class never reads the entered text, so any parsing of the
   * price input is left to callers.
   */
  @NonNull
  public final EditText etFansPrice;

  @NonNull
  public final EditText etOrdinaryPrice;

  @NonNull
  public final EditText etRoomTitle;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLayTop;

  @NonNull
  public final ImageView ivRecommend;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFansPriceTitle;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvLayTop;

  @NonNull
  public final TextView tvOrdinaryPriceTitle;

  @NonNull
  public final TextView tvPriceSetting;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRoomTitle;

  @NonNull
  public final ImageAddView viewImageAdd;

  /**
   * Plain View references with no subtype, so callers get only base View methods such as
   * setVisibility unless they cast.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLineFansPrice;

  /**
   * Private; bind is its only caller and passes the views in the order the fields are declared.
   * Adding a field means updating both this parameter list and the call in bind.
   */
  private ActivityDescModifyBinding(@NonNull ScrollView rootView, @NonNull EditText etDesc,
      @NonNull EditText etFansPrice, @NonNull EditText etOrdinaryPrice,
      @NonNull EditText etRoomTitle, @NonNull RoundImageView ivCover, @NonNull ImageView ivLayTop,
      @NonNull ImageView ivRecommend, @NonNull TextView tvCover, @NonNull TextView tvDesc,
      @NonNull TextView tvFansPriceTitle, @NonNull TextView tvImage, @NonNull TextView tvLayTop,
      @NonNull TextView tvOrdinaryPriceTitle, @NonNull TextView tvPriceSetting,
      @NonNull TextView tvRecommend, @NonNull TextView tvRoomTitle,
      @NonNull ImageAddView viewImageAdd, @NonNull View viewLine1, @NonNull View viewLine3,
      @NonNull View viewLine4, @NonNull View viewLine5, @NonNull View viewLineFansPrice) {
    this.rootView = rootView;
    this.etDesc = etDesc;
    this.etFansPrice = etFansPrice;
    this.etOrdinaryPrice = etOrdinaryPrice;
    this.etRoomTitle = etRoomTitle;
    this.ivCover = ivCover;
    this.ivLayTop = ivLayTop;
    this.ivRecommend = ivRecommend;
    this.tvCover = tvCover;
    this.tvDesc = tvDesc;
    this.tvFansPriceTitle = tvFansPriceTitle;
    this.tvImage = tvImage;
    this.tvLayTop = tvLayTop;
    this.tvOrdinaryPriceTitle = tvOrdinaryPriceTitle;
    this.tvPriceSetting = tvPriceSetting;
    this.tvRecommend = tvRecommend;
    this.tvRoomTitle = tvRoomTitle;
    this.viewImageAdd = viewImageAdd;
    this.viewLine1 = viewLine1;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
    this.viewLineFansPrice = viewLineFansPrice;
  }

  /**
   * Overrides the ViewBinding method with the ScrollView return type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, which
    // is what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_desc_modify, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescModifyBinding bind(@NonNull View rootView) {
    // Set before every lookup, so breaking out of the labeled block leaves the name of the view
    // that was not found.
    String missingId;
    // The order matters only for the error. For example, if both et_desc and view_line_5 were
    // absent, etDesc is found null first and is the name reported.
    missingId: {
      missingId = "etDesc";
      EditText etDesc = rootView.findViewById(R.id.et_desc);
      if (etDesc == null) {
        break missingId;
      }

      missingId = "etFansPrice";
      EditText etFansPrice = rootView.findViewById(R.id.et_fans_price);
      if (etFansPrice == null) {
        break missingId;
      }

      missingId = "etOrdinaryPrice";
      EditText etOrdinaryPrice = rootView.findViewById(R.id.et_ordinary_price);
      if (etOrdinaryPrice == null) {
        break missingId;
      }

      missingId = "etRoomTitle";
      EditText etRoomTitle = rootView.findViewById(R.id.et_room_title);
      if (etRoomTitle == null) {
        break missingId;
      }

      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivLayTop";
      ImageView ivLayTop = rootView.findViewById(R.id.iv_lay_top);
      if (ivLayTop == null) {
        break missingId;
      }

      missingId = "ivRecommend";
      ImageView ivRecommend = rootView.findViewById(R.id.iv_recommend);
      if (ivRecommend == null) {
        break missingId;
      }

      missingId = "tvCover";
      TextView tvCover = rootView.findViewById(R.id.tv_cover);
      if (tvCover == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvFansPriceTitle";
      TextView tvFansPriceTitle = rootView.findViewById(R.id.tv_fans_price_title);
      if (tvFansPriceTitle == null) {
        break missingId;
      }

      missingId = "tvImage";
      TextView tvImage = rootView.findViewById(R.id.tv_image);
      if (tvImage == null) {
        break missingId;
      }

      missingId = "tvLayTop";
      TextView tvLayTop = rootView.findViewById(R.id.tv_lay_top);
      if (tvLayTop == null) {
        break missingId;
      }

      missingId = "tvOrdinaryPriceTitle";
      TextView tvOrdinaryPriceTitle = rootView.findViewById(R.id.tv_ordinary_price_title);
      if (tvOrdinaryPriceTitle == null) {
        break missingId;
      }

      missingId = "tvPriceSetting";
      TextView tvPriceSetting = rootView.findViewById(R.id.tv_price_setting);
      if (tvPriceSetting == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvRoomTitle";
      TextView tvRoomTitle = rootView.findViewById(R.id.tv_room_title);
      if (tvRoomTitle == null) {
        break missingId;
      }

      missingId = "viewImageAdd";
      ImageAddView viewImageAdd = rootView.findViewById(R.id.view_image_add);
      if (viewImageAdd == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.view_line_1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.view_line_3);
      if (viewLine3 == null) {
        break missingId;
      }

      missingId = "viewLine4";
      View viewLine4 = rootView.findViewById(R.id.view_line_4);
      if (viewLine4 == null) {
        break missingId;
      }

      missingId = "viewLine5";
      View viewLine5 = rootView.findViewById(R.id.view_line_5);
      if (viewLine5 == null) {
        break missingId;
      }

      missingId = "viewLineFansPrice";
      View viewLineFansPrice = rootView.findViewById(R.id.view_line_fans_price);
      if (viewLineFansPrice == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups returned non-null. The ScrollView cast throws
      // ClassCastException if the root passed in is another type.
      return new ActivityDescModifyBinding((ScrollView) rootView, etDesc, etFansPrice,
          etOrdinaryPrice, etRoomTitle, ivCover, ivLayTop, ivRecommend, tvCover, tvDesc,
          tvFansPriceTitle, tvImage, tvLayTop, tvOrdinaryPriceTitle, tvPriceSetting, tvRecommend,
          tvRoomTitle, viewImageAdd, viewLine1, viewLine3, viewLine4, viewLine5, viewLineFansPrice);
    }
    // The message uses the field name rather than the resource name; for example, a missing
    // view_line_fans_price gives "Missing required view with ID: viewLineFansPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
