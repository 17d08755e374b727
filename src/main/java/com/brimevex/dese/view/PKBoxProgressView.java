/*
 * Shows a PK progress bar split into three equal stages, one for each of three box thresholds,
 * plus a close icon that hides the whole view. The bar's maximum is a pixel length derived from
 * the screen width, so every progress value is in the same pixel units. initBaseData stores the
 * start attachment and resets the bar, the three lock images, the value text and the threshold
 * labels. refreshProgress reads those stored thresholds to place the gift value inside the stage
 * given by the unlock box type, so it does nothing until initBaseData has run.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewPkBoxProgressBinding;
import com.brimevex.im.attach.ServerPKStartAttach;
import com.brimevex.im.attach.ServerPKValueAttach;

/***************************************************
 * Description:PK宝箱信息界面
 **************************************************/
public class PKBoxProgressView extends ConstraintLayout implements View.OnClickListener {

    private Context context;
    private final ViewPkBoxProgressBinding mBinding;
    //显示的最长距离
    private int progressWidth;
    private ServerPKStartAttach startAttach;


    public PKBoxProgressView(@NonNull Context context) {
        this(context, null);
    }

    public PKBoxProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKBoxProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //获取屏幕的宽度
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Worked example: on a 1080 px wide screen this is 1080 * 0.46 * 0.78 = 387.5, truncated
        // to 387.
        progressWidth = (int) (displayMetrics.widthPixels * 0.46 * 0.78);

        mBinding = ViewPkBoxProgressBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_pk_box_progress, this, true));
        // Using the pixel length as the bar maximum lets refreshProgress compute positions
        // directly in pixels, with progressWidth meaning full.
        mBinding.progressBarBoxProgress.setMax(progressWidth);
        mBinding.ivProgressClose.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // GONE hides the view and frees its layout space; nothing in this class makes it visible
        // again.
        setVisibility(GONE);
    }

    //初始化数据
    public void initBaseData(ServerPKStartAttach startAttach) {
        // Kept for refreshProgress, which takes all three thresholds from it.
        this.startAttach = startAttach;

        //进度条置为0
        mBinding.progressBarBoxProgress.setProgress(0);

        //展示值为：0/阈值1
        mBinding.tvProgressValue.setText(context.getString(R.string.with_int_text102, 0, startAttach.getBoxValue(1)));

        //背景图设置为箱子没有解开
        mBinding.ivProgressBox1.setImageResource(R.drawable.ic_pk_progress_notice_value_box_1_lock);
        mBinding.ivProgressBox2.setImageResource(R.drawable.ic_pk_progress_notice_value_box_2_lock);
        mBinding.ivProgressBox3.setImageResource(R.drawable.ic_pk_progress_notice_value_box_3_lock);

        //显示PK值
        mBinding.tvProgressNotice1.setText(context.getString(R.string.with_string_text100, startAttach.getBoxValueStr(1)));
        mBinding.tvProgressNotice2.setText(context.getString(R.string.with_string_text101, startAttach.getBoxValueStr(2)));
        mBinding.tvProgressNotice3.setText(context.getString(R.string.with_string_text102, startAttach.getBoxValueStr(3)));
    }

    public void refreshProgress(ServerPKValueAttach pkValueAttach) {
        // Updates that arrive before initBaseData are ignored, because the thresholds come from
        // startAttach.
        if (startAttach == null) {
            return;
        }
        //阈值1=日常宝箱
        int popBox = startAttach.getBoxValue(1);
        //日常和共享宝箱的差值
        int innPop = startAttach.getBoxValue(2) - startAttach.getBoxValue(1);
        //共享和特殊宝箱的差值
        int spPop = startAttach.getBoxValue(3) - startAttach.getBoxValue(2);

        //进度条阶段长度
        float tempLength = 1.0f * progressWidth / 3;
        // Stays 0 for an unlock type outside 0 to 3, so the bar is reset to empty while the text
        // and images keep their last state.
        int progressValue = 0;

        switch (pkValueAttach.getUnlockBoxType()) {
            case 0:
                // First stage, from 0 to threshold 1. With progressWidth 387 each stage is 129;
                // threshold 1 = 100 and gift 50 give 129 * 50 / 100 = 64.5, stored as 64.
                progressValue = (int) (tempLength * pkValueAttach.getGiftValue() / popBox);

                //展示值为真实值/第一个宝箱阈值
                mBinding.tvProgressValue.setText(context.getString(R.string.with_int_text102, pkValueAttach.getGiftValue(), startAttach.getBoxValue(1)));
                break;
            case 1:

                //等分长度+(实值-第一个箱子的阈值)*等分长度/(第二个箱子的阈值-第一个箱子的阈值)
                progressValue = (int) (tempLength + (tempLength * (pkValueAttach.getGiftValue() - startAttach.getBoxValue(1)) / innPop));

                //背景图设置为第一个箱子
                mBinding.ivProgressBox1.setImageResource(R.drawable.ic_pk_progress_notice_value_box_1_not_lock);

                //展示值为真实值/第二个宝箱阈值
                mBinding.tvProgressValue.setText(context.getString(R.string.with_int_text102, pkValueAttach.getGiftValue(), startAttach.getBoxValue(2)));
                break;
            case 2:

                //2*等分长度+(实值-第二个箱子的阈值)*等分长度/(第三个箱子的阈值-第二个箱子的阈值)
                progressValue = (int) (tempLength * 2 + (tempLength * (pkValueAttach.getGiftValue() - startAttach.getBoxValue(2)) / spPop));

                //背景图设置为第二个箱子
                mBinding.ivProgressBox2.setImageResource(R.drawable.ic_pk_progress_notice_value_box_2_not_lock);

                //展示值为真实值/第三个宝箱阈值
                mBinding.tvProgressValue.setText(context.getString(R.string.with_int_text102, pkValueAttach.getGiftValue(), startAttach.getBoxValue(3)));
                break;
            case 3:
                // All boxes are open, so the bar is filled whatever the gift value is.
                progressValue = progressWidth;

                //背景图设置为第三个箱子
                mBinding.ivProgressBox3.setImageResource(R.drawable.ic_pk_progress_notice_value_box_3_not_lock);

                //展示值为真实值/最高的宝箱阈值
                mBinding.tvProgressValue.setText(context.getString(R.string.with_int_text102, pkValueAttach.getGiftValue(), startAttach.getBoxValue(3)));
                break;
        }
        mBinding.progressBarBoxProgress.setProgress(progressValue);
    }
}
