/*
 * Holds typed references to the views of the dialog_calendar layout, whose root must be a
 * LinearLayout. A caller gets an instance either from inflate, which builds the tree from the
 * layout, or from bind on a tree that already exists. bind resolves all eight children by id
 * before it calls the private constructor, so every public field is non-null once an instance
 * exists. getRoot returns the root held at construction, and the binding keeps no other state.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.calendar.CalendarView;

public final class DeseWidgetDialogCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout MonthLableView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private DeseWidgetDialogCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout MonthLableView, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRoot, @NonNull TextView tvConfirm, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.MonthLableView = MonthLableView;
    this.calendarView = calendarView;
    this.clContent = clContent;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned unattached;
    // the caller adds it to a window or container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the inflated root rather than the parent.
    // That root is what bind searches and casts. When attachToParent is true, the root is added to
    // the parent as a separate step.
    View root = inflater.inflate(R.layout.dese_widget_dialog_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogCalendarBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The lookups run in a fixed order and stop at the first missing view, so later ids are never
    // checked. If both cl_content and tv_title were absent, only clContent would appear in the
    // message. The name reported is the field name, not the resource id, for example calendarView
    // for calendar_view.
    missingId: {
      missingId = "MonthLableView";
      RelativeLayout MonthLableView = rootView.findViewById(R.id.MonthLableView);
      if (MonthLableView == null) {
        break missingId;
      }

      missingId = "calendarView";
      CalendarView calendarView = rootView.findViewById(R.id.calendar_view);
      if (calendarView == null) {
        break missingId;
      }

      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "llRoot";
      LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
      if (llRoot == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with a ClassCastException rather than the missing-view error below.
      return new DeseWidgetDialogCalendarBinding((LinearLayout) rootView, MonthLableView,
          calendarView, clContent, ivClose, llRoot, tvConfirm, tvReset, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
