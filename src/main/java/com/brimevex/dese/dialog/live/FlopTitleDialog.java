/*
 * Lets the user save or delete a custom truth or dare text. setEditTitle fills the field, or a
 * hint for the type, and stores the type that both requests send. The left button posts a delete
 * and the right button a save through getHttpData, and successes reach the caller through
 * OnCallBack. binding is filled during creation, so setEditTitle only works once the dialog has
 * been shown.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseDialogFlopTitleBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.LengthInputFilter;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class FlopTitleDialog extends BaseDialog implements View.OnClickListener {

    private DeseDialogFlopTitleBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseDialogFlopTitleBinding.inflate(getLayoutInflater());
        return binding;
    }

    public FlopTitleDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private String mFlopType = null;
    private OnCallBack mOnCallBack;

    public void setOnCallBack(OnCallBack onCallBack) {
        this.mOnCallBack = onCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Width is 80% of the screen width, so 1080 px gives 864 px; height wraps the content.
            lp.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
        // Input length is capped by LengthInputFilter with a limit of 20.
        binding.etContent.setFilters(new InputFilter[]{new LengthInputFilter(20)});
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
    }

    public void setEditTitle(String title, String flopType) {
        this.mFlopType = flopType;
        // An empty or null title leaves the field empty and shows a hint for the type; any type
        // other than "truth" gets the second hint.
        if (TextUtils.isEmpty(title)) {
            binding.etContent.setHint("truth".equals(flopType) ? context.getString(R.string.text1050) : context.getString(R.string.text1051));
        } else binding.etContent.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_left) {//删除
            requestDeleteCustom();
        } else if (id == R.id.tv_right) {//保存
            requestSaveCustom();
        }
    }

    private void requestDeleteCustom() {
        // With an empty field there is nothing to delete, so the dialog closes without a request.
        if (TextUtils.isEmpty(binding.etContent.getText())) {
            dismiss();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The type is sent as setEditTitle stored it, and it is null if setEditTitle was never
        // called.
        map.put("type", mFlopType);
        getHttpData("/ely/avTruthDare/deleteCustom", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            // On success only the callback runs; this path does not dismiss the dialog.
            @Override
            public void onResponse(String code, String msg, String content) {
                if (mOnCallBack != null) {
                    mOnCallBack.delCallBack();
                }
            }
        });
    }

    private void requestSaveCustom() {
        // An empty field shows the same prompt as the hint for the type, and nothing is sent.
        if (TextUtils.isEmpty(binding.etContent.getText())) {
            showToast("truth".equals(mFlopType) ? context.getString(R.string.text1050) : context.getString(R.string.text1051));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("type", mFlopType);
        map.put("content", binding.etContent.getText().toString());
        getHttpData("/ely/avTruthDare/saveCustom", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String content) {
                // The field is read again when the response arrives, so the callback gets the
                // field's current text.
                if (mOnCallBack != null) {
                    mOnCallBack.confirmCallBack(binding.etContent.getText().toString());
                }
                dismiss();
            }
        });
    }


    /**
     * Both methods run only after the server reports success.
     */
    public interface OnCallBack {
        void confirmCallBack(String content);

        void delCallBack();
    }
}
