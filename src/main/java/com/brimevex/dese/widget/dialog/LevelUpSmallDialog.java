/*
 * Shows a small level-up notice with the new level number and a confirm button that closes it.
 * Callers show the dialog first, which runs onCreate, and then call setData. Until binding exists,
 * setData does nothing.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogLevelUpSmallBinding;

public class LevelUpSmallDialog extends BaseDialog {
    private DeseWidgetDialogLevelUpSmallBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogLevelUpSmallBinding.inflate(getLayoutInflater());
        return binding;
    }

    public LevelUpSmallDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // However the dialog is closed, any animation still running on the level text is stopped,
        // so it does not keep running on a view that is no longer visible.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (binding.tvLevel != null) {
                    binding.tvLevel.clearAnimation();
                }
            }
        });
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 dismiss();
            }
        });
    }

    /**
     * Writes the level as decimal text, so 12 shows as "12". A call made before binding exists is
     * dropped, not saved for later.
     */
    public void setData(int dataLevel){
        if (binding != null){
            binding.tvLevel.setText(String.valueOf(dataLevel));
        }
    }
}
