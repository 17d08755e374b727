/*
 * Shows a dialog 80% of the screen width whose OK button opens CommonBannerWebFragment through
 * BaseFragmentActivity and then closes the dialog. The fragment gets, as webUrl, the string SPUtil
 * holds under VIP_ENTER. No cancel settings are changed in this class.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseDialogHomeFreevideoBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.framework.util.SPUtil;

public class FreeVideoDialog extends BaseDialog implements View.OnClickListener {
    private DeseDialogHomeFreevideoBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogHomeFreevideoBinding.inflate(getLayoutInflater());
        return binding;
    }

    public FreeVideoDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // For example, a 1080 px screen width gives 864 px; the cast drops any fraction.
            params.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }
        binding.btnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnOK) {
            Bundle bundle = new Bundle();
            // The URL is read at click time, so a value stored after the dialog was built is still
            // used. The page is started before dismiss() runs.
            bundle.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
            dismiss();
        }
    }
}
