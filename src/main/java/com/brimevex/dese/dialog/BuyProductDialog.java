/*
 * Shows a confirmation dialog for buying a product. The dialog has a price label built from
 * payMoney, a content line chosen by productType, and a buy button that closes the dialog and
 * passes the click on to buyListener. The setters work before or after show(), because show()
 * refreshes both labels again once the view exists.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogBuyProductBinding;

/**
 * 购买商品弹框
 */
public class BuyProductDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Assigned in getViewBinding and read by onCreate and the refresh methods, so it stays null
     * until the dialog's view has been inflated.
     */
    private DialogBuyProductBinding binding;

    private View.OnClickListener buyListener;
    private String payMoney;
    private int productType = 0;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyProductBinding.inflate(getLayoutInflater());
        return binding;
    }

    public BuyProductDialog(Context context) {
        super(context, R.style.default_dialog_style);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The width is fixed at 72% of the screen and the height follows the content. For
            // example, a screen 1080 px wide gives (int) 777.6 = 777 px.
            params.width = (int) (dm.widthPixels * 0.72f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }

        binding.viewBuy.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
    }

    @Override
    public void show() {
        // onCreate reads binding right after super.onCreate, so by the time super.show() returns
        // the view is inflated and the labels can be filled.
        super.show();
        refreshPrice();
        refreshContent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.dismiss();
                break;
            case R.id.view_buy:
                // The dialog is closed before the listener runs. The listener receives the buy
                // view itself, not the dialog.
                this.dismiss();
                if (buyListener != null) {
                    buyListener.onClick(v);
                }
                break;
        }
    }

    private void refreshPrice() {
        if (payMoney == null) {
            payMoney = "null";
        }
        binding.tvBuy.setText(context.getString(R.string.with_string_text51, payMoney));
    }

    private void refreshContent() {
        // The null check lets setProductType run before the view is inflated. The stored type is
        // applied again in show().
        if (binding != null && binding.tvContent != null) {
            switch (productType) {
                // Only types 0, 1 and 2 have a text. Any other value leaves the current text
                // unchanged.
                case 0:
                    binding.tvContent.setText(context.getString(R.string.toast180));
                    break;
                case 1:
                    binding.tvContent.setText(context.getString(R.string.toast181));
                    break;
                case 2:
                    binding.tvContent.setText(context.getString(R.string.voice_pay_hint));
                    break;
            }
        }
    }

    public void setProductType(int productType) {
        this.productType = productType;
        refreshContent();
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        refreshPrice();
    }

    public void setBuyListener(View.OnClickListener buyListener) {
        this.buyListener = buyListener;
    }
}
