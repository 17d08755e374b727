/*
 * Non-cancellable progress dialog sized to 80% of the screen width. Callers push percentages
 * through setProgressBar, and reaching exactly 100 closes it.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogUpdateprogressBinding;
import com.brimevex.dese.utils.DisplayUtil;

public class UpdateProgressDialog extends BaseDialog {
    private DeseWidgetDialogUpdateprogressBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogUpdateprogressBinding.inflate(getLayoutInflater());
        return binding;
    }

    public UpdateProgressDialog(Context mContext) {
        super(mContext, R.style.default_dialog_style);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // On a 1080 px wide screen this gives 864 px; the cast drops any fraction.
            int width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8F);//设置宽度为屏幕的0.8
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度为WRAP_CONTENT
            params.width = width;
            params.height = height;
            // Pushes the changed width and height back to the window so they take effect.
            onWindowAttributesChanged(params);
        }
    }

    /**
     * 设置进度条
     *
     * @param progress 进度
     */
    public void setProgressBar(int progress) {
        // Only exactly 100 closes the dialog; a caller that jumps from 98 to 101 leaves it open.
        if (progress == 100) {
            dismiss();
        }
        // The bar and label are still updated after dismiss; binding must already be inflated
        // here.
        binding.ProgressBar.setProgress(progress);
        binding.tvProgress.setText(progress + "%");
    }
}
