/*
 * Panel showing a time and a ranking text with a close button. Once the user closes it, calls
 * asking it to become visible are ignored until resetCloseState clears the closed flag.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewLiveHonorPkInfoBinding;

public class LiveHonorPKInfoView extends ConstraintLayout implements View.OnClickListener {

    private Context context;
    ViewLiveHonorPkInfoBinding mBinding;
    /**
     * Set by the close button; while true, VISIBLE requests are swallowed.
     */
    private boolean hasCloseHonorIcon;

    public LiveHonorPKInfoView(Context context) {
        this(context, null);
    }

    public LiveHonorPKInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveHonorPKInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_live_honor_pk_info, this, true);
        mBinding = ViewLiveHonorPkInfoBinding.bind(view);
        mBinding.ivClose.setOnClickListener(this);
    }

    @Override
    public void setVisibility(int visibility) {
        // Only VISIBLE is blocked, so hiding still works while closed.
        if (visibility == VISIBLE && hasCloseHonorIcon) return;
        super.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // Flag is set first; the GONE call that follows still passes the check above.
        hasCloseHonorIcon = true;
        setVisibility(GONE);
    }

    /**
     * 重置关闭状态
     */
    public void resetCloseState() {
        // Does not show the view; a later setVisibility(VISIBLE) is needed.
        hasCloseHonorIcon = false;
    }


    /**
     * 刷新时间
     *
     * @param time 时间文本
     */
    public void refreshTime(String time) {
        // Time text is placed into the with_string_text97 format string.
        mBinding.tvTime.setText(context.getString(R.string.with_string_text97, time));
    }

    /**
     * 刷新排名文本
     *
     * @param value 显示的文本
     */
    public void refreshSecondText(String value) {
        mBinding.tvRanking.setText(value);
    }

}
