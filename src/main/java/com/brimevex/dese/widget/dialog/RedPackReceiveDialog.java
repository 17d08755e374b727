/*
 * Shows the result of claiming one red packet: a top banner in coin or prop style, the added
 * amount, the packet description and a bottom line filled from a format string. The confirm button
 * closes it. setData is meant to be called after show().
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogRedpackReceiveBinding;

public class RedPackReceiveDialog extends BaseDialog {
    private DeseWidgetDialogRedpackReceiveBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogRedpackReceiveBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackReceiveDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.imgConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * When show is true, the prop style is used (text437 with its background); when false, the
     * coin style is used (text169 with its background).
     */
    public void setData(String addGold, String bottomText, boolean show, String redPacketDescribe){
        if (show){
            binding.tvTopRedDesc.setText(context.getString(R.string.text437));
            binding.rlTopRedBg.setBackgroundResource(R.mipmap.homepage_icon_hongbaodaoju);
        }else {
            binding.tvTopRedDesc.setText(context.getString(R.string.text169));
            binding.rlTopRedBg.setBackgroundResource(R.mipmap.homepage_icon_jinbiqiandai01);
        }
        // bottomText fills the with_string_text79 format, and RedPackListDialog passes the
        // packet's validTime here. addGold gets a leading "+", so "50" is shown as "+50".
        binding.tvRedBottom.setText(context.getString(R.string.with_string_text79,bottomText));
        binding.tvTopRedAddGold.setText("+"+addGold);
        binding.tvRedDesc.setText(redPacketDescribe);
    }
}
