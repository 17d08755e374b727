/*
 * Shows an input field with an optional text label and button, set up through setters before
 * show(), and hands the typed text to the caller's listeners. The keyboard is kept open; closing
 * it or tapping outside dismisses the dialog, while the listeners leave dismissing to the caller.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DialogTextInputBinding;

// 文字输入的dialog
public class InputTextDialog extends InputBaseDialog implements View.OnClickListener {

    private DialogTextInputBinding binding;
    /**
     * Applied in show(); the default 0 equals View.VISIBLE, so the button shows unless it is set
     * to GONE.
     */
    private int btnVisibility; // 按钮的可见性
    private String inputHint; // 输入框的hint
    private CharSequence textContent; // tvText显示的文字
    private OnInputClickListener onTextClickListener; // 文字点击监听
    private OnInputClickListener onBtnClickListener; // 按钮点击监听

    public InputTextDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogTextInputBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // ALWAYS_VISIBLE opens the keyboard whenever the window gets input focus, and
            // ADJUST_RESIZE keeps the dialog above it.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }

        binding.etInput.requestFocus();
        // The send key acts like tapping the button, passing the current text to the button
        // listener even while the button is hidden.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            if (onBtnClickListener != null) {
                onBtnClickListener.onClick(v, binding.etInput.getText().toString());
            }

            return true;
        });

        binding.tvText.setOnClickListener(this);
        binding.tvBtn.setOnClickListener(this);
        binding.viewEmpty.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Each show starts with an empty field; the hint and label keep their earlier values when
        // the setters left them null.
        binding.etInput.setText("");

        if (inputHint != null) {
            binding.etInput.setHint(inputHint);
        }
        if (textContent != null) {
            binding.tvText.setText(textContent);
        }
        binding.tvBtn.setVisibility(btnVisibility);
    }

    @Override
    protected void onIMEShow(int imeHeight) {

    }

    @Override
    protected void onIMEHide() {
        // Closing the keyboard closes the dialog as well.
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Listeners get the text as typed, possibly empty, and the dialog stays open after they
        // run.
        switch (v.getId()) {
            case R.id.tv_text:
                if (onTextClickListener != null) {
                    onTextClickListener.onClick(v, binding.etInput.getText().toString());
                }
                break;
            case R.id.tv_btn:
                if (onBtnClickListener != null) {
                    onBtnClickListener.onClick(v, binding.etInput.getText().toString());
                }
                break;
            case R.id.view_empty:
                dismiss();
                break;
        }
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setTextContent(CharSequence textContent) {
        this.textContent = textContent;
    }

    public void setOnTextClickListener(OnInputClickListener onTextClickListener) {
        this.onTextClickListener = onTextClickListener;
    }

    /**
     * @param btnVisibility View.VISIBLE or View.GONE
     */
    public void setBtnVisibility(int btnVisibility) {
        this.btnVisibility = btnVisibility;
    }

    public void setOnBtnClickListener(OnInputClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    /**
     * Shared by the label and the button, so a lambda can take the clicked view and the field's
     * current text.
     */
    @FunctionalInterface
    public interface OnInputClickListener {

        /**
         * 点击监听
         *
         * @param view       被点击的view
         * @param inputValue 输入的值
         */
        void onClick(View view, String inputValue);
    }
}
