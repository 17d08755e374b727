/*
 * Shows a hint with a title, body text and an admin note whose visibility the caller controls; the
 * close icon dismisses it. Each setter writes only once binding exists, so calls made before
 * show() are lost.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogGroupHintBinding;

/**
 * 用户群组权限提示对话框
 */
public class RuleHintDialog extends BaseDialog {
    private DeseWidgetDialogGroupHintBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogGroupHintBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RuleHintDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    public void setDialogTitle(String title) {
        if (binding != null) {
            binding.tvTitle.setText(title);
        }
    }

    public void setDialogContent(String content) {
        if (binding != null) {
            binding.tvContent.setText(content);
        }
    }

    /**
     * showType is passed straight to setVisibility, so it must be View.VISIBLE, View.INVISIBLE or
     * View.GONE.
     */
    public void setAdminHint(int showType) {
        if (binding != null) {
            binding.tvAdminHint.setVisibility(showType);
        }
    }
}
