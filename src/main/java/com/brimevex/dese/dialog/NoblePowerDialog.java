/*
 * Shows a dialog for one noble privilege: its name, its description and a detail image whose URL
 * the NoblePowerBean gives for showNobleCode. The bean and the code must both be set before
 * show(), which reads them. The window is 92% of the screen width, and the button closes it.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogNoblePowerBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.NoblePowerBean;

public class NoblePowerDialog extends BaseDialog {

    private DialogNoblePowerBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogNoblePowerBinding.inflate(getLayoutInflater());
        return binding;
    }

    public NoblePowerDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // The cast truncates the result: a 1080px-wide display gives 1080 × 0.92 = 993.6,
            // which becomes 993px.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.92);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }
        binding.tvKnow.setOnClickListener(v -> {
            dismiss();
        });
    }

    private NoblePowerBean noblePowerBean;

    @Override
    public void show() {
        super.show();
        // Without a bean, the text and image views keep their inflated contents.
        if (noblePowerBean != null) {
            binding.tvPowerName.setText(noblePowerBean.getName());
            binding.tvPowerDesc.setText(noblePowerBean.getPowerDesc());
            // showNobleCode is passed as it stands, so the detail image depends on
            // setShowNobleCode having run before show().
            ImageLoaderUtils.getInstance().load(context,noblePowerBean.getDetailImageUrl(showNobleCode),binding.ivPowerDetail);
        }
    }

    private String showNobleCode;

    public void setShowNobleCode(String showNobleCode) {
        this.showNobleCode = showNobleCode;
    }

    public void setNoblePowerBean(NoblePowerBean noblePowerBean) {
        this.noblePowerBean = noblePowerBean;
    }
}
