/*
 * Shows a level-up dialog. setData sets the tier icon and the level number and starts a rotate
 * animation on the icon background. Dismissing by any route clears the animations on both animated
 * views. getLevelImage maps level ranges to tier drawables.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogLevelUpBigBinding;

public class LevelUpBigDialog extends BaseDialog {
    private DeseWidgetDialogLevelUpBigBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogLevelUpBigBinding.inflate(getLayoutInflater());
        return binding;
    }

    public LevelUpBigDialog(Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener runs on every dismissal, whether from the close icon or any other path.
        setOnDismissListener(new  OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (binding.ivIconBg != null) {
                    binding.ivIconBg.clearAnimation();
                }
                if (binding.tvLevel != null) {
                    binding.tvLevel.clearAnimation();
                }
            }
        });
        binding.ivClose.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Needs binding, so call it after onCreate. With setFillAfter(false), the background returns
     * to its original rotation when the animation ends.
     */
    public void setData(int level) {
        binding.ivLevelIcon.setImageResource(getLevelImage(level));
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        animation.setFillAfter(false);
        binding.ivIconBg.startAnimation(animation);
        binding.tvLevel.setText(String.valueOf(level));
    }

    /**
     * Both bounds of each check are exclusive, giving 51–54 nj, 55–61 zj, 62–71 bj, 72–84 hj,
     * 85–99 gj, 100–114 qw and 115–149 gw. Any other level, including 50 or less and 150 or more,
     * keeps dw. For example, level 60 returns shengji_icon_zj.
     */
    private int getLevelImage(int level) {
        int res = R.drawable.shengji_icon_dw;
        if (level > 50 && level < 55) {
            res = R.drawable.shengji_icon_nj;
        } else if (level > 54 && level < 62) {
            res = R.drawable.shengji_icon_zj;
        } else if (level > 61 && level < 72) {
            res = R.drawable.shengji_icon_bj;
        } else if (level > 71 && level < 85) {
            res = R.drawable.shengji_icon_hj;
        } else if (level > 84 && level < 100) {
            res = R.drawable.shengji_icon_gj;
        } else if (level > 99 && level < 115) {
            res = R.drawable.shengji_icon_qw;
        } else if (level > 114 && level < 150) {
            res = R.drawable.shengji_icon_gw;
        }
        return res;
    }
}
