/*
 * Binds the seventeen child views of the dialog_pk_target_list layout to final fields and exposes
 * the root through getRoot. Inflation goes through inflate, which can add the root to a parent and
 * then calls bind. bind can also be used on an existing tree. bind resolves ids one at a time in
 * declaration order, building the binding only when every view exists and otherwise throwing with
 * the name of the first missing one. Several fields are types from other libraries, and each must
 * sit under its id with a matching class.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.cc.weblib.dsbridge.DWebView;
import com.zhkate.fzzuxb.R;

public final class DialogPkTargetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInfo;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to the views it
   * references. It is still required here like any other view.
   */
  @NonNull
  public final Group groupRoute;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPkSwitch;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * The two lists differ in type: recycler_view must be a RefreshRecyclerView and
   * recyclerView_route a plain RecyclerView. A mismatch throws ClassCastException at the typed
   * assignment in bind, not the missing-view error.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewRoute;

  @NonNull
  public final Space spaceCloseMargin;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvEnterPool;

  @NonNull
  public final TextView tvNowRoute;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvPkSwitch;

  @NonNull
  public final TextView tvRouteHint;

  @NonNull
  public final TextView tvRouteMore;

  @NonNull
  public final View viewBg;

  @NonNull
  public final DWebView wvRule;

  /**
   * Parameter order mirrors bind's call. Among arguments of the same type, such as seven
   * TextViews, a swap compiles but binds the wrong view.
   */
  private DialogPkTargetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInfo, @NonNull Group groupRoute, @NonNull ImageView ivClose,
      @NonNull ImageView ivPkSwitch, @NonNull ImageView ivTopBg,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RecyclerView recyclerViewRoute,
      @NonNull Space spaceCloseMargin, @NonNull Space spaceTopMargin, @NonNull TextView tvEnterPool,
      @NonNull TextView tvNowRoute, @NonNull TextView tvNull, @NonNull TextView tvPkSwitch,
      @NonNull TextView tvRouteHint, @NonNull TextView tvRouteMore, @NonNull View viewBg,
      @NonNull DWebView wvRule) {
    this.rootView = rootView;
    this.clInfo = clInfo;
    this.groupRoute = groupRoute;
    this.ivClose = ivClose;
    this.ivPkSwitch = ivPkSwitch;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.recyclerViewRoute = recyclerViewRoute;
    this.spaceCloseMargin = spaceCloseMargin;
    this.spaceTopMargin = spaceTopMargin;
    this.tvEnterPool = tvEnterPool;
    this.tvNowRoute = tvNowRoute;
    this.tvNull = tvNull;
    this.tvPkSwitch = tvPkSwitch;
    this.tvRouteHint = tvRouteHint;
    this.tvRouteMore = tvRouteMore;
    this.viewBg = viewBg;
    this.wvRule = wvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, the same tree the fields refer to.
    return rootView;
  }

  @NonNull
  public static DialogPkTargetListBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkTargetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout's own root for bind's cast. Attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.dialog_pk_target_list, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkTargetListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup that returns null breaks here and skips every later lookup and the construction.
    missingId: {
      // missingId tracks the field under lookup. If cl_info is absent, nothing else is searched
      // and the message ends "clInfo".
      missingId = "clInfo";
      ConstraintLayout clInfo = rootView.findViewById(R.id.cl_info);
      if (clInfo == null) {
        break missingId;
      }

      missingId = "groupRoute";
      Group groupRoute = rootView.findViewById(R.id.group_route);
      if (groupRoute == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivPkSwitch";
      ImageView ivPkSwitch = rootView.findViewById(R.id.iv_pk_switch);
      if (ivPkSwitch == null) {
        break missingId;
      }

      missingId = "ivTopBg";
      ImageView ivTopBg = rootView.findViewById(R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewRoute";
      // This id mixes camel case and an underscore, unlike the others. A missing view is still
      // reported as "recyclerViewRoute".
      RecyclerView recyclerViewRoute = rootView.findViewById(R.id.recyclerView_route);
      if (recyclerViewRoute == null) {
        break missingId;
      }

      missingId = "spaceCloseMargin";
      Space spaceCloseMargin = rootView.findViewById(R.id.space_close_margin);
      if (spaceCloseMargin == null) {
        break missingId;
      }

      missingId = "spaceTopMargin";
      Space spaceTopMargin = rootView.findViewById(R.id.space_top_margin);
      if (spaceTopMargin == null) {
        break missingId;
      }

      missingId = "tvEnterPool";
      TextView tvEnterPool = rootView.findViewById(R.id.tv_enter_pool);
      if (tvEnterPool == null) {
        break missingId;
      }

      missingId = "tvNowRoute";
      TextView tvNowRoute = rootView.findViewById(R.id.tv_now_route);
      if (tvNowRoute == null) {
        break missingId;
      }

      missingId = "tvNull";
      TextView tvNull = rootView.findViewById(R.id.tv_null);
      if (tvNull == null) {
        break missingId;
      }

      missingId = "tvPkSwitch";
      TextView tvPkSwitch = rootView.findViewById(R.id.tv_pk_switch);
      if (tvPkSwitch == null) {
        break missingId;
      }

      missingId = "tvRouteHint";
      TextView tvRouteHint = rootView.findViewById(R.id.tv_route_hint);
      if (tvRouteHint == null) {
        break missingId;
      }

      missingId = "tvRouteMore";
      TextView tvRouteMore = rootView.findViewById(R.id.tv_route_more);
      if (tvRouteMore == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      missingId = "wvRule";
      // wvRule is the last lookup, so it is checked only when the sixteen earlier views were
      // found. A DWebView must sit under wv_rule.
      DWebView wvRule = rootView.findViewById(R.id.wv_rule);
      if (wvRule == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogPkTargetListBinding((ConstraintLayout) rootView, clInfo, groupRoute, ivClose,
          ivPkSwitch, ivTopBg, recyclerView, recyclerViewRoute, spaceCloseMargin, spaceTopMargin,
          tvEnterPool, tvNowRoute, tvNull, tvPkSwitch, tvRouteHint, tvRouteMore, viewBg, wvRule);
    }
    // Only the first missing view is named. Fixing it may reveal the next one on the following
    // run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
