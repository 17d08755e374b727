/*
 * Binds the dialog_share layout to typed fields, so callers can reach its views without their own
 * lookups. Callers get an instance from one of the two inflate methods, which build the view tree
 * and hand it to bind, or from bind on a tree that already exists. bind looks up every child by
 * resource ID in a fixed order. It either builds the instance through the private constructor or
 * throws at the first ID it cannot find, so a returned instance never holds a null field. getRoot
 * returns the top of the tree, which the caller shows or attaches.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and set once in the constructor, so they point at the views found by
   * bind for the whole life of the instance.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clAudit;

  @NonNull
  public final ConstraintLayout clBackPlay;

  @NonNull
  public final ConstraintLayout clCopyToken;

  @NonNull
  public final ConstraintLayout clCreatePoster;

  @NonNull
  public final ConstraintLayout clDelSelf;

  @NonNull
  public final ConstraintLayout clManage;

  @NonNull
  public final ConstraintLayout clMirror;

  @NonNull
  public final ConstraintLayout clPlaySpeed;

  @NonNull
  public final ConstraintLayout clPrivate;

  @NonNull
  public final ConstraintLayout clPullBlack;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final ImageView ivAudit;

  @NonNull
  public final ImageView ivBackPlay;

  @NonNull
  public final ImageView ivCopyToken;

  @NonNull
  public final ImageView ivCreatePoster;

  @NonNull
  public final ImageView ivDelSelf;

  @NonNull
  public final ImageView ivManage;

  @NonNull
  public final ImageView ivMirror;

  @NonNull
  public final ImageView ivPlaySpeed;

  @NonNull
  public final ImageView ivPrivate;

  @NonNull
  public final ImageView ivPullBlack;

  @NonNull
  public final ImageView ivReport;

  /**
   * Held as an android.widget.Space. bind requires it like every other entry, so a layout without
   * space_iv cannot be bound.
   */
  @NonNull
  public final Space spaceIv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvPullBlack;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument
   * against null first. The constructor itself only stores the arguments.
   */
  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clAudit, @NonNull ConstraintLayout clBackPlay,
      @NonNull ConstraintLayout clCopyToken, @NonNull ConstraintLayout clCreatePoster,
      @NonNull ConstraintLayout clDelSelf, @NonNull ConstraintLayout clManage,
      @NonNull ConstraintLayout clMirror, @NonNull ConstraintLayout clPlaySpeed,
      @NonNull ConstraintLayout clPrivate, @NonNull ConstraintLayout clPullBlack,
      @NonNull ConstraintLayout clReport, @NonNull ConstraintLayout clSpace,
      @NonNull ImageView ivAudit, @NonNull ImageView ivBackPlay, @NonNull ImageView ivCopyToken,
      @NonNull ImageView ivCreatePoster, @NonNull ImageView ivDelSelf, @NonNull ImageView ivManage,
      @NonNull ImageView ivMirror, @NonNull ImageView ivPlaySpeed, @NonNull ImageView ivPrivate,
      @NonNull ImageView ivPullBlack, @NonNull ImageView ivReport, @NonNull Space spaceIv,
      @NonNull TextView tvCancel, @NonNull TextView tvPrivate, @NonNull TextView tvPullBlack) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clAudit = clAudit;
    this.clBackPlay = clBackPlay;
    this.clCopyToken = clCopyToken;
    this.clCreatePoster = clCreatePoster;
    this.clDelSelf = clDelSelf;
    this.clManage = clManage;
    this.clMirror = clMirror;
    this.clPlaySpeed = clPlaySpeed;
    this.clPrivate = clPrivate;
    this.clPullBlack = clPullBlack;
    this.clReport = clReport;
    this.clSpace = clSpace;
    this.ivAudit = ivAudit;
    this.ivBackPlay = ivBackPlay;
    this.ivCopyToken = ivCopyToken;
    this.ivCreatePoster = ivCreatePoster;
    this.ivDelSelf = ivDelSelf;
    this.ivManage = ivManage;
    this.ivMirror = ivMirror;
    this.ivPlaySpeed = ivPlaySpeed;
    this.ivPrivate = ivPrivate;
    this.ivPullBlack = ivPullBlack;
    this.ivReport = ivReport;
    this.spaceIv = spaceIv;
    this.tvCancel = tvCancel;
    this.tvPrivate = tvPrivate;
    this.tvPullBlack = tvPullBlack;
  }

  /**
   * Returns the same object on every call: the view passed to bind, or the one built by inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout attributes get no
   * container to build params from, and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent is then used
   * to add the view. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the
    // parent's type. It also makes inflate return the layout's own top view rather than parent,
    // which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // Adding the view here, after inflation, keeps root pointing at the layout's top view. addView
    // appends it as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all the listed IDs, since findViewById checks the view
   * itself and its descendants. The root must also be a ConstraintLayout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets id, searches, and on a null result records the field name and breaks out of
    // this labeled block to the throw. Only a pass through every check reaches the return. Because
    // checks run in this order, only the first absent view is reported: with barrier and cl_audit
    // present but cl_back_play absent, the message ends in clBackPlay.
    missingId: {
      id = R.id.barrier;
      // The result goes into a typed local, so a view with this ID but of another class fails with
      // ClassCastException instead of being reported as missing.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        missingId = "barrier";
        break missingId;
      }

      id = R.id.cl_audit;
      ConstraintLayout clAudit = rootView.findViewById(id);
      if (clAudit == null) {
        missingId = "clAudit";
        break missingId;
      }

      id = R.id.cl_back_play;
      ConstraintLayout clBackPlay = rootView.findViewById(id);
      if (clBackPlay == null) {
        missingId = "clBackPlay";
        break missingId;
      }

      id = R.id.cl_copy_token;
      ConstraintLayout clCopyToken = rootView.findViewById(id);
      if (clCopyToken == null) {
        missingId = "clCopyToken";
        break missingId;
      }

      id = R.id.cl_create_poster;
      ConstraintLayout clCreatePoster = rootView.findViewById(id);
      if (clCreatePoster == null) {
        missingId = "clCreatePoster";
        break missingId;
      }

      id = R.id.cl_del_self;
      ConstraintLayout clDelSelf = rootView.findViewById(id);
      if (clDelSelf == null) {
        missingId = "clDelSelf";
        break missingId;
      }

      id = R.id.cl_manage;
      ConstraintLayout clManage = rootView.findViewById(id);
      if (clManage == null) {
        missingId = "clManage";
        break missingId;
      }

      id = R.id.cl_mirror;
      ConstraintLayout clMirror = rootView.findViewById(id);
      if (clMirror == null) {
        missingId = "clMirror";
        break missingId;
      }

      id = R.id.cl_play_speed;
      ConstraintLayout clPlaySpeed = rootView.findViewById(id);
      if (clPlaySpeed == null) {
        missingId = "clPlaySpeed";
        break missingId;
      }

      id = R.id.cl_private;
      ConstraintLayout clPrivate = rootView.findViewById(id);
      if (clPrivate == null) {
        missingId = "clPrivate";
        break missingId;
      }

      id = R.id.cl_pull_black;
      ConstraintLayout clPullBlack = rootView.findViewById(id);
      if (clPullBlack == null) {
        missingId = "clPullBlack";
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = rootView.findViewById(id);
      if (clReport == null) {
        missingId = "clReport";
        break missingId;
      }

      id = R.id.cl_space;
      ConstraintLayout clSpace = rootView.findViewById(id);
      if (clSpace == null) {
        missingId = "clSpace";
        break missingId;
      }

      id = R.id.iv_audit;
      ImageView ivAudit = rootView.findViewById(id);
      if (ivAudit == null) {
        missingId = "ivAudit";
        break missingId;
      }

      id = R.id.iv_back_play;
      ImageView ivBackPlay = rootView.findViewById(id);
      if (ivBackPlay == null) {
        missingId = "ivBackPlay";
        break missingId;
      }

      id = R.id.iv_copy_token;
      ImageView ivCopyToken = rootView.findViewById(id);
      if (ivCopyToken == null) {
        missingId = "ivCopyToken";
        break missingId;
      }

      id = R.id.iv_create_poster;
      ImageView ivCreatePoster = rootView.findViewById(id);
      if (ivCreatePoster == null) {
        missingId = "ivCreatePoster";
        break missingId;
      }

      id = R.id.iv_del_self;
      ImageView ivDelSelf = rootView.findViewById(id);
      if (ivDelSelf == null) {
        missingId = "ivDelSelf";
        break missingId;
      }

      id = R.id.iv_manage;
      ImageView ivManage = rootView.findViewById(id);
      if (ivManage == null) {
        missingId = "ivManage";
        break missingId;
      }

      id = R.id.iv_mirror;
      ImageView ivMirror = rootView.findViewById(id);
      if (ivMirror == null) {
        missingId = "ivMirror";
        break missingId;
      }

      id = R.id.iv_play_speed;
      ImageView ivPlaySpeed = rootView.findViewById(id);
      if (ivPlaySpeed == null) {
        missingId = "ivPlaySpeed";
        break missingId;
      }

      id = R.id.iv_private;
      ImageView ivPrivate = rootView.findViewById(id);
      if (ivPrivate == null) {
        missingId = "ivPrivate";
        break missingId;
      }

      id = R.id.iv_pull_black;
      ImageView ivPullBlack = rootView.findViewById(id);
      if (ivPullBlack == null) {
        missingId = "ivPullBlack";
        break missingId;
      }

      id = R.id.iv_report;
      ImageView ivReport = rootView.findViewById(id);
      if (ivReport == null) {
        missingId = "ivReport";
        break missingId;
      }

      // A missing spacer stops binding exactly as a missing control would.
      id = R.id.space_iv;
      Space spaceIv = rootView.findViewById(id);
      if (spaceIv == null) {
        missingId = "spaceIv";
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        missingId = "tvPrivate";
        break missingId;
      }

      id = R.id.tv_pull_black;
      TextView tvPullBlack = rootView.findViewById(id);
      if (tvPullBlack == null) {
        missingId = "tvPullBlack";
        break missingId;
      }

      // Reached only when all 28 lookups found a view. rootView is cast here, after the lookups,
      // so a root of the wrong type fails only once every ID is present.
      return new DialogShareBinding((ConstraintLayout) rootView, barrier, clAudit, clBackPlay,
          clCopyToken, clCreatePoster, clDelSelf, clManage, clMirror, clPlaySpeed, clPrivate,
          clPullBlack, clReport, clSpace, ivAudit, ivBackPlay, ivCopyToken, ivCreatePoster,
          ivDelSelf, ivManage, ivMirror, ivPlaySpeed, ivPrivate, ivPullBlack, ivReport, spaceIv,
          tvCancel, tvPrivate, tvPullBlack);
    }
    // Reached only through a break, so missingId is always assigned here. The message carries the
    // field name, not the resource name, for example clAudit rather than cl_audit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
