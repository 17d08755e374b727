/*
 * Shows an anchor's honor-PK status dialog. On first creation it sizes the window to 80% of the
 * screen width and fetches the previous period's top three. On every show it fetches the anchor's
 * win/loss record and redraws the countdown. Callers must call setBaseData and setPkHonorStateBean
 * before show(), because the countdown code reads pkHonorStateBean with no null check and the
 * requests send anchorId and roomId. Cancelling sign-up posts to the sign endpoint and dismisses
 * on success. The detail link is forwarded to a listener the caller supplies.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogPkHonorAnchorBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.pk.PKHonorStateBean;
import com.brimevex.http.bean.pk.PKHonorTop3Bean;
import com.brimevex.http.bean.pk.PKHonorWinBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PKHonorAnchorDialog extends BaseDialog implements View.OnClickListener {
    private DialogPkHonorAnchorBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // The binding is kept in a field so that onCreate, the countdown code and the network
        // callbacks can all reach the views.
        binding = DialogPkHonorAnchorBinding.inflate(getLayoutInflater());
        return binding;
    }

    private View.OnClickListener onDetailClickListener;
    private String roomId;
    private String anchorId;

    private PKHonorStateBean pkHonorStateBean;

    public PKHonorAnchorDialog(Context context) {
        super(context, R.style.default_dialog_style);
        // The dialog closes both on the back key and on a tap outside the window.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The width is 80% of the screen's pixel width, so a 1080px-wide screen gives an 864px
            // dialog; the height follows the content.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
        // The top-three ranking is fetched only once per dialog instance, while the win count is
        // fetched again on each show.
        requestTop3();
        binding.ivClose.setOnClickListener(this);
        binding.tvLookDetail.setOnClickListener(this);
        binding.llCancelSign.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() must run first: Android runs onCreate on the first show, and the binding
        // views used below are only set up there.
        super.show();
        requestWinCount();
        // Redraws with the last stored countDown, which is 0 if refreshCountDown has never been
        // called.
        refreshCountDownView(countDown);
    }

    public void setBaseData(String roomId, String anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public void setOnDetailClickListener(View.OnClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.ll_cancel_sign) {
            requestCancelSign();
        } else if (id == R.id.tv_look_detail) {
            // With no listener set, a tap on the detail link does nothing.
            if (onDetailClickListener != null) {
                onDetailClickListener.onClick(v);
            }
        }
    }

    public void setPkHonorStateBean(PKHonorStateBean pkHonorStateBean) {
        this.pkHonorStateBean = pkHonorStateBean;
    }

    /**
     * Remaining seconds from the last refreshCountDown call, kept so that a later show() can
     * redraw without a new value.
     */
    private int countDown;

    /**
     * Call this repeatedly from outside as the timer ticks; each call both stores the value and
     * updates the text immediately.
     */
    public void refreshCountDown(int countDown) {
        this.countDown = countDown;
        refreshCountDownView(countDown);
    }

    private void refreshCountDownView(int countDown) {
        if (binding.tvCountDown == null) {
            return;
        }
        // For the last honor PK, text723 replaces the time description while the countdown is
        // still above the rest seconds; for example, countDown 120 with 60 rest seconds shows
        // text723, and 45 shows the description.
        if (pkHonorStateBean.isLastHonorPK()) {
            if (countDown > pkHonorStateBean.getPKRestSeconds()) {
                binding.tvCountDown.setText(R.string.text723);
            } else {
                binding.tvCountDown.setText(pkHonorStateBean.getPkTimeDesc());
            }
        } else {
            MySpanBuilder sb = new MySpanBuilder();
            // honorState values outside 0–3 leave the builder empty, so the text view is cleared.
            switch (pkHonorStateBean.getHonorState()) {
                case 0:
                    sb.append(pkHonorStateBean.getPkTimeDesc());
                    break;
                case 1:
                    sb.append(context.getString(R.string.text829));
                    // The start time is formatted as hours and minutes and appended in bold red
                    // after the label.
                    sb.appendColorAndBold(DateUtil.getFormatTimeStr(pkHonorStateBean.getStartTimeMillis(), "HH:mm"), Color.RED);
                    break;
                case 2:
                    sb.append(context.getString(R.string.text757));
                    // When the countdown reaches zero or below, text723 replaces the formatted
                    // time.
                    sb.appendColorAndBold(countDown > 0 ? DateUtil.getTimeStrFromSecond(countDown) : context.getString(R.string.text723), Color.RED);
                    break;
                case 3:
                    sb.append(context.getString(R.string.text2097));
                    sb.appendColorAndBold(countDown > 0 ? DateUtil.getTimeStrFromSecond(countDown) : context.getString(R.string.text723), Color.RED);
                    break;
            }
            binding.tvCountDown.setText(sb);
        }
    }

    /**
     * 请求荣誉战上期前三
     */
    private void requestTop3() {
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/pk/getLastPkRank", params, new ResultCallback<PKHonorTop3Bean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKHonorTop3Bean result) {
                List<PKHonorTop3Bean.RankBean> rankList = result.getRankList();
                // The ranking title is hidden when last period has no ranked entries.
                binding.tvRankingTitle.setVisibility(rankList.size() > 0 ? View.VISIBLE : View.GONE);
                // Cases fall through so that every available rank position is filled
                switch (rankList.size()) {
                    // The default branch covers lists of three or more entries, and only the first
                    // three are shown. A list of 5 fills slots 3, 2 and 1; a list of 2 enters at
                    // case 2 and fills slots 2 and 1.
                    default:
                        binding.clHead3.setVisibility(View.VISIBLE);
                        binding.tvNickname3.setText(rankList.get(2).getUserBean().getUserName());
                        ImageLoaderUtils.getInstance().load(context, rankList.get(2).getUserBean().getAvatarUrl(), R.drawable.ic_head_default_rect, binding.ivHead3);
                    case 2:
                        binding.clHead2.setVisibility(View.VISIBLE);
                        binding.tvNickname2.setText(rankList.get(1).getUserBean().getUserName());
                        ImageLoaderUtils.getInstance().load(context, rankList.get(1).getUserBean().getAvatarUrl(), R.drawable.ic_head_default_rect, binding.ivHead2);
                    case 1:
                        binding.clHead1.setVisibility(View.VISIBLE);
                        binding.tvNickname1.setText(rankList.get(0).getUserBean().getUserName());
                        ImageLoaderUtils.getInstance().load(context, rankList.get(0).getUserBean().getAvatarUrl(), R.drawable.ic_head_default_rect, binding.ivHead1);
                    case 0:
                        break;
                }
            }
        });
    }

    /**
     * 荣誉战获取赢的场次
     */
    private void requestWinCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", anchorId);
        getHttpData("/ely/pk/getPeriodResult", params, "result", new ResultCallback<PKHonorWinBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKHonorWinBean result) {
                // PK value and the win/lose/draw counts fill the format strings in that argument
                // order.
                binding.tvPkValue.setText(context.getString(R.string.with_int_text94, result.getPKValue()));
                binding.tvWinLoseCount.setText(context.getString(R.string.with_int_text95, result.getWinCount(), result.getLoseCount(), result.getDrawCount()));
                // The started flag picks between two ranking templates (text105 when started,
                // text104 otherwise). A rank of 0 or below shows "--" instead of a number.
                if (result.isHonorStart()) {
                    if (result.getRank() > 0) {
                        binding.tvRanking.setText(context.getString(R.string.with_string_text105, String.valueOf(result.getRank())));
                    } else {
                        binding.tvRanking.setText(context.getString(R.string.with_string_text105, "--"));
                    }
                    // The PK value and record lines are shown only once the honor event has
                    // started, and hidden otherwise.
                    binding.tvPkValue.setVisibility(View.VISIBLE);
                    binding.tvWinLoseCount.setVisibility(View.VISIBLE);
                } else {
                    if (result.getRank() > 0) {
                        binding.tvRanking.setText(context.getString(R.string.with_string_text104, String.valueOf(result.getRank())));
                    } else {
                        binding.tvRanking.setText(context.getString(R.string.with_string_text104, "--"));
                    }
                    binding.tvPkValue.setVisibility(View.GONE);
                    binding.tvWinLoseCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 取消报名
     */
    private void requestCancelSign() {
        Map<String, Object> params = new HashMap<>();
        // ifSign 0 marks this request as a cancellation for the given room.
        params.put("ifSign", 0);
        params.put("roomId", roomId);
        getHttpData("/ely/pk/sign", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                // The dialog closes only after the server confirms; on error it stays open and
                // shows the server message.
                showToast(R.string.toast32);
                dismiss();
            }
        });
    }
}
