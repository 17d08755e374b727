/*
 * Shows the result of a grabbed red packet at 64% of screen width: the sender's nickname and
 * avatar and the gold received. Data arrives through setReceiveGold and setRedPackBean. Each
 * setter updates the views at once when they exist, and show() applies the values again, so they
 * can be set before or after the dialog is created. show() and the avatar tap both dereference
 * redPackBean, so setRedPackBean must be called before show(). Avatar taps go to
 * OnHeadClickListener with the sender's user id, the detail text goes to onDetailClickListener,
 * and confirm dismisses.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRedPackResultBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.redpack.RedPackBean;

/**
 * 抢到了红包
 */
public class RedPackResultDialog extends BaseDialog implements View.OnClickListener {
    private View.OnClickListener onDetailClickListener;
    private OnHeadClickListener onHeadClickListener;

    private DialogRedPackResultBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRedPackResultBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackResultDialog(@NonNull Context context) {
        super(context, R.style.default_dialog_style);
        // Both the back key and a touch outside close the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private RedPackBean redPackBean;
    private String receiveGold;

    public void setReceiveGold(String receiveGold) {
        this.receiveGold = receiveGold;
        // binding stays null until getViewBinding runs. A value set before then is only stored,
        // and show() displays it later.
        if (binding != null && binding.tvGoldNum != null) {
            binding.tvGoldNum.setText(context.getString(R.string.with_string_text13, receiveGold));
        }
    }

    public void setRedPackBean(RedPackBean redPackBean) {
        this.redPackBean = redPackBean;
        if (binding != null && binding.tvNickname != null) {
            // Uses the same nickname and avatar loading as show().
            binding.tvNickname.setText(redPackBean.getUserInfo().getUsername(context.getString(R.string.text403)));
            ImageLoaderUtils.getInstance().loadCircle(context,
                    redPackBean.getUserInfo().getAvatarUrl(), R.drawable.ic_head_default,
                    binding.ivHead);
        }
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    public void setOnDetailClickListener(View.OnClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // For a 1080 px wide screen: 1080 × 0.64 = 691.2, cast to 691 px.
            layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.64);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Pushes the edited attributes to the window so the new size takes effect.
            onWindowAttributesChanged(layoutParams);
        }

        binding.ivHead.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvLookDetail.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Reapplies the stored values, so any that were set before the views existed appear now.
        binding.tvNickname.setText(redPackBean.getUserInfo().getUsername(context.getString(R.string.text403)));
        ImageLoaderUtils.getInstance().loadCircle(context,
                redPackBean.getUserInfo().getAvatarUrl(), R.drawable.ic_head_default,
                binding.ivHead);
        binding.tvGoldNum.setText(context.getString(R.string.with_string_text13, receiveGold));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // For a mystery user, the tap only shows a toast and no profile callback fires.
                if (redPackBean.getUserInfo().isMysteryMen()) {
                    ToastUtil.show(context, R.string.toast317);
                    return;
                }
                if (onHeadClickListener != null) {
                    onHeadClickListener.onHeadClick(v, redPackBean.getUserInfo().getUserId());
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                break;
            case R.id.tv_look_detail:
                if (onDetailClickListener != null) {
                    onDetailClickListener.onClick(v);
                }
                break;
        }
    }

    @FunctionalInterface
    public interface OnHeadClickListener {
        void onHeadClick(View view, String userId);
    }
}
