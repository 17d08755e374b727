/*
 * Two-button dialog with a cancel and an open button whose labels and click handlers are supplied
 * by the caller; it handles no clicks itself.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogCarResumeByvipBinding;

public class VIPCarDialog extends BaseDialog {
    private DeseWidgetDialogCarResumeByvipBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogCarResumeByvipBinding.inflate(getLayoutInflater());
        return binding;
    }

    public VIPCarDialog(Context mContext) {
        super(mContext,R.style.dialog_style);
    }

    /**
     * Only the view field is checked, so binding must already be inflated or this throws
     * NullPointerException; the same holds for the other setters.
     */
    public void setRightText(String text){
        if (binding.tvOpenVip != null) {
            binding.tvOpenVip.setText(text);
        }
    }

    public void setLeftText(String text){
        if (binding.tvCancel != null) {
            binding.tvCancel.setText(text);
        }
    }

    /**
     * The caller's listener decides whether the dialog closes.
     */
    public void setCancelListener(View.OnClickListener listener){
        if (binding.tvCancel != null) {
            binding.tvCancel.setOnClickListener(listener);
        }
    }

    public void setEnsureListener(View.OnClickListener listener){
        if (binding.tvOpenVip != null) {
            binding.tvOpenVip.setOnClickListener(listener);
        }
    }
}
