/*
 * A result popup for an honor PK round whose caller sets the type and anchor id before calling
 * show(). show() picks the title, body text, top image and background by type. Only types 0 and 1
 * reveal the PK value and win/lose line and fetch them from the period-result endpoint for that
 * anchor; types 2 and 3 hide those views and send no request.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPkHonorResultBinding;
import com.brimevex.http.bean.pk.PKHonorWinBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 宝列荣誉赛结果界面
 */
public class PKHonorResultDialog extends BaseDialog {

    private DialogPkHonorResultBinding binding;

    private int dialogType;//0胜利 1失败 2失败(不显示PK值) 3匹配失败
    /**
     * Sent as the anchorId of the result request, so it must be set before show() for types 0 and
     * 1.
     */
    private String anchorId;

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogPkHonorResultBinding.inflate(getLayoutInflater());
    }

    public PKHonorResultDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置弹窗显示类型
     */
    public void setDialogType(int type) {
        this.dialogType = type;
    }

    /**
     * 设置主播ID
     */
    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // Called first so the content views exist before they are set; a type outside 0 to 3
        // matches neither switch and keeps the layout defaults.
        super.show();
        switch (dialogType) {
            case 0://胜利
                binding.tvTitle.setText(R.string.text2090);
                binding.tvContent.setText(R.string.text1083);
                binding.ivTopIcon.setImageResource(R.drawable.ic_pk_honor_win_top_bg);
                binding.viewBg.setBackgroundResource(R.drawable.layer_honor_pk_result_win_bg);
                break;
            case 1://失败
                binding.tvTitle.setText(R.string.text2091);
                binding.tvContent.setText(R.string.text1084);
                binding.ivTopIcon.setImageResource(R.drawable.ic_pk_honor_lose_top_bg);
                binding.viewBg.setBackgroundResource(R.drawable.layer_honor_pk_result_lose_bg);
                break;
            case 2://失败
                binding.tvTitle.setText(R.string.text2092);
                binding.tvContent.setText("");
                binding.ivTopIcon.setImageResource(R.drawable.ic_pk_honor_lose_top_bg);
                binding.viewBg.setBackgroundResource(R.drawable.layer_honor_pk_result_lose_bg);
                break;
            case 3://匹配失败
                binding.tvTitle.setText(R.string.text724);
                binding.tvContent.setText(R.string.text1085);
                binding.ivTopIcon.setImageResource(R.drawable.ic_pk_honor_matching_fail_top_bg);
                binding.viewBg.setBackgroundResource(R.drawable.layer_honor_pk_detail_bg);
                break;
        }
        switch (dialogType) {
            case 0:
            case 1:
                binding.tvPkValue.setVisibility(View.VISIBLE);
                binding.tvWinLoseCount.setVisibility(View.VISIBLE);
                // A request is made on every show of a win or loss, so showing again refetches the
                // counts.
                requestWinCount();
                break;
            case 2:
            case 3:
                binding.tvPkValue.setVisibility(View.GONE);
                binding.tvWinLoseCount.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取宝列赛输赢统计
     */
    private void requestWinCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        // A failure only shows a toast, leaving the value and count views with whatever text they
        // already had.
        getHttpData("/ely/pk/getPeriodResult", params, "result", new ResultCallback<PKHonorWinBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKHonorWinBean data) {
                // The PK value fills one format string, and the win, lose and draw counts fill
                // another in that order.
                binding.tvPkValue.setText(context.getString(R.string.with_int_text94, data.getPKValue()));
                binding.tvWinLoseCount.setText(context.getString(R.string.with_int_text95,
                        data.getWinCount(), data.getLoseCount(), data.getDrawCount()));
            }
        });
    }
}
