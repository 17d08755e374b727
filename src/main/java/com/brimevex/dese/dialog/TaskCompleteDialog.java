/*
 * Shows a task-complete notice with a gold amount text and a confirm button that dismisses it. The
 * text can be set before or after the view exists: setGoldText stores it and writes it to tvGold
 * only when binding is present, and show() writes the stored value again after super.show().
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogTaskCompleteBinding;

/**
 * 任务完成提醒对话框
 */
public class TaskCompleteDialog extends BaseDialog {

    private DialogTaskCompleteBinding binding;

    private CharSequence goldText;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogTaskCompleteBinding.inflate(getLayoutInflater());
        return binding;
    }

    public TaskCompleteDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Width is 68% of the display width in pixels: a 1080 px wide display gives 734 px
            // after truncation.
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.68f);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }

        binding.tvConfirm.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();

        // Reapplies the stored text so a value set before the view existed still appears; if
        // setGoldText was never called, tvGold gets null, which a TextView shows as empty.
        binding.tvGold.setText(goldText);
    }

    public void setGoldText(CharSequence goldText) {
        this.goldText = goldText;
        // binding is null until getViewBinding runs, so early calls only store the text.
        if (binding != null && binding.tvGold != null) {
            binding.tvGold.setText(goldText);
        }
    }
}
