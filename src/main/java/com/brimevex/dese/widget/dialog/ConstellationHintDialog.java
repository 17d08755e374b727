/*
 * Shows a cancelable hint dialog that is 80% of the screen width and wraps its content in height;
 * the close icon, a tap outside or back closes it.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetConstellationHintBinding;

public class ConstellationHintDialog extends BaseDialog {
    private DeseWidgetConstellationHintBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetConstellationHintBinding.inflate(getLayoutInflater());
        return binding;
    }

    public ConstellationHintDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are adjusted only when the dialog has a window.
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width comes from display metrics, e.g. 1080 px wide gives 864 px; the cast drops any
            // fraction.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }
        binding.ivClose.setOnClickListener((v)->{
            dismiss();
        });
    }
}
