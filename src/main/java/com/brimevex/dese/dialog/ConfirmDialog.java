/*
 * Confirmation dialog with up to two content lines, an optional icon and confirm/cancel buttons.
 * Callers set text, gravity and listeners through the setters, and show() copies them into the
 * views each time, so changes take effect on the next show. Width is half the screen width in
 * landscape and 80% otherwise. It is set in onCreate and recomputed in show() or
 * onConfigurationChanged whenever the orientation differs from the stored one. Either button
 * dismisses the dialog before calling its listener.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogConfirmBinding;
import com.brimevex.dese.utils.DisplayUtil;

/**
 * 具体描述：确认框Dialog
 *
 */
public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private DialogConfirmBinding binding;
    public ConfirmDialog(Context context) {
        super(context, R.style.default_dialog_style);
        this.context = context;
        // Back press and an outside touch both close it without calling the cancel listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Orientation the current width was computed for; compared against the live configuration so
     * the width is only recomputed after a rotation.
     */
    private int orientation;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {

            orientation = context.getResources().getConfiguration().orientation;

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Example: a 1080px-wide portrait screen gives 864px; a 2340px-wide landscape screen
            // gives 1170px.
            params.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // 屏幕方向变化时重新设置dialog宽度
        if (context.getResources().getConfiguration().orientation != orientation && getWindow() != null) {
            // The dialog may have been created in another orientation, so the width is checked
            // again on every show.
            orientation = context.getResources().getConfiguration().orientation;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }

        binding.tvContent1.setText(content1);
        binding.tvContent2.setText(content2);
        binding.tvContent1.setGravity(gravity1);
        binding.tvContent2.setGravity(gravity2);
        // An empty or null line is hidden, so a single-line message leaves no blank gap.
        binding.tvContent1.setVisibility(TextUtils.isEmpty(content1) ? View.GONE: View.VISIBLE);
        binding.tvContent2.setVisibility(TextUtils.isEmpty(content2) ? View.GONE: View.VISIBLE);
        binding.ivIcon.setImageResource(iconRes);
        // Icon resource 0 means no icon, and the image view is hidden.
        binding.ivIcon.setVisibility(iconRes != 0 ? View.VISIBLE : View.GONE);

        // A null button text leaves the layout's default label.
        if (confirmText != null) binding.tvConfirm.setText(confirmText);
        if (cancelText != null) binding.tvCancel.setText(cancelText);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                // Dismissing first means the listener runs with the dialog already closed and may
                // open another dialog.
                dismiss();
                if (confirmListener != null) confirmListener.onClick(v);

                break;
            case R.id.tv_cancel:
                dismiss();
                if (cancelListener != null) cancelListener.onClick(v);
                break;
        }
    }


    /**
     * Display state held until show() binds it to the views.
     */
    private CharSequence content1;
    private CharSequence content2;
    private CharSequence confirmText;
    private CharSequence cancelText;
    private int iconRes;

    /**
     * Both lines are centred horizontally unless a setter overrides them.
     */
    private int gravity1 = Gravity.CENTER_HORIZONTAL;
    private int gravity2 = Gravity.CENTER_HORIZONTAL;

    /**
     * 监听屏幕方向变化
     * @param newConfig 新的配置
     */
    public void onConfigurationChanged(Configuration newConfig) {
        // Has effect only when the host forwards its configuration here; the width is recomputed
        // the same way as in onCreate.
        if (newConfig.orientation != orientation && getWindow() != null) {
            orientation = newConfig.orientation;
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }
    }

    /**
     * Stored only; the view updates on the next show().
     */
    public void setContentFirst(CharSequence content1) {
        this.content1 = content1;
    }

    public void setContentSecond(CharSequence content2) {
        this.content2 = content2;
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
    }

    public void setCancelText(CharSequence text) {
        this.cancelText = text;
    }

    public void setContentFirstGravity(int gravity) {
        this.gravity1 = gravity;
    }

    public void setContentSecondGravity(int gravity) {
        this.gravity2 = gravity;
    }

    /**
     * Optional; a null listener makes the button only dismiss.
     */
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;
    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }
    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }
}
