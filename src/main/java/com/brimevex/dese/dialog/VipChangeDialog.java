/*
 * A notice about a membership change, sized to 80% of the screen width, showing a description and
 * an icon taken from a UserChangeNotice. setUserChangeNotice only stores the notice and show reads
 * it, so the notice must be set before show. The close icon dismisses the dialog.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogVipChangeBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.im.notice.UserChangeNotice;

/**
 * 会员变化提示弹窗
 */
public class VipChangeDialog extends BaseDialog {
    private UserChangeNotice userChangeNotice;
    private DialogVipChangeBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogVipChangeBinding.inflate(getLayoutInflater());
        return binding;
    }

    public VipChangeDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width is 80% of the screen width in pixels, truncated to int; for example, 1080
            // px gives 864 px.
            lp.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 设置通知内容
     */
    public void setUserChangeNotice(UserChangeNotice userChangeNotice) {
        this.userChangeNotice = userChangeNotice;
    }

    @Override
    public void show() {
        super.show();

        // Without a notice the dialog still appears, but the description and icon keep their
        // layout defaults.
        if (userChangeNotice == null) {
            return;
        }

        binding.tvDesc.setText(userChangeNotice.getContent());
        // getIconCode is passed directly to the image loader as the source for ivIcon.
        ImageLoaderUtils.getInstance().load(userChangeNotice.getIconCode(), binding.ivIcon);
    }
}
