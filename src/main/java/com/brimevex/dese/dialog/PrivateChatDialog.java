/*
 * Shows a chat partner's nickname, circular avatar, coin price, rule tip and an optional
 * not-logged-in notice, all read from a ChatPayStateBean. The bean is fixed in the constructor and
 * read only once, in onCreate. The open button passes the tap on to a listener the caller may set.
 * Both the close and open buttons dismiss the dialog first; with no listener set, open simply
 * closes it. Tapping outside or pressing back also cancels it.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPrivateChatBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.ChatPayStateBean;

public class PrivateChatDialog extends BaseDialog implements View.OnClickListener {
    private DialogPrivateChatBinding binding;
    private View.OnClickListener onOpenClickListener;
    private final ChatPayStateBean chatPayStateBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogPrivateChatBinding.inflate(getLayoutInflater());
        return binding;
    }

    public PrivateChatDialog(Context context, ChatPayStateBean chatPayStateBean) {
        super(context, R.style.default_dialog_style);
        this.context = context;
        this.chatPayStateBean = chatPayStateBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnOpenClickListener(View.OnClickListener onOpenClickListener) {
        this.onOpenClickListener = onOpenClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow()
                    .getAttributes();
            // The width is 80% of the screen width, truncated to an int. For example, a 1080 px
            // wide screen gives 864 px. The height follows the content.
            layoutParams.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The edited attributes only take effect once they are handed back to the window here.
            onWindowAttributesChanged(layoutParams);
        }

        binding.ivClose.setOnClickListener(this);
        binding.tvOpen.setOnClickListener(this);

        binding.tvNickname.setText(chatPayStateBean.getToUserNickname());
        // The price is turned into text first, because passing an int straight to setText would be
        // read as a string resource id.
        binding.tvPrice.setText(String.valueOf(chatPayStateBean.getPayCoins()));
        binding.tvNotLoginTips.setText(chatPayStateBean.getNotLoginTips());
        // GONE rather than INVISIBLE, so a missing notice leaves no empty gap in the layout.
        binding.tvNotLoginTips.setVisibility(chatPayStateBean.hasNotLoginTips() ? View.VISIBLE : View.GONE);
        binding.tvRule.setText(chatPayStateBean.getRuleTip());
        ImageLoaderUtils.getInstance().loadCircle(context, chatPayStateBean.getToUserAvatar(), R.drawable.ic_head_default, binding.ivHead);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_open:
                // The dialog is dismissed before the listener runs, so the listener sees the tap
                // after the dialog has already started closing.
                dismiss();
                if (null != onOpenClickListener)
                    onOpenClickListener.onClick(v);
                break;
        }
    }
}
