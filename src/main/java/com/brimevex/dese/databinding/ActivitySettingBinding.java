/*
 * Wraps the views of the settings screen layout in typed fields, so callers read fields instead of
 * repeating lookups. `inflate` builds the layout and passes its root to `bind`. `bind` finds each
 * of the nineteen child views by id. When all of them exist, `bind` passes them with the root to
 * the private constructor. A missing view aborts construction with a `NullPointerException`, so a
 * returned instance never holds a null field. The root has to be a `LinearLayout` because `bind`
 * casts it to one.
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
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Instances never change after construction, since every reference is final and set once. `bind`
 * is the only place that calls the constructor.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through `getRoot`, which narrows the return type to `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCacheArrow;

  @NonNull
  public final ImageView ivLogOff;

  @NonNull
  public final ImageView ivPwdArrow;

  @NonNull
  public final ImageView ivQuestionArrow;

  @NonNull
  public final ImageView ivUpdataArrow;

  @NonNull
  public final TextView tvBlacklist;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChcheNum;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTranslate;

  @NonNull
  public final TextView tvUpdata;

  @NonNull
  public final TextView tvUpdataNum;

  /**
   * Reached only from `bind`, which has already rejected null for every argument. The references
   * are stored exactly as received.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCacheArrow,
      @NonNull ImageView ivLogOff, @NonNull ImageView ivPwdArrow,
      @NonNull ImageView ivQuestionArrow, @NonNull ImageView ivUpdataArrow,
      @NonNull TextView tvBlacklist, @NonNull TextView tvCache, @NonNull TextView tvChange,
      @NonNull TextView tvChcheNum, @NonNull TextView tvFaq, @NonNull TextView tvLock,
      @NonNull TextView tvLogOff, @NonNull TextView tvLogout, @NonNull TextView tvOpinion,
      @NonNull TextView tvPrivacy, @NonNull TextView tvPwd, @NonNull TextView tvTranslate,
      @NonNull TextView tvUpdata, @NonNull TextView tvUpdataNum) {
    this.rootView = rootView;
    this.ivCacheArrow = ivCacheArrow;
    this.ivLogOff = ivLogOff;
    this.ivPwdArrow = ivPwdArrow;
    this.ivQuestionArrow = ivQuestionArrow;
    this.ivUpdataArrow = ivUpdataArrow;
    this.tvBlacklist = tvBlacklist;
    this.tvCache = tvCache;
    this.tvChange = tvChange;
    this.tvChcheNum = tvChcheNum;
    this.tvFaq = tvFaq;
    this.tvLock = tvLock;
    this.tvLogOff = tvLogOff;
    this.tvLogout = tvLogout;
    this.tvOpinion = tvOpinion;
    this.tvPrivacy = tvPrivacy;
    this.tvPwd = tvPwd;
    this.tvTranslate = tvTranslate;
    this.tvUpdata = tvUpdata;
    this.tvUpdataNum = tvUpdataNum;
  }

  /**
   * Returns the root captured at construction, with the `ViewBinding` return type narrowed from
   * `View` to `LinearLayout`.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * `parent` may be null only when `attachToParent` is false. If `attachToParent` is true and
   * `parent` is null, the `addView` call below throws `NullPointerException`.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach set to false, the inflater builds layout parameters from `parent`
    // but still returns the inflated root. Passing true would make `inflate` return `parent`
    // itself, and `bind` would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the value handed to `bind` stays the layout
      // root whatever `attachToParent` is.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already contains this layout, not only one produced by `inflate`.
   * `findViewById` searches the whole subtree, including `rootView` itself, so the views do not
   * need to be direct children.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    // Assigned only just before a `break`, so it always holds a value when the `throw` after the
    // block runs. Java's definite-assignment rules accept this.
    String missingId;
    // The labeled block acts as a forward jump. It cannot complete normally because it ends in a
    // `return`, so control reaches the `throw` only through a `break`.
    missingId: {
      id = R.id.iv_cache_arrow;
      ImageView ivCacheArrow = rootView.findViewById(id);
      if (ivCacheArrow == null) {
        missingId = "ivCacheArrow";
        break missingId;
      }

      id = R.id.iv_log_off;
      ImageView ivLogOff = rootView.findViewById(id);
      if (ivLogOff == null) {
        missingId = "ivLogOff";
        break missingId;
      }

      id = R.id.iv_pwd_arrow;
      ImageView ivPwdArrow = rootView.findViewById(id);
      if (ivPwdArrow == null) {
        missingId = "ivPwdArrow";
        break missingId;
      }

      id = R.id.iv_question_arrow;
      ImageView ivQuestionArrow = rootView.findViewById(id);
      if (ivQuestionArrow == null) {
        missingId = "ivQuestionArrow";
        break missingId;
      }

      id = R.id.iv_updata_arrow;
      ImageView ivUpdataArrow = rootView.findViewById(id);
      if (ivUpdataArrow == null) {
        missingId = "ivUpdataArrow";
        break missingId;
      }

      id = R.id.tv_blacklist;
      TextView tvBlacklist = rootView.findViewById(id);
      if (tvBlacklist == null) {
        missingId = "tvBlacklist";
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = rootView.findViewById(id);
      if (tvCache == null) {
        missingId = "tvCache";
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        missingId = "tvChange";
        break missingId;
      }

      id = R.id.tv_chche_num;
      TextView tvChcheNum = rootView.findViewById(id);
      if (tvChcheNum == null) {
        missingId = "tvChcheNum";
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = rootView.findViewById(id);
      if (tvFaq == null) {
        missingId = "tvFaq";
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = rootView.findViewById(id);
      if (tvLock == null) {
        missingId = "tvLock";
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        missingId = "tvLogOff";
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        missingId = "tvLogout";
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = rootView.findViewById(id);
      if (tvOpinion == null) {
        missingId = "tvOpinion";
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        missingId = "tvPrivacy";
        break missingId;
      }

      id = R.id.tv_pwd;
      TextView tvPwd = rootView.findViewById(id);
      if (tvPwd == null) {
        missingId = "tvPwd";
        break missingId;
      }

      id = R.id.tv_translate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        missingId = "tvTranslate";
        break missingId;
      }

      id = R.id.tv_updata;
      TextView tvUpdata = rootView.findViewById(id);
      if (tvUpdata == null) {
        missingId = "tvUpdata";
        break missingId;
      }

      id = R.id.tv_updata_num;
      TextView tvUpdataNum = rootView.findViewById(id);
      if (tvUpdataNum == null) {
        missingId = "tvUpdataNum";
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A layout with all ids present but a root
      // that is not a `LinearLayout` therefore fails here with `ClassCastException`, not
      // `NullPointerException`.
      return new ActivitySettingBinding((LinearLayout) rootView, ivCacheArrow, ivLogOff, ivPwdArrow,
          ivQuestionArrow, ivUpdataArrow, tvBlacklist, tvCache, tvChange, tvChcheNum, tvFaq, tvLock,
          tvLogOff, tvLogout, tvOpinion, tvPrivacy, tvPwd, tvTranslate, tvUpdata, tvUpdataNum);
    }
    // For example, if `tv_faq` is absent, the message reads "Missing required view with ID:
    // tvFaq". The text carries the Java field name, not the resource name, despite saying ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
