/*
 * A renewal offer dialog whose contents come from a VipRenewBean given at construction. onCreate
 * sizes the window to 74% of the screen width, strikes through the ordinary price and wires the
 * close, cancel and renew views to onClick. show builds the styled hint and price text from the
 * bean. Renew dismisses the dialog and then calls the optional renew listener, while close and
 * cancel only dismiss.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogVipRenewBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.vip.VipRenewBean;

/**
 * 会员续费弹窗
 */
public class VipRenewDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Fixed at construction. A null bean makes show return early, so the hint and price views keep
     * their layout contents.
     */
    private final VipRenewBean vipRenewBean;
    private View.OnClickListener onRenewClickListener;
    private DialogVipRenewBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogVipRenewBinding.inflate(getLayoutInflater());
        return binding;
    }

    public VipRenewDialog(Context context, VipRenewBean vipRenewBean) {
        super(context, R.style.default_dialog_style);
        this.vipRenewBean = vipRenewBean;

        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnRenewClickListener(View.OnClickListener onRenewClickListener) {
        this.onRenewClickListener = onRenewClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // For example, a 1080 px wide display gives (int) 799.2 = 799 px.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.74);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }

        // setFlags replaces all of the paint's flags with the strike-through flag alone, which is
        // why anti-aliasing is turned back on in the next line.
        binding.tvOrdinaryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        binding.tvOrdinaryPrice.getPaint().setAntiAlias(true); //去锯齿

        binding.ivClose.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvRenew.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if (vipRenewBean == null) {
            return;
        }
        // The hint alternates four string resources with bean values, each value drawn bold in
        // orange 0xFFFE8023: resource 1, the VIP name, resource 2, getSurplusDayCurrent, resource
        // 3, getSurplusDayAfter, then resource 4.
        MySpanBuilder vipSpanBuilder = new MySpanBuilder(context.getString(R.string.cut_text15_1));
        vipSpanBuilder.appendColorAndBold(vipRenewBean.getVipName(), 0xFFFE8023);
        vipSpanBuilder.append(context.getString(R.string.cut_text15_2));
        vipSpanBuilder.appendColorAndBold(String.valueOf(vipRenewBean.getSurplusDayCurrent()), 0xFFFE8023);
        vipSpanBuilder.append(context.getString(R.string.cut_text15_3));
        vipSpanBuilder.appendColorAndBold(String.valueOf(vipRenewBean.getSurplusDayAfter()), 0xFFFE8023);
        vipSpanBuilder.append(context.getString(R.string.cut_text15_4));
        binding.tvHint.setText(vipSpanBuilder);

        // The price starts with the fullwidth yen sign U+FFE5, followed by the discount price in
        // bold at 36sp converted to pixels. The ordinary price is plain text that onCreate has
        // struck through.
        MySpanBuilder priceSpanBuilder = new MySpanBuilder("\uffe5");
        priceSpanBuilder.appendSizeAndBold(String.valueOf(vipRenewBean.getDiscountPrice()), DisplayUtil.sp2px(context, 36.0F));
        binding.tvDiscountPrice.setText(priceSpanBuilder);
        binding.tvOrdinaryPrice.setText(String.valueOf(vipRenewBean.getOrdinaryPrice()));

        // Both time-limit views are visible only when hasRenewDiscount is true, yet their texts
        // are set either way.
        binding.tvRenewTimeLimit.setVisibility(vipRenewBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);
        binding.tvTimeLimitTips.setVisibility(vipRenewBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);

        binding.tvRenewTimeLimit.setText(vipRenewBean.getRenewTipsSimple());
        binding.tvTimeLimitTips.setText(vipRenewBean.getRenewTipsDetail());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Close and cancel share the branch that only dismisses.
        if (id == R.id.iv_close || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_renew) {
            // The dialog closes before the renew listener runs, and the listener receives the
            // tapped view.
            dismiss();
            if (onRenewClickListener != null) {
                onRenewClickListener.onClick(v);
            }
        }
    }

}
