/*
 * Shows a media card with a large title, a small title, a round head image and a close icon that
 * dismisses the dialog by default. The title setters and setCancelListener read binding without a
 * null check, so they are meant for use after show() has run onCreate. Only setHead checks binding
 * first.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogMediaShowBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class MediaShowDialog extends BaseDialog {

    private DeseWidgetDialogMediaShowBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogMediaShowBinding.inflate(getLayoutInflater());
        return binding;
    }

    public MediaShowDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces the default dismiss listener on the close icon, so the given listener must call
     * dismiss itself if the dialog should close. Call this after show(), because onCreate installs
     * the default listener and binding is read here without a check.
     */
    public void setCancelListener(View.OnClickListener cancelListener){
        if(binding.ivClose!=null){
            binding.ivClose.setOnClickListener(cancelListener);
        }
    }

    public void setBigTitleText(String text) {
        if (binding.tvBigTitle != null){
            binding.tvBigTitle.setText(text);
        }
    }

    public void setSmallTitleText(String text) {
        if (binding.tvSmallTitle != null){
            binding.tvSmallTitle.setText(text);
        }
    }

    /**
     * Loads the head image through loadNoCache, with white_cicler as the placeholder resource.
     * Does nothing before binding exists.
     */
    public void setHead(String head) {
        if (binding != null) {
            ImageLoaderUtils.getInstance().loadNoCache(context, head, R.drawable.white_cicler,binding.ivHead );
        }
    }
}
