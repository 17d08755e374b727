/*
 * Previews an avatar skin: the logged-in user's avatar is loaded as a circle into skinView, with a
 * placeholder image, and the skin URL given at construction is laid over it. Both are set in
 * onCreate, so the preview shows the account state at the time the dialog is created.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.IncludeAvatarSkinBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class AvatarSkinPreviewDialog extends BaseDialog {

    private IncludeAvatarSkinBinding binding;
    private final String headSkinUrl;

    @Override
    protected ViewBinding getViewBinding() {
        return binding = IncludeAvatarSkinBinding.inflate(getLayoutInflater());
    }

    public AvatarSkinPreviewDialog(Context context, String url) {
        super(context, R.style.dialog_style);
        headSkinUrl = url;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets a tap outside the dialog close it.
        setCanceledOnTouchOutside(true);
        String headUrl = ZhAccount.getInstance().getLoginUserBean().getAvatarUrl();
        // binding is used with no null check, so it has to be set through getViewBinding by the
        // time super.onCreate returns.
        ImageLoaderUtils.getInstance().loadCircle(headUrl, R.mipmap.head_xdpi, binding.skinView);
        binding.skinView.setAvatarSkinUrl(headSkinUrl);
    }
}
