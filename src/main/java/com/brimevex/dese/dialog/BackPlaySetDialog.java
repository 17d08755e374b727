/*
 * Shows a settings sheet anchored to the bottom of the screen with one switch that flips the
 * stored "IS_KEEP_VOICE" preference. show sets the switch icon from the stored value each time the
 * sheet opens. Tapping the switch writes the opposite value and closes the sheet, so the next show
 * displays the new state.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogBackPlaySetBinding;
import com.brimevex.framework.util.SPUtil;

/**
 * 语音播放设置弹窗
 */
public class BackPlaySetDialog extends BaseDialog {

    private DialogBackPlaySetBinding binding;


    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBackPlaySetBinding.inflate(getLayoutInflater());
        return binding;
    }

    public BackPlaySetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getWindow()) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The sheet is full width, as tall as its content, and pinned to the bottom of the
            // screen.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(lp);
        }
        binding.titleView.setTitleText(context.getString(R.string.text4237));
        binding.titleView.setLeftDrawableId(R.drawable.arrow_left_51);
        binding.titleView.setLeftClickListener(view -> dismiss());
        binding.ivSwitch.setOnClickListener(v -> {
            // An unset preference counts as true, the same default that show uses.
            boolean keepVoice = SPUtil.getBoolean(context,"IS_KEEP_VOICE",true, false);
            SPUtil.putBoolean(context,"IS_KEEP_VOICE",!keepVoice, false);
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        boolean keepVoice = SPUtil.getBoolean(context, "IS_KEEP_VOICE", true, false);
        // Read after super.show so the icon reflects the latest stored value each time the sheet
        // opens.
        binding.ivSwitch.setImageResource(keepVoice? R.drawable.ic_switch_open:R.drawable.ic_switch_close);
    }
}
