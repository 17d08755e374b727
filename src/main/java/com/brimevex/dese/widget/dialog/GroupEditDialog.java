/*
 * Edits a fans group's name and description and posts them to the server. One of two setData
 * overloads prepares the form: the three-argument form shows the name field with a hint, and the
 * two-argument form hides the name row. The right button reads both fields at that moment and
 * sends them with the stored group id. On success it shows a toast and calls OnRightClick without
 * dismissing.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetMeGroupEditBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class GroupEditDialog extends BaseDialog {
    private String mTid;

    private DeseWidgetMeGroupEditBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetMeGroupEditBinding.inflate(getLayoutInflater());
        return binding;
    }

    private OnRightClick mOnRightClick;

    public void setOnRightClick(OnRightClick onRightClick) {
        mOnRightClick = onRightClick;
    }

    public GroupEditDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * One shared listener routes clicks by view id; close and left both dismiss without saving.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            if (i == R.id.ivClose) {
                dismiss();

            } else if (i == R.id.tvLeft) {
                dismiss();

            } else if (i == R.id.tvRight) {
                updataGroup();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivClose.setOnClickListener(mOnClickListener);
        binding.tvLeft.setOnClickListener(mOnClickListener);
        binding.tvRight.setOnClickListener(mOnClickListener);

    }

    /**
     * Needs binding, so call it after onCreate. The hint only sets the name field's placeholder,
     * not its text. A non-empty description gets the cursor placed at its end.
     */
    public void setData(String tid, String hint, String notion) {
        binding.etNikeName.setHint(hint);
        binding.etNotion.setText(notion);
        if (!TextUtils.isEmpty(notion)) {
            binding.etNotion.setSelection(notion.length());
        }
        mTid = tid;
    }

    public void setData(String tid, String notion) {

        // Hiding the row leaves etNikeName as it is, and updataGroup still sends whatever it
        // contains as name.
        binding.llGroupName.setVisibility(View.GONE);
        binding.etNotion.setText(notion);
        if (!TextUtils.isEmpty(notion)) {
            binding.etNotion.setSelection(notion.length());
        }
        mTid = tid;
    }

    private void updataGroup() {
        String nikeName = binding.etNikeName.getText().toString();
        String notion = binding.etNotion.getText().toString();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tid", mTid);
        map.put("name", nikeName);
        // name_abbr is always sent empty, and both text fields are sent even when blank.
        map.put("name_abbr", "");
        map.put("descs", notion);
        getHttpData("/ely/fansGroup/updateGroup", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                showToast(R.string.toast31);
                if (mOnRightClick != null) {
                    mOnRightClick.OnClick();
                }
            }
        });
    }

    public interface OnRightClick {
        public void OnClick();
    }
}
