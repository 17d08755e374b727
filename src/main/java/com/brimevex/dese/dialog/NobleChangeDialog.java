/*
 * Shows a full-width notice dialog for a change in noble status, using a UserChangeNotice set
 * before show(). show() fills the tips text with the notice content and, on a second smaller line,
 * the expiry. It then loads a level-specific SVGA asset that matches the notice's icon code. The
 * OK button closes the dialog.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogNobleChangeBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.im.notice.UserChangeNotice;

public class NobleChangeDialog extends BaseDialog {

    private DialogNobleChangeBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogNobleChangeBinding.inflate(getLayoutInflater());
        return binding;
    }

    public NobleChangeDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(layoutParams);
        }
        binding.tvOk.setOnClickListener(v -> {
            dismiss();
        });
    }
    private UserChangeNotice userChangeNotice;

    public void setUserChangeNotice(UserChangeNotice userChangeNotice) {
        this.userChangeNotice = userChangeNotice;
    }

    @Override
    public void show() {
        super.show();
        // With no notice set, the dialog is shown with its layout as inflated.
        if(userChangeNotice ==null){
            return;
        }
        MySpanBuilder builder=new MySpanBuilder();
        // The second line is sized at 13sp, converted to pixels for appendSize.
        builder.append(userChangeNotice.getContent()).append("\n")
                .appendSize(getString(R.string.noble_change_tips2)+ userChangeNotice.getExpire(),DisplayUtil.sp2px(context,13));
        binding.tvTips.setText(builder);
        // Codes LV1 to LV8 each select their own asset file; any other code leaves ivSvga
        // unchanged.
        switch (userChangeNotice.getIconCode()){
            case "LV1":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv1.svga");
                break;
            case "LV2":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv2.svga");
                break;
            case "LV3":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv3.svga");
                break;
            case "LV4":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv4.svga");
                break;
            case "LV5":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv5.svga");
                break;
            case "LV6":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv6.svga");
                break;
            case "LV7":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv7.svga");
                break;
            case "LV8":
                binding.ivSvga.decodeFromAssets("svga/noble_up_lv8.svga");
                break;
            default:
                break;
        }
    }
}
