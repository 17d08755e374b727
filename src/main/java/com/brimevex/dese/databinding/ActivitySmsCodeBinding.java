/*
 * Binds the six views of the SMS code screen layout to typed fields whose root is a
 * `ConstraintLayout`. `inflate` inflates the layout and hands its root to `bind`. `bind` looks up
 * each view in field order and stops at the first one it cannot find, throwing a
 * `NullPointerException` that names it. When all six are present, `bind` passes them to the
 * private constructor.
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

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.TitleView;
import com.brimevex.dese.widget.SeparatedEditText;

public final class ActivitySmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final SeparatedEditText etSms;

  @NonNull
  public final TitleView title;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitle;

  private ActivitySmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull SeparatedEditText etSms, @NonNull TitleView title,
      @NonNull TextView tvPhone, @NonNull TextView tvSend, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etSms = etSms;
    this.title = title;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A true `attachToParent` needs a non-null `parent`. Otherwise the `addView` call fails with
   * `NullPointerException`.
   */
  @NonNull
  public static ActivitySmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the layout root, which `bind` casts.
    // `parent` is used only to derive layout parameters.
    View root = inflater.inflate(R.layout.activity_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        missingId = "btnConfirm";
        break missingId;
      }

      id = R.id.et_sms;
      SeparatedEditText etSms = rootView.findViewById(id);
      if (etSms == null) {
        missingId = "etSms";
        break missingId;
      }

      // This id is taken from the `com.cc.weblib` `R` class, not the app's own. The layout must
      // give the title view that library's id or the lookup returns null.
      id = com.cc.weblib.R.id.title;
      // `findViewById` is generic, so a view with this id that is not a `TitleView` throws
      // `ClassCastException` at this assignment.
      TitleView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        missingId = "tvPhone";
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        missingId = "tvSend";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // The root cast comes last, so a root of another type passes every lookup and then fails
      // here with `ClassCastException`.
      return new ActivitySmsCodeBinding((ConstraintLayout) rootView, btnConfirm, etSms, title,
          tvPhone, tvSend, tvTitle);
    }
    // If `tv_send` were missing, the message would end with "tvSend", the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
