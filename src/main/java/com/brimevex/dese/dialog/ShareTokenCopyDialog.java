/*
 * Shows a share token string in a cancelable dialog with a close icon; the token given to the
 * constructor is written into tvToken once the view is created.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogShareTokenCopyBinding;
import com.brimevex.dese.utils.DisplayUtil;

/**
 * 展示分享口令弹窗
 */
public class ShareTokenCopyDialog extends BaseDialog {

    private DialogShareTokenCopyBinding binding;

    /**
     * Kept in a field because tvToken is only reachable through binding, which is assigned later
     * in getViewBinding.
     */
    private final String shareToken;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogShareTokenCopyBinding.inflate(getLayoutInflater());
        return binding;
    }

    public ShareTokenCopyDialog(Context context, String token) {
        super(context);
        this.shareToken = token;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Width is 80% of the screen width, truncated: a 1080 px wide screen gives 864 px.
            attributes.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }

        binding.ivClose.setOnClickListener(v -> dismiss());

        binding.tvToken.setText(shareToken);
    }

    @Override
    public void show() {
        super.show();
    }

}
