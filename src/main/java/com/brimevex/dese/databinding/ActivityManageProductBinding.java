/*
 * Binds the activity_manage_product layout to typed fields. inflate builds the view tree and calls
 * bind, which finds sixteen required children by ID, one of them wrapped as an
 * IncludeManageBanUserBinding. bind hands them, with the root LinearLayout, to the private
 * constructor. Lookups follow the field order, and the first one that comes back null aborts with
 * a NullPointerException naming that field, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.ImageAddView;

public final class ActivityManageProductBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout; getRoot returns it as is.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the included layout, built in bind from the
   * include_manage_ban_user child, not a View.
   */
  @NonNull
  public final IncludeManageBanUserBinding includeManageBanUser;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivVoiceBg;

  /**
   * Typed as RelativeLayout, so the view under rl_voice must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlVoice;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvDelProduct;

  @NonNull
  public final TextView tvDelReason;

  @NonNull
  public final TextView tvDeleteContent;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * Typed as the custom ImageAddView, so the layout must declare that type under view_image_list
   * for bind's assignment to succeed.
   */
  @NonNull
  public final ImageAddView viewImageList;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLineContent;

  @NonNull
  public final View viewLineSignature;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null. It stores the
   * references without further checks.
   */
  private ActivityManageProductBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeManageBanUserBinding includeManageBanUser, @NonNull ImageView ivVideo,
      @NonNull ImageView ivVoiceBg, @NonNull RelativeLayout rlVoice, @NonNull TextView tvContent,
      @NonNull TextView tvContentTitle, @NonNull TextView tvDelProduct,
      @NonNull TextView tvDelReason, @NonNull TextView tvDeleteContent,
      @NonNull TextView tvProductType, @NonNull TextView tvVoiceTime,
      @NonNull ImageAddView viewImageList, @NonNull View viewLine1, @NonNull View viewLine4,
      @NonNull View viewLineContent, @NonNull View viewLineSignature) {
    this.rootView = rootView;
    this.includeManageBanUser = includeManageBanUser;
    this.ivVideo = ivVideo;
    this.ivVoiceBg = ivVoiceBg;
    this.rlVoice = rlVoice;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvDelProduct = tvDelProduct;
    this.tvDelReason = tvDelReason;
    this.tvDeleteContent = tvDeleteContent;
    this.tvProductType = tvProductType;
    this.tvVoiceTime = tvVoiceTime;
    this.viewImageList = viewImageList;
    this.viewLine1 = viewLine1;
    this.viewLine4 = viewLine4;
    this.viewLineContent = viewLineContent;
    this.viewLineSignature = viewLineSignature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params from the parent
    // while still returning the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_manage_product, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageProductBinding bind(@NonNull View rootView) {
    // The exception reports the binding field name of the first view that is missing.
    int id;
    String missingName;
    // A break from any lookup jumps past the return to the throw below. missingName then still
    // holds the field name set just before that lookup.
    missingId: {
      id = R.id.include_manage_ban_user;
      missingName = "includeManageBanUser";
      View includeManageBanUser = rootView.findViewById(id);
      if (includeManageBanUser == null) {
        break missingId;
      }
      // The include child is turned into its own binding right away, and the raw view is not kept.
      IncludeManageBanUserBinding binding_includeManageBanUser = IncludeManageBanUserBinding.bind(includeManageBanUser);

      id = R.id.iv_video;
      missingName = "ivVideo";
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_voice_bg;
      missingName = "ivVoiceBg";
      ImageView ivVoiceBg = rootView.findViewById(id);
      if (ivVoiceBg == null) {
        break missingId;
      }

      id = R.id.rl_voice;
      missingName = "rlVoice";
      RelativeLayout rlVoice = rootView.findViewById(id);
      if (rlVoice == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_title;
      missingName = "tvContentTitle";
      TextView tvContentTitle = rootView.findViewById(id);
      if (tvContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_del_product;
      missingName = "tvDelProduct";
      TextView tvDelProduct = rootView.findViewById(id);
      if (tvDelProduct == null) {
        break missingId;
      }

      id = R.id.tv_del_reason;
      missingName = "tvDelReason";
      TextView tvDelReason = rootView.findViewById(id);
      if (tvDelReason == null) {
        break missingId;
      }

      id = R.id.tv_delete_content;
      missingName = "tvDeleteContent";
      TextView tvDeleteContent = rootView.findViewById(id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_product_type;
      missingName = "tvProductType";
      TextView tvProductType = rootView.findViewById(id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      missingName = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      id = R.id.view_image_list;
      missingName = "viewImageList";
      ImageAddView viewImageList = rootView.findViewById(id);
      if (viewImageList == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      missingName = "viewLine1";
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_4;
      missingName = "viewLine4";
      View viewLine4 = rootView.findViewById(id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_line_content;
      missingName = "viewLineContent";
      View viewLineContent = rootView.findViewById(id);
      if (viewLineContent == null) {
        break missingId;
      }

      id = R.id.view_line_signature;
      missingName = "viewLineSignature";
      View viewLineSignature = rootView.findViewById(id);
      if (viewLineSignature == null) {
        break missingId;
      }

      // Casting here means a non-LinearLayout root is only detected after all lookups have passed,
      // and it fails with ClassCastException instead of the missing-view message.
      return new ActivityManageProductBinding((LinearLayout) rootView, binding_includeManageBanUser,
          ivVideo, ivVoiceBg, rlVoice, tvContent, tvContentTitle, tvDelProduct, tvDelReason,
          tvDeleteContent, tvProductType, tvVoiceTime, viewImageList, viewLine1, viewLine4,
          viewLineContent, viewLineSignature);
    }
    // Example: if only tv_del_reason is absent, the seven lookups before it succeed, the eighth
    // breaks, and the message reads "Missing required view with ID: tvDelReason".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
