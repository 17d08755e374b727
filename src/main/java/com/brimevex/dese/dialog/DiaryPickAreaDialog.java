/*
 * Bottom-sheet area picker built around PickAreaView. The two-argument constructor takes a
 * selection listener and requires a city before confirm. The one-argument one sets isDiaryHome,
 * turning on the view's filter and allowing confirm without a city. Confirm passes the chosen
 * province and city to the listener and dismisses. The GPS action opens location settings from the
 * host activity, and reLocate lets the host rerun location afterwards.
 */
package com.brimevex.dese.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogDiaryPickAreaBinding;
import com.brimevex.dese.view.PickAreaView;

public class DiaryPickAreaDialog extends BaseDialog implements View.OnClickListener {
    public Context mContext;
    /**
     * True only for the one-argument constructor; it sets the view's filter and skips the city
     * check on confirm.
     */
    private boolean isDiaryHome;

    private DialogDiaryPickAreaBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogDiaryPickAreaBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Uses dialog_style and must have a city chosen before confirm.
     */
    public DiaryPickAreaDialog(Context context, PickAreaView.ISelectArea iSelectArea) {
        super(context, R.style.dialog_style);
        this.mContext = context;
        this.iSelectArea = iSelectArea;
    }

    /**
     * Leaves the listener null until setISelectArea is called, so confirm only dismisses before
     * that.
     */
    public DiaryPickAreaDialog(Context context) {
        super(context, R.style.default_dialog_style);
        this.mContext = context;
        isDiaryHome = true;
    }


    private PickAreaView.ISelectArea iSelectArea;

    public void setISelectArea(PickAreaView.ISelectArea iSelectArea) {
        this.iSelectArea = iSelectArea;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Slides in from the bottom at full width; the width is written back after the view is
        // configured.
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.bottom_dialog_anim);
        window.setGravity(Gravity.BOTTOM);//底部显示
        setCanceledOnTouchOutside(true);//点击外部可以消失
        // Nearby is never offered here, whichever constructor was used.
        binding.pickAreaView.setFilter(isDiaryHome);
        binding.pickAreaView.setShowNearby(false);// 不显示附近选项
        // mContext is cast to Activity, so this path requires an activity context; the result
        // comes back to that activity's onActivityResult.
        binding.pickAreaView.setiOpenGps(() -> {
            // 开启GPS
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            ((Activity) mContext).startActivityForResult(intent, 39321);
        });
        setCancelable(true);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        binding.ivClose.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.llRoot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.ll_root:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The city check applies only outside the isDiaryHome mode.
                if (!isDiaryHome) {
                    if (!binding.pickAreaView.isSeleCity()) {
                        showToast(R.string.toast112);
                        return;
                    }
                }
                if (iSelectArea != null) {
                    // Province and city are read from the view at confirm time, so a reset
                    // followed by confirm reports the reset values.
                    iSelectArea.onSelectProvinceAndCity(binding.pickAreaView.getSelectProvince(), binding.pickAreaView.getSelectCity());
                }
                dismiss();
                break;
            case R.id.tv_reset:
                // Clears the view's selection and keeps the dialog open.
                binding.pickAreaView.reset();
                break;
        }
    }

    /**
     * Forwards to the view so the host can retry location, for example after returning from
     * location settings.
     */
    public void reLocate() {
        binding.pickAreaView.reLocation();
    }
}
