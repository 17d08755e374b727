/*
 * Binds the activity_diary_create_poster layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by resource ID in a
 * fixed order and either builds an instance holding all 35 child views or throws at the first one
 * it cannot find. The constructor is private, so instances come only from bind, and every public
 * field of a returned binding points at a view found under that same root. The object keeps no
 * state beyond these final references, and getRoot returns the layout's top ConstraintLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;
import com.brimevex.dese.widget.RoundImageView;

/**
 * Each inflated copy of the poster layout gets its own binding from bind, and the references it
 * holds never change after construction.
 */
public final class ActivityDiaryCreatePosterBinding implements ViewBinding {
  /**
   * This is the same View that was passed to bind, cast to ConstraintLayout. It is kept private
   * and exposed through getRoot so the ViewBinding contract returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPoster;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ConstraintLayout clShare;

  /**
   * The RoundImageView fields are typed more narrowly than View. If the view carrying the matching
   * ID is of another class, the generic findViewById result fails its implicit cast in bind with a
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivAppIcon;

  @NonNull
  public final ImageView ivAuth1;

  @NonNull
  public final ImageView ivAuth2;

  @NonNull
  public final ImageView ivAuth3;

  @NonNull
  public final RoundImageView ivBig1;

  @NonNull
  public final RoundImageView ivBig2;

  @NonNull
  public final ImageView ivCity;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSave;

  /**
   * The eight ivSmall fields are looked up one by one in numeric order, so a missing iv_small5 is
   * reported even if iv_small6 to iv_small8 are also absent.
   */
  @NonNull
  public final RoundImageView ivSmall1;

  @NonNull
  public final RoundImageView ivSmall2;

  @NonNull
  public final RoundImageView ivSmall3;

  @NonNull
  public final RoundImageView ivSmall4;

  @NonNull
  public final RoundImageView ivSmall5;

  @NonNull
  public final RoundImageView ivSmall6;

  @NonNull
  public final RoundImageView ivSmall7;

  @NonNull
  public final RoundImageView ivSmall8;

  /**
   * This is a plain RecyclerView, so the view with ID recycler_view in this layout must be a
   * RecyclerView or a subclass of it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAttentionNum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDiaryNum;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPersonalId;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Arguments are matched by position only. Many share a type, for example eleven TextViews, so
   * swapping two of them in bind's call would still compile but would bind the wrong views. The
   * constructor itself does no null checks and relies on bind having done them.
   */
  private ActivityDiaryCreatePosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPoster, @NonNull ConstraintLayout clSave,
      @NonNull ConstraintLayout clShare, @NonNull RoundImageView ivAppIcon,
      @NonNull ImageView ivAuth1, @NonNull ImageView ivAuth2, @NonNull ImageView ivAuth3,
      @NonNull RoundImageView ivBig1, @NonNull RoundImageView ivBig2, @NonNull ImageView ivCity,
      @NonNull ImageView ivDate, @NonNull ImageView ivHead, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivSave, @NonNull RoundImageView ivSmall1,
      @NonNull RoundImageView ivSmall2, @NonNull RoundImageView ivSmall3,
      @NonNull RoundImageView ivSmall4, @NonNull RoundImageView ivSmall5,
      @NonNull RoundImageView ivSmall6, @NonNull RoundImageView ivSmall7,
      @NonNull RoundImageView ivSmall8, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAppName, @NonNull TextView tvAttentionNum, @NonNull TextView tvCancel,
      @NonNull TextView tvCity, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvDiaryNum, @NonNull TextView tvFansNum, @NonNull TextView tvNickname,
      @NonNull TextView tvPersonalId, @NonNull TextView tvUrl, @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.clPoster = clPoster;
    this.clSave = clSave;
    this.clShare = clShare;
    this.ivAppIcon = ivAppIcon;
    this.ivAuth1 = ivAuth1;
    this.ivAuth2 = ivAuth2;
    this.ivAuth3 = ivAuth3;
    this.ivBig1 = ivBig1;
    this.ivBig2 = ivBig2;
    this.ivCity = ivCity;
    this.ivDate = ivDate;
    this.ivHead = ivHead;
    this.ivQrCode = ivQrCode;
    this.ivSave = ivSave;
    this.ivSmall1 = ivSmall1;
    this.ivSmall2 = ivSmall2;
    this.ivSmall3 = ivSmall3;
    this.ivSmall4 = ivSmall4;
    this.ivSmall5 = ivSmall5;
    this.ivSmall6 = ivSmall6;
    this.ivSmall7 = ivSmall7;
    this.ivSmall8 = ivSmall8;
    this.recyclerView = recyclerView;
    this.tvAppName = tvAppName;
    this.tvAttentionNum = tvAttentionNum;
    this.tvCancel = tvCancel;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDiaryNum = tvDiaryNum;
    this.tvFansNum = tvFansNum;
    this.tvNickname = tvNickname;
    this.tvPersonalId = tvPersonalId;
    this.tvUrl = tvUrl;
    this.viewLevel = viewLevel;
  }

  /**
   * Returns the layout's top-level view. Callers typically pass it to setContentView or add it to
   * a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiaryCreatePosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, but attaching is
    // left to the next step. Inflating with attach set to true would return the parent instead of
    // the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_diary_create_poster, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException. With false, a null parent is allowed and the root is returned
    // unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiaryCreatePosterBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by name.
    String name;
    // The labeled block turns each failed lookup into a single jump. A break skips the return and
    // lands on the throw below, so no later lookups run after the first miss.
    missingId: {
      name = "clPoster";
      // findViewById searches rootView and all its descendants and returns the first match, so a
      // duplicated ID inside the layout silently binds whichever view is found first.
      ConstraintLayout clPoster = rootView.findViewById(R.id.cl_poster);
      if (clPoster == null) {
        break missingId;
      }

      name = "clSave";
      ConstraintLayout clSave = rootView.findViewById(R.id.cl_save);
      if (clSave == null) {
        break missingId;
      }

      name = "clShare";
      ConstraintLayout clShare = rootView.findViewById(R.id.cl_share);
      if (clShare == null) {
        break missingId;
      }

      name = "ivAppIcon";
      RoundImageView ivAppIcon = rootView.findViewById(R.id.iv_app_icon);
      if (ivAppIcon == null) {
        break missingId;
      }

      name = "ivAuth1";
      ImageView ivAuth1 = rootView.findViewById(R.id.iv_auth1);
      if (ivAuth1 == null) {
        break missingId;
      }

      name = "ivAuth2";
      ImageView ivAuth2 = rootView.findViewById(R.id.iv_auth2);
      if (ivAuth2 == null) {
        break missingId;
      }

      name = "ivAuth3";
      ImageView ivAuth3 = rootView.findViewById(R.id.iv_auth3);
      if (ivAuth3 == null) {
        break missingId;
      }

      name = "ivBig1";
      RoundImageView ivBig1 = rootView.findViewById(R.id.iv_big1);
      if (ivBig1 == null) {
        break missingId;
      }

      name = "ivBig2";
      RoundImageView ivBig2 = rootView.findViewById(R.id.iv_big2);
      if (ivBig2 == null) {
        break missingId;
      }

      name = "ivCity";
      ImageView ivCity = rootView.findViewById(R.id.iv_city);
      if (ivCity == null) {
        break missingId;
      }

      name = "ivDate";
      ImageView ivDate = rootView.findViewById(R.id.iv_date);
      if (ivDate == null) {
        break missingId;
      }

      name = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      name = "ivQrCode";
      ImageView ivQrCode = rootView.findViewById(R.id.iv_qr_code);
      if (ivQrCode == null) {
        break missingId;
      }

      name = "ivSave";
      ImageView ivSave = rootView.findViewById(R.id.iv_save);
      if (ivSave == null) {
        break missingId;
      }

      name = "ivSmall1";
      RoundImageView ivSmall1 = rootView.findViewById(R.id.iv_small1);
      if (ivSmall1 == null) {
        break missingId;
      }

      name = "ivSmall2";
      RoundImageView ivSmall2 = rootView.findViewById(R.id.iv_small2);
      if (ivSmall2 == null) {
        break missingId;
      }

      name = "ivSmall3";
      RoundImageView ivSmall3 = rootView.findViewById(R.id.iv_small3);
      if (ivSmall3 == null) {
        break missingId;
      }

      name = "ivSmall4";
      RoundImageView ivSmall4 = rootView.findViewById(R.id.iv_small4);
      if (ivSmall4 == null) {
        break missingId;
      }

      name = "ivSmall5";
      RoundImageView ivSmall5 = rootView.findViewById(R.id.iv_small5);
      if (ivSmall5 == null) {
        break missingId;
      }

      name = "ivSmall6";
      RoundImageView ivSmall6 = rootView.findViewById(R.id.iv_small6);
      if (ivSmall6 == null) {
        break missingId;
      }

      name = "ivSmall7";
      RoundImageView ivSmall7 = rootView.findViewById(R.id.iv_small7);
      if (ivSmall7 == null) {
        break missingId;
      }

      name = "ivSmall8";
      RoundImageView ivSmall8 = rootView.findViewById(R.id.iv_small8);
      if (ivSmall8 == null) {
        break missingId;
      }

      // A null here means no view with ID recycler_view exists under the root. A view that is
      // present but hidden or empty still satisfies the check.
      name = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      name = "tvAppName";
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingId;
      }

      name = "tvAttentionNum";
      TextView tvAttentionNum = rootView.findViewById(R.id.tv_attention_num);
      if (tvAttentionNum == null) {
        break missingId;
      }

      name = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      name = "tvCity";
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      name = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      name = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      name = "tvDiaryNum";
      TextView tvDiaryNum = rootView.findViewById(R.id.tv_diary_num);
      if (tvDiaryNum == null) {
        break missingId;
      }

      name = "tvFansNum";
      TextView tvFansNum = rootView.findViewById(R.id.tv_fans_num);
      if (tvFansNum == null) {
        break missingId;
      }

      name = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      name = "tvPersonalId";
      TextView tvPersonalId = rootView.findViewById(R.id.tv_personal_id);
      if (tvPersonalId == null) {
        break missingId;
      }

      name = "tvUrl";
      TextView tvUrl = rootView.findViewById(R.id.tv_url);
      if (tvUrl == null) {
        break missingId;
      }

      // This is the last check. Reaching the return below proves all 35 lookups succeeded.
      name = "viewLevel";
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. It runs only after
      // every child was found, so a wrong root type surfaces as a ClassCastException here rather
      // than as a missing-view error.
      return new ActivityDiaryCreatePosterBinding((ConstraintLayout) rootView, clPoster, clSave,
          clShare, ivAppIcon, ivAuth1, ivAuth2, ivAuth3, ivBig1, ivBig2, ivCity, ivDate, ivHead,
          ivQrCode, ivSave, ivSmall1, ivSmall2, ivSmall3, ivSmall4, ivSmall5, ivSmall6, ivSmall7,
          ivSmall8, recyclerView, tvAppName, tvAttentionNum, tvCancel, tvCity, tvContent, tvDate,
          tvDiaryNum, tvFansNum, tvNickname, tvPersonalId, tvUrl, viewLevel);
    }
    // Only reached through a break, when name still holds the field of the failed lookup. For
    // example, if iv_qr_code is absent, the message ends in "ivQrCode", the Java field name rather
    // than the resource name, even though the text says ID.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
