/*
 * Two-button text dialog whose hint, content, button labels and click handlers are all set from
 * outside through setters; it wires no clicks of its own.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogUpdateBinding;

public class UpdateDialog extends BaseDialog {
    /**
     * Assigned only in getViewBinding, so each setter below does nothing while it is still null.
     */
    private DeseWidgetDialogUpdateBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogUpdateBinding.inflate(getLayoutInflater());
        return binding;
    }

    public UpdateDialog(Context mContext) {
        super(mContext,R.style.dialog_style);
    }

    public void setDialogHint(String text){
        if (binding != null) {
            binding.tvDialogHint.setText(text);
        }
    }

    public void setDialogContent(String text){
        if (binding != null) {
            binding.tvContent.setText(text);
        }
    }

    /**
     * Only the given listener runs on click; closing the dialog is up to it.
     */
    public void setLeftOnClickListener(View.OnClickListener listener){
        if (binding != null) {
            binding.tvDialogLeft.setOnClickListener(listener);
        }
    }

    public void setLeftText(String text){
        if (binding != null) {
            binding.tvDialogLeft.setText(text);
        }
    }

    /**
     * Takes no argument and only hides the left button; GONE also frees its space in the layout.
     */
    public void setLeftVisibility(){
        if (binding != null) {
            binding.tvDialogLeft.setVisibility(View.GONE);
        }
    }
    /**
     * As on the left, the listener alone decides what a tap does, including whether the dialog
     * closes.
     */
    public void setRightOnClickListener(View.OnClickListener listener){
        if (binding != null) {
            binding.tvDialogRight.setOnClickListener(listener);
        }
    }

    public void setRightText(String text){
        if (binding != null) {
            binding.tvDialogRight.setText(text);
        }
    }
}
