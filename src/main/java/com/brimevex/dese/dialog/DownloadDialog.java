/*
 * Shows a non-cancelable progress dialog sized to 80% of the screen width, with a progress bar and
 * a text line. The setters cache their values and push them to the views only when the binding
 * exists, and show() reapplies the cache, so callers may set progress before or after showing.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogDownloadBinding;

public class DownloadDialog extends BaseDialog {
    private DialogDownloadBinding binding;
    private int progressMax;
    private int progress;
    private CharSequence progressText;

    public DownloadDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected DialogDownloadBinding getViewBinding() {
        binding = DialogDownloadBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // For example, a 1080 px wide display gives a width of 864 px.
            attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }
    }

    @Override
    public void show() {
        super.show();
        binding.tvProgress.setText(progressText);
        binding.progressBar.setMax(progressMax);
        binding.progressBar.setProgress(progress);
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        if (binding != null) {
            binding.progressBar.setMax(progressMax);
        }
    }

    public void setProgress(int progress) {
        // Clamped to the current maximum, so call setProgressMax first: with max 100,
        // setProgress(150) stores 100, and with the default max 0 any positive value becomes 0.
        this.progress = Math.min(progress, progressMax);
        if (binding != null) {
            binding.progressBar.setProgress(this.progress);
        }
    }

    public void setProgressText(CharSequence progressText) {
        this.progressText = progressText;
        if (binding != null) {
            binding.tvProgress.setText(progressText);
        }
    }
}
