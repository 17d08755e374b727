/*
 * Binds the five image and text views of the gift entry layout, either to a view supplied by the
 * caller or to a parent into which the layout has just been inflated. Both routes end in bind,
 * which checks every lookup and builds the binding only when all five views exist.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivOnly;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemGiftBinding(@NonNull View rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivGift, @NonNull ImageView ivOnly, @NonNull TextView tvName,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivGift = ivGift;
    this.ivOnly = ivOnly;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with
    // an exception named after the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so bind then searches parent
    // and getRoot later returns parent itself rather than a view created from the layout.
    inflater.inflate(R.layout.item_gift, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_download;
      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      missingId = "ivGift";
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_only;
      missingId = "ivOnly";
      ImageView ivOnly = rootView.findViewById(id);
      if (ivOnly == null) {
        break missingId;
      }

      id = R.id.tv_name;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // No cast is needed because the root field is declared as plain View.
      return new ItemGiftBinding(rootView, ivDownload, ivGift, ivOnly, tvName, tvPrice);
    }
    // missingId holds the name from the lookup that failed, such as tvPrice when tv_price is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
