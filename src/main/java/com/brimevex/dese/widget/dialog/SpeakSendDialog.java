/*
 * Shows a text-entry dialog in one of two sizes, chosen by the type passed to the constructor, and
 * hands the trimmed text to a registered listener. onCreate fills the attention, title and hint
 * texts for that type and routes both icon clicks to onClick. Send refuses blank input with a
 * toast; otherwise it closes the dialog and then calls the listener with the text, the type and
 * the dialog itself.
 */
package com.brimevex.dese.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogSpeakSendBinding;

public class SpeakSendDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Fixed at construction; TYPE_BIG picks the big texts and any other value, TYPE_SMALL
     * included, picks the small ones.
     */
    private int speakType;

    public static final int TYPE_SMALL = 1;
    public static final int TYPE_BIG = 2;

    private DeseWidgetDialogSpeakSendBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        // Keeps the inflated binding in a field so onCreate and onClick can reach the views.
        binding = DeseWidgetDialogSpeakSendBinding.inflate(getLayoutInflater());
        return binding;
    }

    public SpeakSendDialog(Context mContext, int speakType) {
        super(mContext,R.style.dialog_style);
        this.speakType = speakType;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendAttentionType();
        binding.ivClose.setOnClickListener(this);
        binding.ivSend.setOnClickListener(this);
    }

    private void sendAttentionType() {
        binding.tvAttention.setText(speakType == TYPE_BIG ? context.getString(R.string.text1029) : context.getString(R.string.text1030));
        binding.tvSpeakTitle.setText(speakType == TYPE_BIG ? context.getString(R.string.text341) : context.getString(R.string.text340));
        binding.etContent.setHint(speakType == TYPE_BIG ? context.getString(R.string.text861) : context.getString(R.string.text862));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_send:
                // Trimmed, so input of only spaces counts as empty and leaves the dialog open
                // after the toast.
                String content = binding.etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast(context.getString(R.string.toast220));
                    return;
                }
                if (!TextUtils.isEmpty(content)) {
                    // With no listener set, a non-empty send does nothing and the dialog stays
                    // open.
                    if (mSendOnClickListener != null) {
                        dismiss();
                        mSendOnClickListener.onSend(content, speakType, SpeakSendDialog.this);
                    }
                }
                break;
        }
    }

    public void setSendListener(OnSendListener sendListener) {
        this.mSendOnClickListener = sendListener;
    }


    /**
     * Public and also set through setSendListener; it may stay null.
     */
    public OnSendListener mSendOnClickListener;

    public interface OnSendListener {
        void onSend(String content, int type, Dialog dialog);
    }
}
