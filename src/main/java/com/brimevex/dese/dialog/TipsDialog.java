/*
 * Generic tip dialog with two optional lines of text, a confirm button, an optional close icon and
 * an optional do-not-prompt checkbox. Setters store values in fields and also write them to the
 * views, and show() reapplies the stored values, so the views match the fields each time it is
 * shown. The width follows orientation, 50% of screen width in landscape and 80% otherwise; after
 * onCreate, show() and onConfigurationChanged recompute it only when the cached orientation
 * differs. Taps on confirm or the second line dismiss first and then call the matching listener,
 * and the checkbox state reaches CheckBoxCallBack on dismissal.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogTipsBinding;
import com.brimevex.dese.utils.DisplayUtil;

/**
 * 提示弹窗
 */
public class TipsDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Public flag, also set by setCloseIconVisible; show() applies it to the close icon.
     */
    public boolean isShowCloseIcon = false;
    private DialogTipsBinding binding;
    private CharSequence content1, content2, confirmText;
    private View.OnClickListener confirmListener, content2Listener;
    private CheckBoxCallBack checkBoxCallBack;
    /**
     * Orientation the current width was computed for; compared with the live configuration so the
     * width is recomputed only after a change.
     */
    private int orientation;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogTipsBinding.inflate(getLayoutInflater());
        return binding;
    }

    public TipsDialog(Context context) {
        this(context, R.style.default_dialog_style);
    }

    private TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            orientation = context.getResources().getConfiguration().orientation;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Example: a 1080 px portrait width gives 864 px, and a 2340 px landscape width gives
            // 1170 px.
            attributes.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }

        binding.tvConfirm.setOnClickListener(this);
        binding.tvContent2.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Catches an orientation change that happened while the dialog was not showing and that no
        // newer width has accounted for.
        if (context.getResources().getConfiguration().orientation != orientation && getWindow() != null) {
            orientation = context.getResources().getConfiguration().orientation;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }

        binding.ivClose.setVisibility(isShowCloseIcon ? View.VISIBLE : View.GONE);
        binding.tvContent1.setText(content1);
        // Empty or null text hides the line instead of leaving a blank row.
        binding.tvContent1.setVisibility(TextUtils.isEmpty(content1) ? View.GONE : View.VISIBLE);
        binding.tvContent2.setText(content2);
        binding.tvContent2.setVisibility(TextUtils.isEmpty(content2) ? View.GONE : View.VISIBLE);
        // Without a stored confirm text, the layout's own label is kept.
        if (confirmText != null) {
            binding.tvConfirm.setText(confirmText);
        }
        // Dialog holds a single dismiss listener, so this replaces any listener set before show().
        // The callback field is read at dismiss time, so a callback set after show() is still
        // used.
        setOnDismissListener(dialog -> {
            if (checkBoxCallBack != null && binding.cbNotPrompting != null) {
                checkBoxCallBack.check(binding.cbNotPrompting.isChecked());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            // Each button dismisses before its listener runs, so the dialog closes even when no
            // listener is set.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        } else if (v.getId() == R.id.iv_close) {
            dismiss();
        } else if (v.getId() == R.id.tv_content_2) {
            dismiss();
            if (content2Listener != null) {
                content2Listener.onClick(v);
            }
        }
    }

    /**
     * Not an override; callers pass the new Configuration, and the width is recomputed only if the
     * orientation differs from the cached one.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation != orientation && getWindow() != null) {
            orientation = newConfig.orientation;
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = (int) (DisplayUtil.getScreenWidthPx(context) * (orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.5 : 0.8));
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }
    }

    public void setContentFirst(CharSequence content) {
        // When the first line equals the dialog_text101 string, outside touches stop cancelling;
        // nothing in this class sets that back to true.
        if (TextUtils.equals(content, context.getString(R.string.dialog_text101))) {
            setCanceledOnTouchOutside(false);
        }
        this.content1 = content;
        // Writes through binding directly, so binding must already exist when this is called; the
        // same holds for the setters below that touch views.
        binding.tvContent1.setText(content);
        binding.tvContent1.setVisibility(TextUtils.isEmpty(content1) ? View.GONE : View.VISIBLE);
    }

    public void setContentSecond(CharSequence content) {
        this.content2 = content;
        binding.tvContent2.setText(content);
        binding.tvContent2.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    public void setContentSecondColor(int color) {
        if (binding.tvContent2 != null) binding.tvContent2.setTextColor(color);
    }

    public void setConfirmText(CharSequence text) {
        this.confirmText = text;
        binding.tvConfirm.setText(text);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void setContent2Listener(View.OnClickListener content2Listener) {
        this.content2Listener = content2Listener;
    }

    /**
     * 设置关闭按钮是否显示
     *
     * @param visible 是否显示
     */
    public void setCloseIconVisible(boolean visible) {
        isShowCloseIcon = visible;
        binding.ivClose.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCheckBoxCallBack(CheckBoxCallBack checkBoxCallBack) {
        // Calling this is what makes the checkbox visible; without it the checkbox keeps its
        // layout visibility and no state is reported.
        binding.cbNotPrompting.setVisibility(View.VISIBLE);
        this.checkBoxCallBack = checkBoxCallBack;
    }

    /**
     * 在关闭此对话框时被调用，获得选择框中的选择状态值
     */
    public interface CheckBoxCallBack {

        /**
         * 在dismiss时调用
         *
         * @param isCheck 选择框中的选择状态值
         */
        void check(boolean isCheck);
    }
}
