/*
 * Shows a reward picker for one user, with a round head image, the user's name and a radio group
 * of gold amounts. The head address and name are kept from the constructor and bound in onCreate
 * after the window is set up. Pressing the right-hand button reports the checked amount's label to
 * DialogClickListener and closes the dialog.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.RewarDialogBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class RewardDailog extends BaseDialog implements View.OnClickListener {

    private com.brimevex.dese.databinding.RewarDialogBinding binding;
    private String headUrl;
    private String userName;
    /**
     * May be null; in that case onClick skips the callback but still dismisses the dialog.
     */
    private final DialogClickListener dialogClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        binding = com.brimevex.dese.databinding.RewarDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RewardDailog(Context context, String headUrl, String userName, DialogClickListener dialogClickListener) {
        super(context, R.style.dialog_style);
        this.dialogClickListener = dialogClickListener;
        this.headUrl = headUrl;
        this.userName = userName;
    }


    private void bindData(Context context, String headUrl, String userName) {
        ImageLoaderUtils.getInstance().loadCircle(context, headUrl, R.mipmap.head_xdpi, binding.imgHead);
        this.binding.tvUsername.setText(userName);
    }

    public interface DialogClickListener {
        void onCancel();
        void onConfirm(String gold);
    }

    /**
     * A call to show while the dialog is already visible is ignored, so triggering it twice does
     * not show it again.
     */
    @Override
    public void show() {
        if (!isShowing()) {
            super.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        bindData(getContext(),headUrl,userName);
    }

    private void initView() {
        getWindow().setWindowAnimations(R.style.login_dialog_anim);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        this.setCanceledOnTouchOutside(true);
        // The width is 80 percent of the screen width in pixels, truncated: a 1080 px screen gives
        // 864.
        layoutParams.width = (int) (DisplayUtil.getScreenWidthPx(getContext()) * 0.8);
        getWindow().setGravity(Gravity.CENTER);
        initListener();
    }

    private void initListener() {
        binding.tvDialogRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogRight:
                if (dialogClickListener != null) {
                    // The checked button is looked up by its id. If nothing is checked, the id is
                    // -1 and findViewById returns null, so no amount is reported. The amount sent
                    // is the button's visible label text.
                    RadioButton radioButton = findViewById(this.binding.rgGold.getCheckedRadioButtonId());
                    if (radioButton != null) {
                        dialogClickListener.onConfirm(radioButton.getText().toString());
                    }
                }
                // The dialog closes on this button whether or not an amount was reported.
                dismiss();
                break;
        }
    }
}
