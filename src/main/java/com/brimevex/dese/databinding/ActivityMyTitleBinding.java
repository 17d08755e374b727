/*
 * Binds the activity_my_title layout, a NestedScrollView root holding an ImageView, three
 * LinearLayout containers and two TextViews. inflate inflates the layout and forwards the root to
 * bind, which looks up the six children in field order. bind builds the binding only when all of
 * them are present; otherwise it throws a NullPointerException naming the first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityMyTitleBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, and bind casts the passed root to this type as its last step, so the
   * layout's outermost element must match.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llMyTitle;

  @NonNull
  public final LinearLayout llNotGet;

  @NonNull
  public final TextView tvMyTitleEmpty;

  @NonNull
  public final TextView tvNickName;

  /**
   * Private; only bind calls it, passing six children that bind has already checked for null.
   */
  private ActivityMyTitleBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivHead,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llMyTitle, @NonNull LinearLayout llNotGet,
      @NonNull TextView tvMyTitleEmpty, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.llInfo = llInfo;
    this.llMyTitle = llMyTitle;
    this.llNotGet = llNotGet;
    this.tvMyTitleEmpty = tvMyTitleEmpty;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_title, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTitleBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = (ImageView) rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = (LinearLayout) rootView.findViewById(id);
      if (llInfo == null) {
        missingId = "llInfo";
        break missingId;
      }

      id = R.id.ll_my_title;
      LinearLayout llMyTitle = (LinearLayout) rootView.findViewById(id);
      if (llMyTitle == null) {
        missingId = "llMyTitle";
        break missingId;
      }

      id = R.id.ll_not_get;
      LinearLayout llNotGet = (LinearLayout) rootView.findViewById(id);
      if (llNotGet == null) {
        missingId = "llNotGet";
        break missingId;
      }

      id = R.id.tv_my_title_empty;
      TextView tvMyTitleEmpty = (TextView) rootView.findViewById(id);
      if (tvMyTitleEmpty == null) {
        missingId = "tvMyTitleEmpty";
        break missingId;
      }

      // The resource id is tv_nickName in mixed case, unlike the other ids, while the reported
      // name is tvNickName; the layout element must use exactly this id for the lookup to succeed.
      id = R.id.tv_nickName;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        missingId = "tvNickName";
        break missingId;
      }

      return new ActivityMyTitleBinding((NestedScrollView) rootView, ivHead, llInfo, llMyTitle,
          llNotGet, tvMyTitleEmpty, tvNickName);
    }
    // For example, if ll_not_get is missing, ivHead, llInfo and llMyTitle are found, the break
    // sets missingId to llNotGet, and the message ends with llNotGet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
