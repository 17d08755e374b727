/*
 * Offers two month-card images. Tapping either one opens a web page in the common fragment
 * activity and closes the dialog. The page address is the base set through setUrlData plus a
 * cardType query chosen by which image was tapped. The dialog can also be closed by touching
 * outside it.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseWidgetDialogMonthCardBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;

public class MonthCardDialog extends BaseDialog implements View.OnClickListener {
    private DeseWidgetDialogMonthCardBinding binding;
    private String mUrl;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogMonthCardBinding.inflate(getLayoutInflater());
        return binding;
    }

    public MonthCardDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    /**
     * Stores the base address that onClick builds on. Set it before the user can tap a card.
     */
    public void setUrlData(String url){
        mUrl = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        binding.ivBigMonth.setOnClickListener(this);
        binding.ivMonth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Chooses the query suffix by view id: iv_big_month gives "?cardType=998" and iv_month
        // gives "?cardType=98". The suffix is appended to mUrl unchanged.
        String url = null;
        switch (v.getId()){
            case R.id.iv_big_month:
                url = "?cardType=998";
                break;
            case R.id.iv_month:
                url = "?cardType=98";
                break;
            default: break;
        }
        // The full address is passed under the "webUrl" key. The dialog is dismissed after the
        // page starts, so it is no longer open when the user comes back.
        Bundle pBundle = new Bundle();
        pBundle.putString("webUrl", mUrl+url);
        BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, pBundle);
        dismiss();
    }
}
