/*
 * Shows a promotional pop-up whose image comes from an AdPopBean and follows the pop-up's link
 * when the image is tapped, then closes. setData loads the image and stores the bean. onClick
 * reads the link type and opens one of three targets: an in-app destination, an in-app web page,
 * or an outside viewer. setData needs the binding created in onCreate, so it must be called after
 * the dialog is shown, and the bean must be set before the image is tapped.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.AdPopBean;
import com.brimevex.dese.databinding.DeseDialogAdBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class AdvertDialog extends BaseDialog implements View.OnClickListener {

    private DeseDialogAdBinding binding;

    private AdPopBean mAdPopBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogAdBinding.inflate(getLayoutInflater());
        return binding;
    }

    public AdvertDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The dialog is 85% of the screen width, so a 1080 px wide screen gives 918 px.
            lp.width = (int) (0.85d * context.getResources().getDisplayMetrics().widthPixels);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
        binding.imgBg.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    public void setData(AdPopBean adPopBean) {
        ImageLoaderUtils.getInstance().load(context, adPopBean.getPopupActivity().getImageUrl(), binding.imgBg);
        this.mAdPopBean = adPopBean;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBg:
                // Link types are matched exactly and are case-sensitive; any type other than
                // "app", "h5" or "h5Out" opens nothing, but the dialog still closes below.
                if ("app".equals(mAdPopBean.getPopupActivity().getLinkType())) {
                    String code = mAdPopBean.getPopupActivity().getLinkCode();
                    String dataId = mAdPopBean.getPopupActivity().getDataId();
                    AppChainUtils.toAppChain(context, code, dataId);
                } else if ("h5".equals(mAdPopBean.getPopupActivity().getLinkType())) {
                    Bundle bundle = new Bundle();
                    // The web fragment receives the link URL under the "webUrl" key.
                    bundle.putString("webUrl", mAdPopBean.getPopupActivity().getLinkUrl());
                    BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                } else if ("h5Out".equals(mAdPopBean.getPopupActivity().getLinkType())) {
                    // An implicit VIEW intent hands the URL to whichever installed app handles it,
                    // outside this app.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(mAdPopBean.getPopupActivity().getLinkUrl());
                    intent.setData(content_url);
                    context.startActivity(intent);
                }
                // The dialog closes after any tap on the image, whatever the link type.
                dismiss();
                break;
            case R.id.imgClose:
                dismiss();
                break;
        }
    }
}
