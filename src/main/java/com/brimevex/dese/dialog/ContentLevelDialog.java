/*
 * Content-level consent dialog: the user ticks a consent box, then confirm calls the upgrade
 * endpoint. Success dismisses with a toast and an error toasts the server message while staying
 * open. The disclaimer link opens a web page whose address comes from stored preferences. Width is
 * 80% of the screen.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DialogContentLevelBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * describe：内容分级提示弹框
 */
public class ContentLevelDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Consent tick state; starts unticked and flips on each tap of the checkbox image.
     */
    private boolean mIsConsent;
    private DialogContentLevelBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogContentLevelBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }
        bindOnClick();
    }

    private void bindOnClick() {
        binding.ivPick.setOnClickListener(this);
        binding.tvDisclaimer.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    public ContentLevelDialog(Context context) {
        super(context, R.style.dialog_style);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pick:
                // The image is picked from the value before it flips, so it always shows the new
                // state.
                binding.ivPick.setImageResource(mIsConsent ? R.mipmap.mgnr_icon_weixuan : R.mipmap.mgnr_icon_xuanzhong);
                mIsConsent = !mIsConsent;
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirm is blocked with a hint toast until consent is ticked.
                if (!mIsConsent) {
                    showToast(context.getString(R.string.content_level_text4));
                    return;
                }
                openContentlevel();
                break;
            case R.id.tv_disclaimer:
                toDisclaimer();
                break;
        }
    }

    private void toDisclaimer() {
        // Falls back to an empty string when no disclaimer address has been stored.
        String disclaimerUrl = SPUtil.getString(context, "CONFIG_DISCLAIMER_URL", "");
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", disclaimerUrl);
        bundle.putString("webtitle", context.getString(R.string.content_level_text5));
        BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
    }


    /**
     * 接口调用，成功后消失并提示
     */
    private void openContentlevel() {
        // The request carries no parameters; the server decides the upgrade from the session.
        String url = "/ely/deseUser/upgrade";
        Map<String, Object> params = new HashMap<>();
        getHttpData(url, params, new ResultCallback<String>() {

            @Override
            public void onError(String code, String msg) {
                // On error the dialog stays open so the user can retry.
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String info) {
                // Dismiss and toast only after the server accepts the upgrade.
                dismiss();
                showToast(context.getString(R.string.toast13));
            }
        });

    }
}
