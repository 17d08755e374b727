/*
 * Shows a user's profile card in a dialog whose frame is decorated with a per-user skin fetched
 * from the server. Each show() first clears the previous skin. It then either reuses a cached
 * PersonBean for the same target user, or loads the profile first and chains the skin request from
 * its success callback. Both network results go to subclass hooks that fill the rest of the UI,
 * and subclasses may add their own fields to the skin request. The animated light GIF is held in a
 * field so dismiss() can stop and recycle it.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPersonInfoBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonSkinBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户个人信息弹框
 */
public abstract class PersonBaseSkinDialog extends BaseDialog {

    /**
     * Assigned in getViewBinding and read from onCreate onward and in every network callback
     * below.
     */
    protected DialogPersonInfoBinding binding;

    /**
     * Set only when the GIF finishes loading; dismiss() stops, recycles and clears it.
     */
    private GifDrawable skinLightGifDrawable;

    /**
     * Compared with the cached profile's user id to decide whether the profile has to be fetched
     * again.
     */
    protected String targetUserId;
    /**
     * Cache of the last loaded profile, kept across shows so reopening for the same user skips the
     * profile request.
     */
    protected PersonBean personBean;

    /**
     * Last skin response, stored before refreshSkinData runs so subclasses can read it afterwards.
     */
    protected PersonSkinBean skinBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogPersonInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    protected PersonBaseSkinDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }
        // Content height is capped at 392dp converted to pixels; with a WRAP_CONTENT window the
        // dialog grows only up to that cap.
        int maxHeight = DisplayUtil.dip2px(context, 392.0F);
        binding.llContent.setMaxHeight(maxHeight);
    }

    @Override
    public void show() {
        // Dialog.show() runs onCreate on its first call, so the binding exists before resetSkin
        // touches it.
        super.show();
        resetSkin();
        // A cached profile for the same user means only the skin is refreshed. Otherwise the
        // loading view is shown and the content is made INVISIBLE rather than GONE, so it keeps
        // its layout space until the profile arrives.
        if (personBean != null && personBean.getUserBean().getUserId().equals(targetUserId)) {
            requestSkinData();
        } else {
            binding.clLoading.setVisibility(View.VISIBLE);
            binding.llContent.setVisibility(View.INVISIBLE);
            requestPersonData();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Any loaded GIF is stopped and recycled, running or not. Clearing the field lets a
        // later load store a fresh drawable.
        if (skinLightGifDrawable != null) {
            //关闭gif动画
            skinLightGifDrawable.stop();
            //释放gif资源
            skinLightGifDrawable.recycle();
            skinLightGifDrawable = null;
        }
    }

    /**
     * Restores the plain rounded white background and empties every skin image view, so no skin
     * from a previous user or an earlier show lingers.
     */
    private void resetSkin() {
        binding.llContent.setBackgroundResource(R.drawable.shape_corners05_solid_ff);
        binding.ivSkinLineTop.setImageDrawable(null);
        binding.ivSkinLineBottom.setImageDrawable(null);
        binding.ivSkinLineLeft.setImageDrawable(null);
        binding.ivSkinLineRight.setImageDrawable(null);

        binding.ivSkinIconLogo.setImageDrawable(null);

        binding.ivSkinIconLeftTop.setImageDrawable(null);
        binding.ivSkinIconLeftBottom.setImageDrawable(null);

        binding.ivSkinIconRightTop.setImageDrawable(null);
        binding.ivSkinIconRightBottom.setImageDrawable(null);

        binding.ivSkinLightGif.setImageDrawable(null);
    }

    /**
     * On success the profile is cached and handed to the subclass, and the skin request is
     * chained. Only then does the loading view give way to the content.
     */
    private void requestPersonData() {
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", targetUserId);
        getHttpData("/ely/deseUser/getUserInfos", params, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String message) {
                // The dialog is closed and the toast shown only while the dialog is still on
                // screen, so a late failure after the user closed it stays silent.
                if (isShowing()) {
                    dismiss();
                    ToastUtil.show(context, message);
                }
            }

            @Override
            public void onResponse(String code, String message, PersonBean bean) {
                personBean = bean;
                refreshPersonData(bean);
                requestSkinData();
                binding.clLoading.setVisibility(View.GONE);
                binding.llContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends findUserId plus any subclass fields, then either draws the skin images or falls back
     * to the plain look; refreshSkinData is called in both cases.
     */
    private void requestSkinData() {
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", targetUserId);
        // Runs after findUserId is put, so a subclass that writes the same key replaces it.
        buildRequestParams(params);
        getHttpData("/ely/deseUser/card", params, new ResultCallback<PersonSkinBean>() {
            @Override
            public void onError(String code, String message) {
                if (isShowing()) {
                    dismiss();
                    ToastUtil.show(context, message);
                }
            }

            @Override
            public void onResponse(String code, String message, PersonSkinBean bean) {
                skinBean = bean;
                if (bean.hasSkin()) {
                    // A plain white colour replaces the rounded background drawable while the skin
                    // images frame the content.
                    binding.llContent.setBackgroundColor(Color.WHITE);
                    ImageLoaderUtils.getInstance().load(context, bean.getSkinLineTop(), binding.ivSkinLineTop);
                    ImageLoaderUtils.getInstance().load(context, bean.getSkinLineBottom(), binding.ivSkinLineBottom);
                    // The side borders use the loader's no-thumbnail variant, unlike every other
                    // skin image here.
                    ImageLoaderUtils.getInstance().loadWithNoThumb(context, bean.getSkinLineLeft(), binding.ivSkinLineLeft);
                    ImageLoaderUtils.getInstance().loadWithNoThumb(context, bean.getSkinLineRight(), binding.ivSkinLineRight);

                    ImageLoaderUtils.getInstance().load(context, bean.getSkinIconLogo(), binding.ivSkinIconLogo);

                    ImageLoaderUtils.getInstance().load(context, bean.getSkinIconLeftTop(), binding.ivSkinIconLeftTop);
                    ImageLoaderUtils.getInstance().load(context, bean.getSkinIconLeftBottom(), binding.ivSkinIconLeftBottom);

                    ImageLoaderUtils.getInstance().load(context, bean.getSkinIconRightTop(), binding.ivSkinIconRightTop);
                    ImageLoaderUtils.getInstance().load(context, bean.getSkinIconRightBottom(), binding.ivSkinIconRightBottom);

                    loadSkinLightGif(bean.getSkinLightGif());
                } else {
                    resetSkin();
                }
                refreshSkinData(bean);
            }
        });
    }

    /**
     * Lets subclasses add parameters to the skin card request before it is sent.
     */
    protected abstract void buildRequestParams(Map<String, Object> params);

    protected abstract void refreshPersonData(PersonBean bean);

    protected abstract void refreshSkinData(PersonSkinBean bean);

    private void loadSkinLightGif(String gifUrl) {
        // Without a URL there is no light effect, and the view stays empty as resetSkin left it.
        if (TextUtils.isEmpty(gifUrl)) {
            return;
        }
        ImageLoaderUtils.getInstance().loadGif(context, gifUrl, R.drawable.stroke_light_effect, new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // Returning false leaves Glide to apply its own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                // Kept so dismiss() can stop and recycle it; returning false below also lets
                // Glide's target receive the drawable.
                skinLightGifDrawable = resource;
                binding.ivSkinLightGif.setImageDrawable(resource);
                if (resource != null) {
                    resource.start();
                }
                return false;
            }
        });
    }

}
