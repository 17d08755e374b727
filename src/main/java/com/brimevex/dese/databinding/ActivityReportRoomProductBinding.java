/*
 * Binds the activity_report_room_product layout, a form inside a ScrollView, to typed final
 * fields: contact, problem and verify inputs, a label grid, a verify image, title texts, a submit
 * text and an image-add view. inflate produces the view tree and passes it to bind. bind looks up
 * each id in turn and builds the instance only when every one is found. If any is missing, it
 * throws a NullPointerException naming that field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.ImageAddView;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and it reaches that
 * point only after each lookup has returned a view.
 */
public final class ActivityReportRoomProductBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as ScrollView, which is the class the root must have for the
   * cast in bind to succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etProblem;

  @NonNull
  public final EditText etVerify;

  @NonNull
  public final GridLayout glLabelRoot;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLabelTitle;

  @NonNull
  public final TextView tvProblemTitle;

  @NonNull
  public final TextView tvScreenshotTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVerifyTitle;

  /**
   * Typed as the project's own ImageAddView, so the view declared in the layout under
   * view_image_add must be that class or a subclass of it.
   */
  @NonNull
  public final ImageAddView viewImageAdd;

  /**
   * Assigns references without checks; its arguments must keep the order of the call in bind,
   * where the EditText and TextView runs would accept a swapped argument without a compile error.
   */
  private ActivityReportRoomProductBinding(@NonNull ScrollView rootView,
      @NonNull EditText etContact, @NonNull EditText etProblem, @NonNull EditText etVerify,
      @NonNull GridLayout glLabelRoot, @NonNull ImageView ivVerify,
      @NonNull TextView tvContactTitle, @NonNull TextView tvDesc, @NonNull TextView tvLabelTitle,
      @NonNull TextView tvProblemTitle, @NonNull TextView tvScreenshotTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvVerifyTitle,
      @NonNull ImageAddView viewImageAdd) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etProblem = etProblem;
    this.etVerify = etVerify;
    this.glLabelRoot = glLabelRoot;
    this.ivVerify = ivVerify;
    this.tvContactTitle = tvContactTitle;
    this.tvDesc = tvDesc;
    this.tvLabelTitle = tvLabelTitle;
    this.tvProblemTitle = tvProblemTitle;
    this.tvScreenshotTitle = tvScreenshotTitle;
    this.tvSubmit = tvSubmit;
    this.tvVerifyTitle = tvVerifyTitle;
    this.viewImageAdd = viewImageAdd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_report_room_product and returns its binding; attachToParent controls whether
   * the inflated root is also added to parent.
   */
  @NonNull
  public static ActivityReportRoomProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not parent, is returned and searched by
    // bind, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_report_room_product, parent, false);
    // Adding happens before bind, so a failed lookup leaves the view already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportRoomProductBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    // Steps run in field order and the first null breaks out to the throw; with etVerify and
    // tvSubmit both absent, only etVerify is reported.
    missingId: {
      missingId = "etContact";
      EditText etContact = rootView.findViewById(R.id.et_contact);
      if (etContact == null) {
        break missingId;
      }

      missingId = "etProblem";
      EditText etProblem = rootView.findViewById(R.id.et_problem);
      if (etProblem == null) {
        break missingId;
      }

      missingId = "etVerify";
      EditText etVerify = rootView.findViewById(R.id.et_verify);
      if (etVerify == null) {
        break missingId;
      }

      missingId = "glLabelRoot";
      GridLayout glLabelRoot = rootView.findViewById(R.id.gl_label_root);
      if (glLabelRoot == null) {
        break missingId;
      }

      missingId = "ivVerify";
      ImageView ivVerify = rootView.findViewById(R.id.iv_verify);
      if (ivVerify == null) {
        break missingId;
      }

      missingId = "tvContactTitle";
      TextView tvContactTitle = rootView.findViewById(R.id.tv_contact_title);
      if (tvContactTitle == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvLabelTitle";
      TextView tvLabelTitle = rootView.findViewById(R.id.tv_label_title);
      if (tvLabelTitle == null) {
        break missingId;
      }

      missingId = "tvProblemTitle";
      TextView tvProblemTitle = rootView.findViewById(R.id.tv_problem_title);
      if (tvProblemTitle == null) {
        break missingId;
      }

      missingId = "tvScreenshotTitle";
      TextView tvScreenshotTitle = rootView.findViewById(R.id.tv_screenshot_title);
      if (tvScreenshotTitle == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      missingId = "tvVerifyTitle";
      TextView tvVerifyTitle = rootView.findViewById(R.id.tv_verify_title);
      if (tvVerifyTitle == null) {
        break missingId;
      }

      missingId = "viewImageAdd";
      ImageAddView viewImageAdd = rootView.findViewById(R.id.view_image_add);
      if (viewImageAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root element is not a ScrollView; this check
      // comes only after all thirteen lookups have passed.
      return new ActivityReportRoomProductBinding((ScrollView) rootView, etContact, etProblem,
          etVerify, glLabelRoot, ivVerify, tvContactTitle, tvDesc, tvLabelTitle, tvProblemTitle,
          tvScreenshotTitle, tvSubmit, tvVerifyTitle, viewImageAdd);
    }
    // Runs only after a break, and reports the camel-case field name kept in missingId rather than
    // the resource id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
