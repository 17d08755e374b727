/*
 * Gives typed access to the views in the activity_retrieve_input layout. One field is itself a
 * binding of an included layout rather than a view. inflate builds the tree and hands its root to
 * bind. bind finds the included view and four child views by id, binds the included one through
 * ItemRetrieveSelectBinding, and passes everything to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityRetrieveInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included layout, so its inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final ItemRetrieveSelectBinding clPersonalTop;

  @NonNull
  public final EditText etMail;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvSubmit;

  private ActivityRetrieveInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRetrieveSelectBinding clPersonalTop, @NonNull EditText etMail,
      @NonNull EditText etNickname, @NonNull EditText etPhone, @NonNull TextView tvAnswer,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.clPersonalTop = clPersonalTop;
    this.etMail = etMail;
    this.etNickname = etNickname;
    this.etPhone = etPhone;
    this.tvAnswer = tvAnswer;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrieveInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_retrieve_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveInputBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.cl_personal_top;
      // Looked up as a plain View because it only serves as the root handed to the nested
      // binding's bind.
      View clPersonalTop = rootView.findViewById(id);
      if (clPersonalTop == null) {
        missingName = "clPersonalTop";
        break missingId;
      }
      // The nested bind runs its own checks and can throw a missing-view exception naming a field
      // of the included layout. That happens before etMail and the later ids here are checked.
      ItemRetrieveSelectBinding binding_clPersonalTop = ItemRetrieveSelectBinding.bind(clPersonalTop);

      id = R.id.et_mail;
      EditText etMail = rootView.findViewById(id);
      if (etMail == null) {
        missingName = "etMail";
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(id);
      if (etNickname == null) {
        missingName = "etNickname";
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        missingName = "etPhone";
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        missingName = "tvAnswer";
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        missingName = "tvSubmit";
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so a different root
      // class fails here with ClassCastException.
      return new ActivityRetrieveInputBinding((ConstraintLayout) rootView, binding_clPersonalTop,
          etMail, etNickname, etPhone, tvAnswer, tvSubmit);
    }
    // Example: if etMail is absent, the message is "Missing required view with ID: etMail", and
    // etNickname, etPhone, tvAnswer and tvSubmit are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
